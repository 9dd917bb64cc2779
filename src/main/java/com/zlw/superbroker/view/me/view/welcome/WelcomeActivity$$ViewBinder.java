/*
 * Connects WelcomeActivity's pager, page indicator and enter button to the layout and sends enter
 * button taps to onEnterClick. unbind drops all three view references, so the activity no longer
 * holds its views.
 */
package com.zlw.superbroker.view.me.view.welcome;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.titles, "field 'titles'");
    target.titles = finder.castView(view, R.id.titles, "field 'titles'");
    // The enter button is looked up once and used twice: it is cast into its field and given the
    // click listener, so both refer to the same view.
    view = finder.findRequiredView(source, R.id.enter_button, "field 'enterButton' and method 'onEnterClick'");
    target.enterButton = finder.castView(view, R.id.enter_button, "field 'enterButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onEnterClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.viewpager = null;
    target.titles = null;
    target.enterButton = null;
  }
}
