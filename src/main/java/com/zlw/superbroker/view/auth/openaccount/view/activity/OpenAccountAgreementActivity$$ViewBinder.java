/*
 * Wires the agreement screen's twelve views to its fields for ButterKnife. Taps on five of them
 * (the back button, the continue text and the three arrow icons) go to the activity's one click
 * handler through debouncing listeners. findRequiredView and castView fail with the quoted
 * description if a view is missing or of the wrong type. The three checkboxes and three frames are
 * bound as fields only: the activity reads the boxes when continue is tapped and shows or hides
 * the frames. unbind nulls all twelve fields but leaves the listeners on the views.
 */
package com.zlw.superbroker.view.auth.openaccount.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class OpenAccountAgreementActivity$$ViewBinder<T extends OpenAccountAgreementActivity>
    implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the listener, so the description names both.
        view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
        target.toolbarBack = finder.castView(view, R.id.toolbar_back, "field 'toolbarBack'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        // Checkbox with no listener; its checked state is read only when the continue text is
        // tapped.
        view = finder.findRequiredView(source, R.id.cb_risk_warning, "field 'cbRiskWarning'");
        target.cbRiskWarning = finder.castView(view, R.id.cb_risk_warning, "field 'cbRiskWarning'");
        // Frame that hosts the risk-warning BrowserFragment while that section is expanded.
        view = finder.findRequiredView(source, R.id.fl_risk_warning, "field 'flRiskWarning'");
        target.flRiskWarning = finder.castView(view, R.id.fl_risk_warning, "field 'flRiskWarning'");
        view = finder.findRequiredView(source, R.id.cb_exeception_clause, "field 'cbExeceptionClause'");
        target.cbExeceptionClause = finder.castView(view, R.id.cb_exeception_clause, "field 'cbExeceptionClause'");
        view = finder.findRequiredView(source, R.id.fl_exeception_clause, "field 'flExeceptionClause'");
        target.flExeceptionClause = finder.castView(view, R.id.fl_exeception_clause, "field 'flExeceptionClause'");
        // The continue text is both a field and a click target; the handler checks the three boxes
        // before moving on.
        view = finder.findRequiredView(source, R.id.tv_to_write_infomation, "field 'tvToWriteInfomation' and method 'onViewClicked'");
        target.tvToWriteInfomation = finder.castView(view, R.id.tv_to_write_infomation, "field 'tvToWriteInfomation'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Arrow icon that toggles its section; the activity also swaps its image between down and
        // up.
        view = finder.findRequiredView(source, R.id.iv_risk_warning, "field 'ivRiskWarning' and method 'onViewClicked'");
        target.ivRiskWarning = finder.castView(view, R.id.iv_risk_warning, "field 'ivRiskWarning'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_exeception_clause, "field 'ivExeceptionClause' and method 'onViewClicked'");
        target.ivExeceptionClause = finder.castView(view, R.id.iv_exeception_clause, "field 'ivExeceptionClause'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The service views follow the same pattern: a checkbox read on continue, an arrow that
        // toggles and a frame for the clause page.
        view = finder.findRequiredView(source, R.id.cb_service, "field 'cbService'");
        target.cbService = finder.castView(view, R.id.cb_service, "field 'cbService'");
        view = finder.findRequiredView(source, R.id.iv_service, "field 'ivService' and method 'onViewClicked'");
        target.ivService = finder.castView(view, R.id.iv_service, "field 'ivService'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_service, "field 'flService'");
        target.flService = finder.castView(view, R.id.fl_service, "field 'flService'");
    }

    @Override
    public void unbind(T target) {
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.cbRiskWarning = null;
        target.flRiskWarning = null;
        target.cbExeceptionClause = null;
        target.flExeceptionClause = null;
        target.tvToWriteInfomation = null;
        target.ivRiskWarning = null;
        target.ivExeceptionClause = null;
        target.cbService = null;
        target.ivService = null;
        target.flService = null;
    }
}
