/*
 * ButterKnife binder for AboutActivity. bind looks up the toolbar back button, the title and the
 * app name text by id and assigns them to the activity's fields. It then attaches debounced click
 * listeners to three clause rows, all forwarding to the activity's single onClick, which switches
 * on the view id. unbind clears only the three fields, and the listeners stay on their views.
 */
package com.zlw.superbroker.view.me.view.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object obj)
    {
        // findRequiredView fails with an error naming the field if the layout lacks the id, so
        // every id bound here must exist in the inflated layout.
        target.toolBarBack = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.toolbar_back, "field 'toolBarBack'"), R.id.toolbar_back, "field 'toolBarBack'");
        target.toolbarTitle = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.tvAboutName = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_setting_about_name, "field 'tvAboutName'"), R.id.tv_setting_about_name, "field 'tvAboutName'");
        // One local variable is reused for the three rows because only their listeners are kept,
        // not the views.
        View view = (View)finder.findRequiredView(obj, R.id.rl_zlw_service_clause, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        view = (View)finder.findRequiredView(obj, R.id.rl_zlw_risk_explain, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        view = (View)finder.findRequiredView(obj, R.id.rl_exeception_clause, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T aboutactivity)
    {
        aboutactivity.toolBarBack = null;
        aboutactivity.toolbarTitle = null;
        aboutactivity.tvAboutName = null;
    }
}
