/*
 * Binds LogoActivity's views. bind looks up the ad image and post button, stores them in the
 * activity's fields and routes post-button clicks to ClickView; unbind clears both fields.
 */
package com.zlw.superbroker.view.me.view.logo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class LogoActivity$$ViewBinder<T extends LogoActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookups throw at bind time when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.ad_img, "field 'adImageView'");
    target.adImageView = finder.castView(view, R.id.ad_img, "field 'adImageView'");
    view = finder.findRequiredView(source, R.id.post_button, "field 'postButton' and method 'ClickView'");
    target.postButton = finder.castView(view, R.id.post_button, "field 'postButton'");
    // The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.ClickView(
            p0
          );
        }
      }
    );
  }

  @Override
  public void unbind(T target) {
    target.adImageView = null;
    target.postButton = null;
  }
}
