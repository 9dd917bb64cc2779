package com.zlw.superbroker.view.me.view.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.RowTaps;
import com.zlw.superbroker.testing.SignUp;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.me.view.tradeaccount.TradeAccountActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The cash coupons of CouponActivity: a new user's seven coupons paged in fives on the usable
 * tab, and one recharged through CouponRechargeDialogFragment into the standard fe account, whose
 * balance on the trade account list grows by the coupon's value while the coupon moves to the
 * used tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    private Context app;

    @Before
    public void signIn() throws Exception {
        StubGateway.start();
        app = Host.prepare();
        SignUp.newUser(app, "secret");
    }

    /**
     * Matches the TYPE argument rather than the tab position: 0 is the usable page and 1 the used
     * page below. Throws when no fragment matches, so the page must already exist.
     */
    private static CouponFragment page(CouponActivity screen, int type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CouponFragment && fragment.getArguments().getInt(AppConfig.IntentExtras.TYPE) == type) {
                return (CouponFragment) fragment;
            }
        }
        throw new AssertionError("no coupon page of type " + type);
    }

    /**
     * Reads the adapter's data, so loaded rows count even when they are not laid out.
     */
    private static List<CouponItem> listed(CouponFragment page) {
        return ((CouponRecycleAdapter) ((RecyclerView) page.getView().findViewById(R.id.rv_coupon)).getAdapter()).getData();
    }

    /**
     * Tab titles carry counts formatted into string resources, such as coupon_workability with 7.
     */
    private static String tab(CouponActivity screen, int index) {
        return ((TabLayout) screen.findViewById(R.id.tab_coupon_follow)).getTabAt(index).getText().toString();
    }

    @Test
    public void theUsableCouponsArePagedAndOneIsRechargedIntoTheStandardAccount() throws Exception {
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class, new Intent(app, CouponActivity.class)).setup().get();
        Host.run(1500);
        CouponFragment usable = page(screen, 0);
        assertEquals(String.format(app.getString(R.string.coupon_workability), 7), tab(screen, 0));
        // five come with the first page; the next page is asked for as the list nears its end
        Host.run(2500);
        assertEquals(7, listed(usable).size());

        // Kept so its value and id can be checked after the coupon has moved to the used page.
        CouponItem first = listed(usable).get(0);
        RecyclerView list = (RecyclerView) usable.getView().findViewById(R.id.rv_coupon);
        // Tapping the use button in row 0 opens the recharge dialog fragment; the last such
        // fragment found is kept.
        RowTaps.tap(list, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_use_button));
        Host.run(500);
        CouponRechargeDialogFragment recharge = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CouponRechargeDialogFragment) {
                recharge = (CouponRechargeDialogFragment) fragment;
            }
        }
        assertNotNull(recharge);
        // The standard choice is made before confirming, so the coupon goes into the standard fe
        // account.
        recharge.getView().findViewById(R.id.rb_standard).performClick();
        Host.run(200);
        recharge.getView().findViewById(R.id.confirm_button).performClick();
        Host.run(2500);

        assertEquals(app.getString(R.string.use_coupon_success), ShadowToast.getTextOfLatestToast());
        // the trade account list shows the standard fe account's funds grown by the coupon's value
        TradeAccountActivity accounts = Robolectric.buildActivity(TradeAccountActivity.class,
                new Intent(app, TradeAccountActivity.class)).setup().get();
        Host.run(1500);
        // Row 1 of the trade account list is taken as the standard fe account, whose balance for a
        // new user is expected to start at 10000.
        View fe = ((RecyclerView) accounts.findViewById(R.id.rv_trade_acc)).findViewHolderForAdapterPosition(1).itemView;
        // The expected text is that starting balance plus the coupon's value, followed by .00.
        assertEquals((10000 + first.getCoupon().getValue()) + ".00", ((TextView) fe.findViewById(R.id.tv_balance)).getText().toString());
        // The coupon screen was never rebuilt, yet its usable count drops from 7 to 6, and the
        // used page lists exactly the recharged coupon.
        assertEquals(String.format(app.getString(R.string.coupon_workability), 6), tab(screen, 0));
        assertEquals(1, listed(page(screen, 1)).size());
        assertEquals(first.getCoupon().getCouponid(), listed(page(screen, 1)).get(0).getCoupon().getCouponid());
        assertEquals(String.format(app.getString(R.string.already_used), 1), tab(screen, 1));
    }
}
