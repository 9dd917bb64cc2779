// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview), which no registry serves: only the members this app calls.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TimePicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Asks for a date with the platform DatePicker, then, after the sure button, for a 24-hour time
 * with the platform TimePicker; the second sure button reports the moment (seconds zero, kept
 * within the min and max) to the callback. The wheel styling of the builder has no counterpart on
 * the platform pickers.
 */
public class TimePickerDialog extends DialogFragment {

    private OnDateSetListener callBack;
    private String cancelString;
    private String sureString;
    private String titleString;
    private long minMillseconds;
    private long maxMillseconds;
    private long currentMillseconds;
    private Type type;

    @SuppressWarnings("deprecation")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(currentMillseconds);

        final DatePicker datePicker = new DatePicker(getActivity());
        datePicker.init(current.get(Calendar.YEAR), current.get(Calendar.MONTH),
                current.get(Calendar.DAY_OF_MONTH), null);
        datePicker.setMinDate(minMillseconds);
        datePicker.setMaxDate(maxMillseconds);

        final TimePicker timePicker = new TimePicker(getActivity());
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(current.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(current.get(Calendar.MINUTE));

        final FrameLayout container = new FrameLayout(getActivity());
        container.addView(datePicker);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(titleString)
                .setView(container)
                .setNegativeButton(cancelString, null)
                .setPositiveButton(sureString, null)
                .create();
        // The sure button is wired after show so the first press can keep the dialog open.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (timePicker.getParent() == null) {
                            container.removeAllViews();
                            container.addView(timePicker);
                            return;
                        }
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                        long millis = Math.min(Math.max(picked.getTimeInMillis(), minMillseconds), maxMillseconds);
                        dismiss();
                        callBack.onDateSet(TimePickerDialog.this, millis);
                    }
                });
            }
        });
        return dialog;
    }

    public static class Builder {

        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public Builder setCancelStringId(String cancel) {
            dialog.cancelString = cancel;
            return this;
        }

        public Builder setSureStringId(String sure) {
            dialog.sureString = sure;
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.titleString = title;
            return this;
        }

        /**
         * Unit texts shown beside the wheels; the platform pickers label their own fields.
         */
        public Builder setYearText(String year) {
            return this;
        }

        public Builder setMonthText(String month) {
            return this;
        }

        public Builder setDayText(String day) {
            return this;
        }

        public Builder setHourText(String hour) {
            return this;
        }

        public Builder setMinuteText(String minute) {
            return this;
        }

        /**
         * Wheel wrap-around; the platform pickers decide it themselves.
         */
        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            dialog.currentMillseconds = millseconds;
            return this;
        }

        /**
         * Wheel colors and text size; the platform pickers follow the app theme.
         */
        public Builder setThemeColor(int color) {
            return this;
        }

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
