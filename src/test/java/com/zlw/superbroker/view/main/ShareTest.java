/*
 * Seeds one ff buy, fetches its detail and reaches the main screen from the launcher. Then, for
 * each of five share options, it opens the sheet for that position, taps the option and checks
 * that the sheet drops back to its starting child count.
 */
package com.zlw.superbroker.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.zlw.superbroker.R;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.model.PositionDetailInfoModel;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.SignUp;
import com.zlw.superbroker.testing.StubGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sharing a position from the main screen's share sheet: the sharing SDKs are stand-ins that do
 * nothing, and each option still closes the sheet and leaves the app running.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void eachShareOptionClosesTheSheet() throws Exception {
        StubGateway gateway = StubGateway.start();
        Application app = Host.prepare();
        SignUp.newUser(app, "secret");
        gateway.state.openPosition(AuthManager.getUid(), gateway.state.codes("ff").get(0), "B", 1);
        PositionDetailInfoModel position = StubGateway.await(TradeApi.getPositionInfo2((int) AuthManager.getUid(),
                AuthManager.getFfAid(), AuthManager.getLc())).getData().get(0);
        // follow returns the activities it passed through; index 1, the second, is the main
        // screen.
        MainActivity main = (MainActivity) Host.follow(Host.launcherIntent(), 2, a -> { }).get(1);
        BottomSheetLayout sheet = main.bottomSheetLayout;
        // Baseline count before any sheet is shown; each round must return to it.
        int children = sheet.getChildCount();

        int[] options = {R.id.wechat_layout, R.id.wechat_friend_layout, R.id.qq_layout, R.id.weibo_layout, R.id.qqzone_layout};
        for (int option : options) {
            main.showPositionDetail(position);
            Host.run(400);
            // Showing the detail adds two children; the sheet is opened again every round because
            // the tap closes it.
            assertEquals(children + 2, sheet.getChildCount());
            sheet.findViewById(option).performClick();
            Host.run(400);
            assertEquals(children, sheet.getChildCount());
        }
        assertFalse(main.isFinishing());
    }
}
