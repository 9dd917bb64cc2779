// Stand-in for AndroidPicker 1.x (cn.qqtheme.framework.picker), which no registry serves: only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;

/**
 * An OptionPicker whose options are the whole numbers of a range.
 */
public class NumberPicker extends OptionPicker {

    public NumberPicker(Activity activity) {
        super(activity, new String[0]);
    }

    /**
     * Both ends included: setRange(1, 300) offers 1 to 300.
     */
    public void setRange(int start, int end) {
        options.clear();
        for (int i = start; i <= end; i++) {
            options.add(String.valueOf(i));
        }
    }

    public void setSelectedItem(int item) {
        setSelectedItem(String.valueOf(item));
    }
}
