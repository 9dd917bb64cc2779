/*
 * Defines the four bottom tabs in display order. Each tab carries a title string, an icon and a
 * fragment class, which MainActivity.setupTabs turns into a tab, so enum order is also tab
 * position.
 */
package com.zlw.superbroker.view.main;

import com.zlw.superbroker.R;
import com.zlw.superbroker.view.me.view.MyFacadeFragment;
import com.zlw.superbroker.view.news.view.NewsFacadeFragment;
import com.zlw.superbroker.view.price.view.PriceFacadeFragment;
import com.zlw.superbroker.view.trade.view.TradeFacadeFragment;

public enum MainTab {
    PRICE(0, R.string.main_tab_name_price, R.drawable.price_tab_icon, PriceFacadeFragment.class),
    TRADE(1, R.string.main_tab_name_trade, R.drawable.trade_tab_icon, TradeFacadeFragment.class),
    NEWS(2, R.string.main_tab_name_news, R.drawable.news_tab_icon, NewsFacadeFragment.class),
    ME(3, R.string.main_tab_name_my, R.drawable.me_tab_icon, MyFacadeFragment.class);

    private int index;
    private int titleResId;
    private int iconResId;
    private Class<?> fragmentClass;

    MainTab(int index, int titleResId, int iconResId, Class<?> fragmentClass) {
        this.index = index;
        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.fragmentClass = fragmentClass;
    }

    /**
     * Looks up by ordinal position in declaration order, not by the stored index field; an index
     * outside 0 to 3 throws ArrayIndexOutOfBoundsException. For example, index 1 gives TRADE's
     * title.
     */
    public static int getTitleResIdByIndex(int index) {
        return MainTab.values()[index].getTitleResId();
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public Class<?> getFragmentClass() {
        return fragmentClass;
    }
}
