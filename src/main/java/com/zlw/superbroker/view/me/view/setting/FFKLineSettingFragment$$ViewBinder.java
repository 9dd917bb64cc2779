/*
 * Attaches the fragment's layout views to its fields and sends taps on its option rows to its
 * single click handler. bind first lets the parent binder bind the inherited fields, then looks up
 * each required view by id, casts it to the field's type and stores it. Last, it gives fourteen
 * row layouts a debouncing listener that calls target.onClick. unbind undoes the field half: after
 * the parent's unbind it sets every field bound here back to null, so the fragment's code may
 * touch these fields only between the two calls.
 */
package com.zlw.superbroker.view.me.view.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kyleduo.switchbutton.SwitchButton;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpFragment$$ViewBinder;

/**
 * T is bounded by FFKLineSettingFragment so the package-private fields can be assigned directly,
 * and extending the parent binder keeps the inherited fields bound in the same pass.
 */
public class FFKLineSettingFragment$$ViewBinder<T extends FFKLineSettingFragment> extends LoadDataMvpFragment$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Runs before any lookup here, so the parent's views are bound before this class's fields;
        // unbind keeps the same order.
        super.bind(finder, target, source);
        // findRequiredView fails with an error carrying the quoted description if the id is absent
        // from source, and castView fails the same way if the view is not of the field's type;
        // either failure stops the whole bind and leaves the later fields unset.
        target.redRiseImg = finder.castView((View) finder.findRequiredView(source, R.id.red_rise_img, "field 'redRiseImg'"), R.id.red_rise_img, "field 'redRiseImg'");
        target.greenRiseImg = finder.castView((View) finder.findRequiredView(source, R.id.green_rise_img, "field 'greenRiseImg'"), R.id.green_rise_img, "field 'greenRiseImg'");
        target.fillingCandleImg = finder.castView((View) finder.findRequiredView(source, R.id.filling_candle_img, "field 'fillingCandleImg'"), R.id.filling_candle_img, "field 'fillingCandleImg'");
        target.hollowCandleImg = finder.castView((View) finder.findRequiredView(source, R.id.hollow_candle_img, "field 'hollowCandleImg'"), R.id.hollow_candle_img, "field 'hollowCandleImg'");
        // Bound here but given no click listener; its checked changes go to the listener the
        // fragment attaches in setupView.
        target.tradeLineSwitchButton = finder.castView((View) finder.findRequiredView(source, R.id.trade_line_switch_button, "field 'tradeLineSwitchButton'"), R.id.trade_line_switch_button, "field 'tradeLineSwitchButton'");
        target.ma1AverageText = finder.castView((View) finder.findRequiredView(source, R.id.ma1_average_text, "field 'ma1AverageText'"), R.id.ma1_average_text, "field 'ma1AverageText'");
        target.ma2AverageText = finder.castView((View) finder.findRequiredView(source, R.id.ma2_average_text, "field 'ma2AverageText'"), R.id.ma2_average_text, "field 'ma2AverageText'");
        target.ma3AverageText = finder.castView((View) finder.findRequiredView(source, R.id.ma3_average_text, "field 'ma3AverageText'"), R.id.ma3_average_text, "field 'ma3AverageText'");
        target.ma4AverageText = finder.castView((View) finder.findRequiredView(source, R.id.ma4_average_text, "field 'ma4AverageText'"), R.id.ma4_average_text, "field 'ma4AverageText'");
        target.ma5AverageText = finder.castView((View) finder.findRequiredView(source, R.id.ma5_average_text, "field 'ma5AverageText'"), R.id.ma5_average_text, "field 'ma5AverageText'");
        target.calculateCycleText = finder.castView((View) finder.findRequiredView(source, R.id.calculate_cycle_text, "field 'calculateCycleText'"), R.id.calculate_cycle_text, "field 'calculateCycleText'");
        target.bollWithText = finder.castView((View) finder.findRequiredView(source, R.id.boll_with_text, "field 'bollWithText'"), R.id.boll_with_text, "field 'bollWithText'");
        target.shortTimeDaysText = finder.castView((View) finder.findRequiredView(source, R.id.short_time_days_text, "field 'shortTimeDaysText'"), R.id.short_time_days_text, "field 'shortTimeDaysText'");
        target.longTimeDaysText = finder.castView((View) finder.findRequiredView(source, R.id.long_time_days_text, "field 'longTimeDaysText'"), R.id.long_time_days_text, "field 'longTimeDaysText'");
        target.mDaysText = finder.castView((View) finder.findRequiredView(source, R.id.m_days_text, "field 'mDaysText'"), R.id.m_days_text, "field 'mDaysText'");
        // A plain label: it is bound so the quotas switch can change its text, but tapping it does
        // nothing.
        target.showQuotasText = finder.castView((View) finder.findRequiredView(source, R.id.show_quotas_text, "field 'showQuotasText'"), R.id.show_quotas_text, "field 'showQuotasText'");
        target.quotasSwitchButton = finder.castView((View) finder.findRequiredView(source, R.id.quotas_switch_button, "field 'quotasSwitchButton'"), R.id.quotas_switch_button, "field 'quotasSwitchButton'");
        // The layout id and the field name differ; the id alone decides which view lands in
        // orderCancelConfirmSwitchButton.
        target.orderCancelConfirmSwitchButton = finder.castView((View) finder.findRequiredView(source, R.id.order_confirm_open_switch_button, "field 'orderCancelConfirmSwitchButton'"), R.id.order_confirm_open_switch_button, "field 'orderCancelConfirmSwitchButton'");
        ((View) finder.findRequiredView(source, R.id.red_rise_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops further clicks on any view that uses it until the
            // re-enable it posted to the main thread has run, so a quick double tap reaches
            // doClick once.
            public void doClick(View view) {
                // The row layout itself is passed on, not its image or text, which is what lets
                // onClick switch on view.getId() against the layout ids.
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.green_rise_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.filling_candle_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.hollow_candle_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ma1_average_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The ma1 to ma5 rows share one handler; onClick picks the picker and the field from
            // the id.
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ma2_average_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ma3_average_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ma4_average_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ma5_average_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.calculate_cycle_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // From this row on, onClick opens the numeric cycle picker rather than the option
            // picker.
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.boll_with_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.short_time_days_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.long_time_days_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.m_days_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // Fourteenth and last row listener; the switch buttons and show_quotas_text get none
            // here.
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Clears only the references; the listeners set in bind stay on the detached views.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        // After this, any fragment code that reaches a view field, such as refreshSwitchColor or
        // setRiseColor, throws NullPointerException.
        target.redRiseImg = null;
        target.greenRiseImg = null;
        target.fillingCandleImg = null;
        target.hollowCandleImg = null;
        target.tradeLineSwitchButton = null;
        target.ma1AverageText = null;
        target.ma2AverageText = null;
        target.ma3AverageText = null;
        target.ma4AverageText = null;
        target.ma5AverageText = null;
        target.calculateCycleText = null;
        target.bollWithText = null;
        target.shortTimeDaysText = null;
        target.longTimeDaysText = null;
        target.mDaysText = null;
        target.showQuotasText = null;
        target.quotasSwitchButton = null;
        target.orderCancelConfirmSwitchButton = null;
    }
}
