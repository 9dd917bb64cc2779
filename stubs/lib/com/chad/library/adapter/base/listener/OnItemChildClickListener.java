// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves: only the members this app calls.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Reports taps on child views registered with addOnClickListener. Callers override either
 * spelling: onSimpleItemChildClick (2.x) or SimpleOnItemChildClick (1.9.x).
 */
public abstract class OnItemChildClickListener extends SimpleClickListener {

    @Override
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemChildClick(adapter, view, position);
    }

    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SimpleOnItemChildClick(adapter, view, position);
    }

    public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
