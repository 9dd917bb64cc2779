package com.zlw.superbroker.view.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.area.City;
import com.zlw.superbroker.comm.area.Province;

import java.util.List;

/**
 * Picks a province and one of its cities on two wheels. Confirming passes the names and the ids
 * (the ids of Area.AREA_JSON, which Area.getProvinceName reads back) to the listener.
 */
public class AreaPickerDialog extends AlertDialog {

    private final List<Province> provinces;
    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private AreaSelectListener listener;
    private boolean cyclic = true;

    public AreaPickerDialog(Context context, List<Province> provinces) {
        super(context);
        this.provinces = provinces;

        provincePicker = new NumberPicker(context);
        cityPicker = new NumberPicker(context);
        provincePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        cityPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        String[] provinceNames = new String[provinces.size()];
        for (int i = 0; i < provinces.size(); i++) {
            provinceNames[i] = provinces.get(i).getName();
        }
        provincePicker.setMinValue(0);
        provincePicker.setMaxValue(provinceNames.length - 1);
        provincePicker.setDisplayedValues(provinceNames);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCities(newVal, 0);
            }
        });
        showCities(0, 0);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(provincePicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(cityPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        setView(layout);

        setButton(BUTTON_POSITIVE, context.getString(R.string.confirm), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    Province province = AreaPickerDialog.this.provinces.get(provincePicker.getValue());
                    City city = province.getCity().get(cityPicker.getValue());
                    listener.onAreaSelected(province.getName(), city.getName(), province.getId(), city.getId());
                }
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), (OnClickListener) null);
    }

    /**
     * Fills the city wheel with the cities of the province at provinceIndex.
     */
    private void showCities(int provinceIndex, int cityIndex) {
        List<City> cities = provinces.get(provinceIndex).getCity();
        String[] cityNames = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            cityNames[i] = cities.get(i).getName();
        }
        // The displayed values must be cleared before the range shrinks below their count.
        cityPicker.setDisplayedValues(null);
        cityPicker.setMinValue(0);
        cityPicker.setMaxValue(cityNames.length - 1);
        cityPicker.setDisplayedValues(cityNames);
        cityPicker.setValue(cityIndex);
        // Changing the range resets the wrapping, so it is set again.
        cityPicker.setWrapSelectorWheel(cyclic);
    }

    /**
     * Whether the wheels wrap around from the last entry to the first.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        provincePicker.setWrapSelectorWheel(cyclic);
        cityPicker.setWrapSelectorWheel(cyclic);
    }

    /**
     * Turns the wheels to the province and city with these names; unknown names leave them as
     * they are.
     */
    public void setSelectedArea(String provinceName, String cityName) {
        for (int i = 0; i < provinces.size(); i++) {
            Province province = provinces.get(i);
            if (province.getName().equals(provinceName)) {
                int cityIndex = 0;
                List<City> cities = province.getCity();
                for (int j = 0; j < cities.size(); j++) {
                    if (cities.get(j).getName().equals(cityName)) {
                        cityIndex = j;
                        break;
                    }
                }
                provincePicker.setValue(i);
                showCities(i, cityIndex);
                break;
            }
        }
    }

    public void setOnAreaSelectListener(AreaSelectListener listener) {
        this.listener = listener;
    }

    public interface AreaSelectListener {
        void onAreaSelected(String province, String city, int provinceId, int cityId);
    }
}
