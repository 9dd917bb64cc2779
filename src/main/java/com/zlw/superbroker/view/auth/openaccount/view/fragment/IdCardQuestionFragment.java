/*
 * Shows a dialog about the ID card photos, with a single button wired to a
 * DialogDismissClickListener.
 */
package com.zlw.superbroker.view.auth.openaccount.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.dialog.BaseDialogFragment;

/**
 * 身份证审核提问：what the ID card photos must show.
 */
public class IdCardQuestionFragment extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature only takes effect before the dialog window gets its content. It
        // therefore has to stay here in onCreateView and not move to a later callback.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_id_card_question, container, false);
        view.findViewById(R.id.btn_known).setOnClickListener(new DialogDismissClickListener(null));
        return view;
    }
}
