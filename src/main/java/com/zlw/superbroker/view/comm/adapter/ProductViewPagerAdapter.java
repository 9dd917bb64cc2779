/*
 * Builds the cards of a product detail pager. Titles come from the card_array string resource read
 * at construction, and getItem maps each fixed index to one card fragment built from the market,
 * product code, period and level count passed in. Because getItemPosition always returns
 * POSITION_NONE, each notifyDataSetChanged makes the pager drop and recreate its fragments. That
 * rebuild is also when the first card reads hasPosition again.
 */
package com.zlw.superbroker.view.comm.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.view.comm.kline.card.KLineCardFragment;
import com.zlw.superbroker.view.comm.tsline.card.TsLineCardFragment;
import com.zlw.superbroker.view.price.view.card.detail.DetailFragment;
import com.zlw.superbroker.view.price.view.card.five_price.FivePriceFragment;
import com.zlw.superbroker.view.price.view.card.handicap.HandicapFragment;

public class ProductViewPagerAdapter extends FragmentStatePagerAdapter {

    private String[] cardTitles;
    private String market;
    private String productCode;
    private String period;
    private int levels;

    public ProductViewPagerAdapter(FragmentManager fm, Context context, String market, String productCode, String period, int levels) {
        super(fm);
        this.market = market;
        this.productCode = productCode;
        this.period = period;
        this.levels = levels;
        // The page count follows this resource array, while getItem builds fragments for indices 0
        // to 4 only, so the two must change together.
        cardTitles = context.getResources().getStringArray(R.array.card_array);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells FragmentStatePagerAdapter that no existing page is kept, so after
        // notifyDataSetChanged each visible page is rebuilt through getItem.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                // Whether the position cache holds this market is passed as 1 or 0 and stays fixed
                // for the fragment's life; only a rebuild picks up a new value.
                int hasPosition = TradeCache.PositionCache.hasPosition(market) ? 1 : 0;
                fragment = KLineCardFragment.newInstance("ff", market, productCode, period, 0, hasPosition);
                break;
            case 1:
                fragment = TsLineCardFragment.newInstance("ff", market, productCode, period, 0);
                break;
            case 2:
                // The handicap and five-price cards both take the level count, while the detail
                // card takes only the market.
                fragment = HandicapFragment.newInstance(market, levels);
                break;
            case 3:
                fragment = FivePriceFragment.newInstance(market, levels);
                break;
            case 4:
                fragment = DetailFragment.newInstance(market);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return cardTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return cardTitles[position];
    }
}
