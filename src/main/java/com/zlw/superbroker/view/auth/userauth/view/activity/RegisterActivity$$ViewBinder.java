/*
 * Connects RegisterActivity's annotated view fields to views found by resource id in source, and
 * clears them again. Both bind and unbind first call the LoadDataMvpActivity binder, so the
 * inherited fields are handled along with these. Every lookup uses findRequiredView, so if the
 * layout lacks any of these ids, bind throws instead of leaving a field null.
 */
package com.zlw.superbroker.view.auth.userauth.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;

public class RegisterActivity$$ViewBinder<T extends com.zlw.superbroker.view.auth.userauth.view.activity.RegisterActivity> extends com.zlw.superbroker.base.view.LoadDataMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds first, so inherited views such as shared loading widgets are set before
    // this class's fields.
    super.bind(finder, target, source);

    View view;
    // The string names the field in the error ButterKnife raises when the id is missing or the
    // view cannot be cast to the field's type.
    view = (View) finder.findRequiredView(source, R.id.fl_register_content, "field 'flRegisterContent'");
    target.flRegisterContent = finder.castView(view, R.id.fl_register_content, "field 'flRegisterContent'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_back, "field 'toolBarBack'");
    target.toolBarBack = finder.castView(view, R.id.toolbar_back, "field 'toolBarBack'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_register_step_one, "field 'tvRegisterStepOne'");
    target.tvRegisterStepOne = finder.castView(view, R.id.tv_register_step_one, "field 'tvRegisterStepOne'");
    view = (View) finder.findRequiredView(source, R.id.tv_register_step_two, "field 'tvRegisterStepTwo'");
    target.tvRegisterStepTwo = finder.castView(view, R.id.tv_register_step_two, "field 'tvRegisterStepTwo'");
    view = (View) finder.findRequiredView(source, R.id.tv_register_step_three, "field 'tvRegisterStepThree'");
    target.tvRegisterStepThree = finder.castView(view, R.id.tv_register_step_three, "field 'tvRegisterStepThree'");
    view = (View) finder.findRequiredView(source, R.id.v_step_one, "field 'vStepOne'");
    // vStepOne and vStepTwo are declared as plain View, so the found view is stored directly with
    // no cast.
    target.vStepOne = view;
    view = (View) finder.findRequiredView(source, R.id.v_step_two, "field 'vStepTwo'");
    target.vStepTwo = view;
    view = (View) finder.findRequiredView(source, R.id.iv_register_bg, "field 'ivRegisterBg'");
    target.ivRegisterBg = finder.castView(view, R.id.iv_register_bg, "field 'ivRegisterBg'");
  }

  @Override public void unbind(T target) {
    // Every field bound above is set back to null so the activity stops holding its views; a field
    // added to bind needs a matching line here.
    super.unbind(target);

    target.flRegisterContent = null;
    target.toolbar = null;
    target.toolBarBack = null;
    target.toolbarTitle = null;
    target.tvRegisterStepOne = null;
    target.tvRegisterStepTwo = null;
    target.tvRegisterStepThree = null;
    target.vStepOne = null;
    target.vStepTwo = null;
    target.ivRegisterBg = null;
  }
}
