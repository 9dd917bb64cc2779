/*
 * onImageUploaded receives the image URL list from a successful upload; onSubmitSuccess signals
 * saved images.
 */
package com.zlw.superbroker.view.auth.openaccount.view;

import com.zlw.superbroker.base.view.MvpView;

import java.util.List;

/**
 * 身份证信息填写
 * 包括身份证上传,提交身份证信息
 */

public interface IdCardView extends MvpView {
  void onImageUploaded(List<String> imgList);

  void onSubmitSuccess();
}
