/*
 * Binds the views and click handlers of MyFacadeFragment: the parent binder runs first, then each
 * view is looked up by resource id and cast to the type of the field it is stored in. A missing
 * required view makes ButterKnife throw, and the description string names the field or method in
 * that error. Six ids get a debouncing click listener that forwards to the fragment's single
 * onClick, which dispatches on the view id. unbind clears the same fields after the parent's
 * unbind, and the fragment's checks of llContent against null rely on that.
 */
package com.zlw.superbroker.view.me.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpFragment$$ViewBinder;
import com.zlw.superbroker.view.widget.MyFacadeView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFacadeFragment$$ViewBinder<T extends com.zlw.superbroker.view.me.view.MyFacadeFragment> extends LoadDataMvpFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so that the base fragment's own views are bound before this
    // subclass's views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.head_bg_img, "field 'headBgImg'");
    target.headBgImg = finder.castView(view, R.id.head_bg_img, "field 'headBgImg'");
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.nick_name_text, "field 'nickNameText'");
    target.nickNameText = finder.castView(view, R.id.nick_name_text, "field 'nickNameText'");
    view = finder.findRequiredView(source, R.id.intro_text, "field 'introText'");
    target.introText = finder.castView(view, R.id.intro_text, "field 'introText'");
    view = finder.findRequiredView(source, R.id.sign_in_button, "field 'signInButton' and method 'onClick'");
    target.signInButton = finder.castView(view, R.id.sign_in_button, "field 'signInButton'");
    // The debouncing listener calls doClick only for the first of several taps in quick
    // succession, so a double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fragment_me_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_fragment_me_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.info_layout, "field 'infoLayout'");
    target.infoLayout = finder.castView(view, R.id.info_layout, "field 'infoLayout'");
    view = finder.findRequiredView(source, R.id.sign_out_button, "field 'signOutButton' and method 'onClick'");
    target.signOutButton = finder.castView(view, R.id.sign_out_button, "field 'signOutButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_sign_icon, "field 'userSignIcon' and method 'onClick'");
    // No cast is needed because the userSignIcon field is declared as a plain View.
    target.userSignIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_scan, "field 'scanImageView' and method 'onClick'");
    target.scanImageView = finder.castView(view, R.id.tv_scan, "field 'scanImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_info, "field 'recyclerViewInfo'");
    target.recyclerViewInfo = finder.castView(view, R.id.rv_info, "field 'recyclerViewInfo'");
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName' and method 'onClick'");
    target.tvRealName = finder.castView(view, R.id.tv_real_name, "field 'tvRealName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_real_idcard, "field 'tvRealIdcard'");
    target.tvRealIdcard = finder.castView(view, R.id.tv_real_idcard, "field 'tvRealIdcard'");
    view = finder.findRequiredView(source, R.id.iv_real_name, "field 'ivRealName'");
    target.ivRealName = finder.castView(view, R.id.iv_real_name, "field 'ivRealName'");
    view = finder.findRequiredView(source, R.id.iv_real_idcard, "field 'ivRealIdCard'");
    target.ivRealIdCard = finder.castView(view, R.id.iv_real_idcard, "field 'ivRealIdCard'");
    // rl_real_idcard is looked up only to attach the click handler; no field keeps it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_real_idcard, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Fifteen fields are set to null here. The click listeners stay on the views, so a tap after
   * unbind still reaches target.onClick.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.headBgImg = null;
    target.headImg = null;
    target.nickNameText = null;
    target.introText = null;
    target.signInButton = null;
    target.llContent = null;
    target.infoLayout = null;
    target.signOutButton = null;
    target.userSignIcon = null;
    target.scanImageView = null;
    target.recyclerViewInfo = null;
    target.tvRealName = null;
    target.tvRealIdcard = null;
    target.ivRealName = null;
    target.ivRealIdCard = null;
  }
}
