/*
 * Collects three ID-card photos, uploads them through the presenter and then submits the uploaded
 * image list. A click on an image view records the slot in picking and starts a gallery pick with
 * a 16:10 crop into a cache file. TakePhoto reports through takeSuccess, which stores the
 * compressed file at photos[picking - 1] and shows it. Submit proceeds only when all three slots
 * are filled. onImageUploaded passes the uploaded list to submitIdCardInfo, and onSubmitSuccess
 * posts an event and closes the activity.
 */
package com.zlw.superbroker.view.auth.openaccount.view.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpFragment;
import com.zlw.superbroker.base.view.dialog.DialogFactory;
import com.zlw.superbroker.view.auth.di.AuthComponentBuilder;
import com.zlw.superbroker.view.auth.event.SaveIdCardImageInfoSuccessEvent;
import com.zlw.superbroker.view.auth.openaccount.presenter.IdCardPresenter;
import com.zlw.superbroker.view.auth.openaccount.view.IdCardView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * 上传身份证：front, back and a photo holding the card. The three are uploaded together, then the
 * returned addresses are submitted for review. Each photo is picked from the gallery through
 * TakePhoto, as MyInfoActivity picks the avatar.
 */
public class RealIdCardFragment extends LoadDataMvpFragment<IdCardPresenter> implements IdCardView,
        TakePhoto.TakeResultListener {

    /**
     * The request codes are also 1-based slot numbers: takeSuccess stores into photos[picking -
     * 1], so FRONT 1 goes to index 0, BACK 2 to 1 and HAND 3 to 2. They also name the cache file.
     */
    private static final int REQUEST_FRONT = 1;
    private static final int REQUEST_BACK = 2;
    private static final int REQUEST_HAND = 3;

    @Bind(R.id.iv_id_card_front)
    ImageView ivIdCardFront;
    @Bind(R.id.iv_id_card_back)
    ImageView ivIdCardBack;
    @Bind(R.id.iv_id_card_hand)
    ImageView ivIdCardHand;

    /**
     * One slot per photo, null until a pick for it succeeds; the front, back, hand order is the
     * order handed to uploadIdCards.
     */
    private final File[] photos = new File[3];
    private TakePhoto takePhoto;
    /** The photo being picked: REQUEST_FRONT, REQUEST_BACK or REQUEST_HAND. */
    private int picking;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_real_id_card;
    }

    @Override
    public void initInjector() {
        // RealIdCardActivity holds no component, so the fragment builds its own.
        AuthComponentBuilder.builder().appComponent(getAppComponent())
                .activityModule(getActivityComponent())
                .build()
                .inject(this);
    }

    @OnClick({R.id.iv_id_card_front, R.id.iv_id_card_back, R.id.iv_id_card_hand,
            R.id.tv_id_card_question, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_id_card_front:
                pickPhoto(REQUEST_FRONT);
                break;
            case R.id.iv_id_card_back:
                pickPhoto(REQUEST_BACK);
                break;
            case R.id.iv_id_card_hand:
                pickPhoto(REQUEST_HAND);
                break;
            case R.id.tv_id_card_question:
                showDialog(DialogFactory.createIdCardQuestionDialog());
                break;
            case R.id.btn_submit:
                // All three slots must be set. Arrays.asList wraps the array itself, so the list
                // holds front, back and hand in index order.
                if (photos[0] == null || photos[1] == null || photos[2] == null) {
                    showMessage(getString(R.string.id_card_photos_required));
                    return;
                }
                presenter.uploadIdCards(Arrays.asList(photos));
                break;
        }
    }

    private TakePhoto getTakePhoto() {
        // Created on first use and then kept, so the instance that started a pick is the one
        // onActivityResult hands the result to.
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
            // Caps each result at 500 * 1024 = 512000 bytes with a max pixel setting of 1600.
            // takeSuccess reads the compressed path, not the original.
            takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(500 * 1024).setMaxPixel(1600).create(), false);
        }
        return takePhoto;
    }

    private void pickPhoto(int requestCode) {
        // Set before the pick starts so takeSuccess knows which slot and view the result is for; a
        // later pick overwrites it.
        picking = requestCode;
        // Each slot has its own cache file: id_card_1.jpg, id_card_2.jpg or id_card_3.jpg. Picking
        // the same side again reuses that name.
        File file = new File(getActivity().getCacheDir(), "id_card_" + requestCode + ".jpg");
        getTakePhoto().onPickFromGalleryWithCrop(Uri.fromFile(file),
                new CropOptions.Builder().setAspectX(16).setAspectY(10).setWithOwnCrop(false).create());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // gallery and crop results are routed to TakePhoto, which calls takeSuccess, takeFail or takeCancel
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        File file = new File(result.getImage().getCompressPath());
        photos[picking - 1] = file;
        // picking 1 selects the front view, 2 the back view, and any other value the hand view.
        ImageView target = picking == REQUEST_FRONT ? ivIdCardFront
                : picking == REQUEST_BACK ? ivIdCardBack : ivIdCardHand;
        target.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Only a message is shown; the slot keeps whatever photo it held before.
        showMessage(msg);
    }

    /**
     * Cancelling leaves the slot and its image as they were.
     */
    @Override
    public void takeCancel() {
    }

    @Override
    public void onImageUploaded(List<String> imgList) {
        // Second step: the image list reaches submitIdCardInfo only after the upload has reported
        // back here.
        presenter.submitIdCardInfo(imgList);
    }

    @Override
    public void onSubmitSuccess() {
        showMessage(getString(R.string.id_card_submitted));
        // Other screens learn of the submission through this event before the hosting activity is
        // closed.
        rxBus.post(new SaveIdCardImageInfoSuccessEvent());
        getActivity().finish();
    }
}
