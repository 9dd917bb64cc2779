/*
 * Binds the four view fields of PositionForeignFragment from its inflated layout. bind looks up
 * each id in the source with findRequiredView, which raises an error if the id is absent, and
 * castView then converts the view to the field's declared type. unbind sets the same four fields
 * back to null. This is why the fragment's show methods null-check each view before using it.
 */
package com.zlw.superbroker.view.trade.view.position;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;

@SuppressWarnings("unchecked")
public class PositionForeignFragment$$ViewBinder<T extends PositionForeignFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in the error raised when the view is missing or has the
        // wrong type.
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
        target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
    }

    @Override public void unbind(T target) {
        target.swipeRefreshLayout = null;
        target.titleLayout = null;
        target.recyclerview = null;
        target.mainLayout = null;
    }
}
