/*
 * Wires LiveDetailActivity's layout views into its fields and sends play-button clicks to
 * onViewClicked. bind lets the base binder fill the inherited fields first, then looks up each
 * required id in source and casts it to the field's type. A missing view makes findRequiredView
 * fail with the quoted field description instead of leaving a null field. unbind mirrors bind: it
 * calls the base first, then nulls every field bind set.
 */
package com.zlw.superbroker.live.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity$$ViewBinder;

public class LiveDetailActivity$$ViewBinder<T extends LiveDetailActivity> extends LoadDataMvpActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.videoHolder = finder.castView(finder.<View>findRequiredView(source, R.id.video_holder, "field 'videoHolder'"), R.id.video_holder, "field 'videoHolder'");
    target.videoBg = finder.castView(finder.<View>findRequiredView(source, R.id.iv_video, "field 'videoBg'"), R.id.iv_video, "field 'videoBg'");
    // One lookup serves both as the starPlay field and as the click source.
    View view = finder.findRequiredView(source, R.id.iv_play, "field 'starPlay' and method 'onViewClicked'");
    target.starPlay = finder.castView(view, R.id.iv_play, "field 'starPlay'");
    // The debouncing listener collapses repeated taps that arrive together, so a burst of taps
    // triggers one stream-URL request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tabVideo = finder.castView(finder.<View>findRequiredView(source, R.id.tab_video, "field 'tabVideo'"), R.id.tab_video, "field 'tabVideo'");
    target.viewpagerVideo = finder.castView(finder.<View>findRequiredView(source, R.id.viewpager_video, "field 'viewpagerVideo'"), R.id.viewpager_video, "field 'viewpagerVideo'");
    target.rlNoLive = finder.castView(finder.<View>findRequiredView(source, R.id.rl_no_live, "field 'rlNoLive'"), R.id.rl_no_live, "field 'rlNoLive'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.videoHolder = null;
    target.videoBg = null;
    target.starPlay = null;
    target.tabVideo = null;
    target.viewpagerVideo = null;
    target.rlNoLive = null;
  }
}
