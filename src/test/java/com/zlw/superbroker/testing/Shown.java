package com.zlw.superbroker.testing;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zlw.superbroker.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * What the app last showed the user in a toast: a plain one, or the app's own with an icon
 * (BaseActivity.showToast(icon, text)).
 */
public final class Shown {

    private Shown() {
    }

    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        TextView text = view == null ? null : (TextView) view.findViewById(R.id.toast_text);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Whether any toast the app showed since the test began said this. */
    public static boolean toast(String said) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView text = toast.getView() == null ? null : (TextView) toast.getView().findViewById(R.id.toast_text);
            if (text != null && said.equals(text.getText().toString())) {
                return true;
            }
        }
        return ShadowToast.showedToast(said);
    }
}
