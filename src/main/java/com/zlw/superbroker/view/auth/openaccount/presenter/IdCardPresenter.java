/*
 * Sends ID-card images through AuthCloudDs. uploadIdCards uploads a list of files and hands the
 * returned image URL list to the view on success, while submitIdCardInfo submits three image
 * values and tells the view when the save succeeds. The two calls are independent of each other.
 */
package com.zlw.superbroker.view.auth.openaccount.presenter;

import android.util.Log;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.model.IdCardResult;
import com.zlw.superbroker.view.auth.openaccount.view.IdCardView;

import java.io.File;
import java.util.List;

import rx.Subscriber;

/**
 * 身份证信息填写
 */

public class IdCardPresenter extends MvpPresenter<IdCardView> {


  /**
   * 上传身份证正反面
   */
  public void uploadIdCards(List<File> files) {
    AuthCloudDs.uploadIdCard(files).subscribe(new Subscriber() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        Log.d("superbroker", "onError: " + e.getMessage());
      }

      @Override
      public void onNext(Object o) {
        // The cast assumes the upload stream emits IdCardResult; any other type throws
        // ClassCastException inside onNext.
        handleUploadResult((IdCardResult) o);
      }

      private void handleUploadResult(IdCardResult result) {
        Log.d("superbroker", "upload: ");
        // Only the UPLOAD_ID_CARD_SUCCESS code reaches the view; other codes, and errors that are
        // only logged, leave the view without a callback.
        if (result.getRc() == IdCardResult.UPLOAD_ID_CARD_SUCCESS) {
          view.onImageUploaded(result.getData().getImgurl());
        }

      }
    });
  }

  /**
   * 提交身份证正反面 及手持照片信息
   */
  public void submitIdCardInfo(List<String> data) {
    showLoading();
    // Needs at least three elements: indices 0, 1 and 2 go to saveIdCardImageInfo in that order,
    // and a shorter list throws IndexOutOfBoundsException before any request is made.
    AuthCloudDs.saveIdCardImageInfo(data.get(0), data.get(1), data.get(2))
        .subscribe(new LoadingSubscriber<Object>() {
          @Override
          public void onNext(Object o) {
            view.onSubmitSuccess();
          }
        });
  }
}
