/*
 * Binds TradeAccountActivity's toolbar title, right image button and account list to their layout
 * views, and routes clicks on the right button and the back button to the activity's onClick;
 * unbind clears the bound fields. The parent binder runs first in both bind and unbind, so
 * inherited fields are bound and cleared too.
 */
package com.zlw.superbroker.view.me.view.tradeaccount;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity$$ViewBinder;

public class TradeAccountActivity$$ViewBinder<T extends TradeAccountActivity> extends LoadDataMvpActivity$$ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        // The description names both the field and the click method, so a lookup failure message
        // covers both uses of this view.
        view = (View) finder.findRequiredView(source, R.id.imb_title_right, "field 'imbTitleRight' and method 'onClick'");
        target.imbTitleRight = (ImageButton) finder.castView(view, R.id.imb_title_right, "field 'imbTitleRight'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener(){
                    @Override public void doClick(
                            View clickedView
                    ) {
                        target.onClick(clickedView);
                    }

                });
        view = (View) finder.findRequiredView(source, R.id.rv_trade_acc, "field 'rvTradeAcc'");
        target.rvTradeAcc = (RecyclerView) finder.castView(view, R.id.rv_trade_acc, "field 'rvTradeAcc'");
        // The back button is bound only for its click, so it has no field and unbind has nothing
        // to clear for it.
        view = (View) finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener(){
                    @Override public void doClick(
                            View clickedView
                    ) {
                        target.onClick(clickedView);
                    }

                });
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.toolbarTitle = null;
        target.imbTitleRight = null;
        target.rvTradeAcc = null;

    }

}
