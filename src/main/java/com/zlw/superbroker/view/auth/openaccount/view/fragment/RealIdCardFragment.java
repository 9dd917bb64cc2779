package com.zlw.superbroker.view.auth.openaccount.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpFragment;
import com.zlw.superbroker.base.view.dialog.DialogFactory;
import com.zlw.superbroker.view.auth.di.AuthComponentBuilder;
import com.zlw.superbroker.view.auth.event.SaveIdCardImageInfoSuccessEvent;
import com.zlw.superbroker.view.auth.openaccount.presenter.IdCardPresenter;
import com.zlw.superbroker.view.auth.openaccount.view.IdCardView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * 上传身份证：front, back and a photo holding the card. The three are uploaded together, then the
 * returned addresses are submitted for review.
 */
public class RealIdCardFragment extends LoadDataMvpFragment<IdCardPresenter> implements IdCardView {

    private static final int REQUEST_FRONT = 1;
    private static final int REQUEST_BACK = 2;
    private static final int REQUEST_HAND = 3;

    @Bind(R.id.iv_id_card_front)
    ImageView ivIdCardFront;
    @Bind(R.id.iv_id_card_back)
    ImageView ivIdCardBack;
    @Bind(R.id.iv_id_card_hand)
    ImageView ivIdCardHand;

    private final File[] photos = new File[3];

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
                if (photos[0] == null || photos[1] == null || photos[2] == null) {
                    showMessage(getString(R.string.id_card_photos_required));
                    return;
                }
                presenter.uploadIdCards(Arrays.asList(photos));
                break;
        }
    }

    private void pickPhoto(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The picked image is copied, so that the upload does not depend on the picker's access.
        File file = new File(getActivity().getCacheDir(), "id_card_" + requestCode + ".jpg");
        try {
            copy(data.getData(), file);
        } catch (IOException e) {
            Log.e(tag, "copy id card photo", e);
            return;
        }
        photos[requestCode - 1] = file;
        ImageView target = requestCode == REQUEST_FRONT ? ivIdCardFront
                : requestCode == REQUEST_BACK ? ivIdCardBack : ivIdCardHand;
        target.setImageURI(null);
        target.setImageURI(Uri.fromFile(file));
    }

    private void copy(Uri uri, File file) throws IOException {
        InputStream in = getActivity().getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    @Override
    public void onImageUploaded(List<String> imgList) {
        presenter.submitIdCardInfo(imgList);
    }

    @Override
    public void onSubmitSuccess() {
        showMessage(getString(R.string.id_card_submitted));
        rxBus.post(new SaveIdCardImageInfoSuccessEvent());
        getActivity().finish();
    }
}
