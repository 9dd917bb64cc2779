// Stand-in for AndroidPicker 1.x (cn.qqtheme.framework.picker), which no registry serves: only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows the options as a single-choice list dialog with the selected one checked; tapping an
 * option closes the dialog and reports that option's text.
 */
public class OptionPicker {

    protected final Activity activity;
    protected final List<String> options = new ArrayList<>();
    private int selectedIndex;
    private String label;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, String[] options) {
        this.activity = activity;
        this.options.addAll(Arrays.asList(options));
    }

    /**
     * The rows a wheel shows around the selection; a list dialog shows every option, so there is
     * nothing to set.
     */
    public void setOffset(int offset) {
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /**
     * Selects the option with this text; an unknown text leaves the selection as it was.
     */
    public void setSelectedItem(String option) {
        int index = options.indexOf(option);
        if (index >= 0) {
            selectedIndex = index;
        }
    }

    /**
     * Shown after every option, e.g. a unit; the picked text comes back without it.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    public void show() {
        String[] items = new String[options.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = label == null ? options.get(i) : options.get(i) + label;
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(items, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedIndex = which;
                        dialog.dismiss();
                        onOptionPickListener.onOptionPicked(options.get(which));
                    }
                })
                .show();
    }

    public interface OnOptionPickListener {
        void onOptionPicked(String option);
    }
}
