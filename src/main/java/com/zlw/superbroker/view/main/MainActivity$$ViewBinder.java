/*
 * Binds MainActivity's three layout views by id: each is looked up as a required view and cast to
 * the field's type, so a missing id or wrong view type fails during bind with the quoted field
 * name in the message.
 */
package com.zlw.superbroker.view.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.zlw.superbroker.R;
import com.zlw.superbroker.view.widget.MyFragmentTabHost;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
    target.mainContent = finder.castView(view, R.id.main_content, "field 'mainContent'");
    view = finder.findRequiredView(source, R.id.main_tabhost, "field 'mainTabHost'");
    target.mainTabHost = finder.castView(view, R.id.main_tabhost, "field 'mainTabHost'");
    view = finder.findRequiredView(source, R.id.bottomsheet, "field 'bottomSheetLayout'");
    target.bottomSheetLayout = finder.castView(view, R.id.bottomsheet, "field 'bottomSheetLayout'");
  }

  /**
   * Clears the same three fields that bind set, so the activity no longer holds those views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mainContent = null;
    target.mainTabHost = null;
    target.bottomSheetLayout = null;
  }
}
