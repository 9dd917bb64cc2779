// Stand-in for TakePhoto 4.x (com.jph.takephoto), which no registry serves: only the members this app calls.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;

/**
 * This stand-in has no camera, gallery or crop screens: every pick is answered at once with
 * takeCancel(), so no activity result ever comes back for it.
 */
public class TakePhotoImpl implements TakePhoto {

    private final TakeResultListener listener;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        listener.takeCancel();
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        listener.takeCancel();
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
