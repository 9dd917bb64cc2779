/*
 * Dialog fragment that shows the hotline string resource in a dialog with no title and two
 * buttons. Cancel and call are both wrapped in DialogDismissClickListener, and call also opens the
 * dialer with that number. Create it through newInstance.
 */
package com.zlw.superbroker.view.auth.userauth.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.dialog.BaseDialogFragment;

/**
 * 联系客服：shows the service hotline and opens the dialer with it.
 */
public class ServiceTelDialogFragment extends BaseDialogFragment {

    public static ServiceTelDialogFragment newInstance() {
        return new ServiceTelDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog's content is set, and
        // onCreateView runs before that happens.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_service_tel, container, false);
        final String tel = getString(R.string.service_tel);
        ((TextView) view.findViewById(R.id.tv_service_tel)).setText(tel);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new DialogDismissClickListener(null));
        view.findViewById(R.id.btn_call).setOnClickListener(new DialogDismissClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills the number into the dialer, so no call permission is
                // needed. tel is final so this inner class can read it.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
            }
        }));
        return view;
    }
}
