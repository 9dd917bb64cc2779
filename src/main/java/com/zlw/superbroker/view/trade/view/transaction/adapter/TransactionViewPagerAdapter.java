/*
 * Supplies the pages of one expanded fill record. The page count and tab titles come from the
 * transaction_array string resource, and each page is built for the record passed to the
 * constructor.
 */
package com.zlw.superbroker.view.trade.view.transaction.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.trade.model.TransitionDetailModel;
import com.zlw.superbroker.view.trade.view.transaction.TransactionDetailFragment;

public class TransactionViewPagerAdapter extends FragmentStatePagerAdapter {

    private String[] tabTitles;
    private TransitionDetailModel transitionModel;

    public TransactionViewPagerAdapter(FragmentManager fm, Context context, TransitionDetailModel transitionModel) {
        super(fm);
        this.transitionModel = transitionModel;
        tabTitles = context.getResources().getStringArray(R.array.transaction_array);
    }

    /**
     * Only position 0 has a page, a TransactionDetailFragment built from the record.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment f = null;
        switch (position) {
            case 0:
                f = TransactionDetailFragment.newInstance(transitionModel);
                break;
        }
        return f;
    }

    /**
     * The tab count follows the resource array length, so the titles and the page count stay in
     * step.
     */
    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
