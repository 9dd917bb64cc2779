/*
 * Connects MyInfoActivity's layout to the activity using ButterKnife. bind looks up each required
 * view by id in the source, casts it into the matching target field, and attaches debounced click
 * listeners that all forward to target.onClick; unbind clears the fields. The superclass binder
 * runs first in both directions, so the base activity's own views are handled before these. bind
 * must run after the layout is set, because every lookup here is required and throws when an id is
 * absent.
 */
package com.zlw.superbroker.view.me.view.info;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity$$ViewBinder;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T can be MyInfoActivity or any subclass of it. The fields written here are package-private in
 * the same package, which is what lets this class assign them directly.
 */
public class MyInfoActivity$$ViewBinder<T extends MyInfoActivity> extends LoadDataMvpActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each pair finds the view and then casts it to the field's type. The description string goes
    // into the error message when a view is missing or has the wrong type, so it names the field
    // concerned.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.nick_name_text, "field 'nickNameText'");
    target.nickNameText = finder.castView(view, R.id.nick_name_text, "field 'nickNameText'");
    view = finder.findRequiredView(source, R.id.sex_text, "field 'sexText'");
    target.sexText = finder.castView(view, R.id.sex_text, "field 'sexText'");
    view = finder.findRequiredView(source, R.id.phone_text, "field 'phoneText'");
    target.phoneText = finder.castView(view, R.id.phone_text, "field 'phoneText'");
    view = finder.findRequiredView(source, R.id.area_text, "field 'areaText'");
    target.areaText = finder.castView(view, R.id.area_text, "field 'areaText'");
    // The avatar row is both stored in a field and made clickable, so one lookup serves both uses
    // and its description names both.
    view = finder.findRequiredView(source, R.id.avatar_layout, "field 'avatarLayout' and method 'onClick'");
    target.avatarLayout = finder.castView(view, R.id.avatar_layout, "field 'avatarLayout'");
    // DebouncingOnClickListener drops extra clicks that arrive before the first one has been
    // handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head, "field 'headImageView'");
    target.headImageView = finder.castView(view, R.id.head, "field 'headImageView'");
    view = finder.findRequiredView(source, R.id.tv_laber, "field 'laberPhoneTextView'");
    target.laberPhoneTextView = finder.castView(view, R.id.tv_laber, "field 'laberPhoneTextView'");
    view = finder.findRequiredView(source, R.id.email_text, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.email_text, "field 'etEmail'");
    // telViewArrow is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.v_tel_arrow, "field 'telViewArrow'");
    target.telViewArrow = view;
    view = finder.findRequiredView(source, R.id.real_name_text, "field 'realNameText'");
    target.realNameText = finder.castView(view, R.id.real_name_text, "field 'realNameText'");
    view = finder.findRequiredView(source, R.id.identify_text, "field 'identifyText'");
    target.identifyText = finder.castView(view, R.id.identify_text, "field 'identifyText'");
    ((View) finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.nick_name_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.sex_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.phone_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.area_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.real_name_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.identify_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.tv_save_button, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the twelve fields bound above are nulled here; the click listeners set in bind are not
    // removed.
    super.unbind(target);

    target.toolbarTitle = null;
    target.nickNameText = null;
    target.sexText = null;
    target.phoneText = null;
    target.areaText = null;
    target.avatarLayout = null;
    target.headImageView = null;
    target.laberPhoneTextView = null;
    target.etEmail = null;
    target.telViewArrow = null;
    target.realNameText = null;
    target.identifyText = null;
  }
}
