/*
 * Wires FEKLineSettingFragment's layout to its fields and to one click handler. bind first lets
 * the base fragment binder run, then finds seventeen required views by id and casts each into the
 * fragment field of the declared type. It attaches one shared debouncing listener to thirteen row
 * layouts, forwarding to the fragment's onClick, whose switch lists the same thirteen ids. The row
 * layouts themselves are not kept; only the images, texts and switches inside them are. unbind
 * reverses this after the base unbind, nulling the same seventeen fields, so any later access to
 * them finds null.
 */
package com.zlw.superbroker.view.me.view.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpFragment$$ViewBinder;

public class FEKLineSettingFragment$$ViewBinder<T extends FEKLineSettingFragment> extends LoadDataMvpFragment$$ViewBinder<T> {

    /**
     * Each lookup fails at bind time, naming the field or method in the quoted text, when the
     * fragment's layout lacks the id. A renamed id therefore shows up here rather than at the
     * first tap.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // castView's generic return lets one call serve the ImageView, TextView and SwitchButton
        // fields alike. A view of another type fails the cast here.
        target.redRiseImg = finder.castView((View) finder.findRequiredView(source, R.id.red_rise_img, "field 'redRiseImg'"), R.id.red_rise_img, "field 'redRiseImg'");
        target.greenRiseImg = finder.castView((View) finder.findRequiredView(source, R.id.green_rise_img, "field 'greenRiseImg'"), R.id.green_rise_img, "field 'greenRiseImg'");
        target.fillingCandleImg = finder.castView((View) finder.findRequiredView(source, R.id.filling_candle_img, "field 'fillingCandleImg'"), R.id.filling_candle_img, "field 'fillingCandleImg'");
        target.hollowCandleImg = finder.castView((View) finder.findRequiredView(source, R.id.hollow_candle_img, "field 'hollowCandleImg'"), R.id.hollow_candle_img, "field 'hollowCandleImg'");
        target.candleChartImg = finder.castView((View) finder.findRequiredView(source, R.id.candle_chart_img, "field 'candleChartImg'"), R.id.candle_chart_img, "field 'candleChartImg'");
        target.lineChartImg = finder.castView((View) finder.findRequiredView(source, R.id.line_chart_img, "field 'lineChartImg'"), R.id.line_chart_img, "field 'lineChartImg'");
        target.ma1AverageText = finder.castView((View) finder.findRequiredView(source, R.id.ma1_average_text, "field 'ma1AverageText'"), R.id.ma1_average_text, "field 'ma1AverageText'");
        target.ma2AverageText = finder.castView((View) finder.findRequiredView(source, R.id.ma2_average_text, "field 'ma2AverageText'"), R.id.ma2_average_text, "field 'ma2AverageText'");
        target.ma3AverageText = finder.castView((View) finder.findRequiredView(source, R.id.ma3_average_text, "field 'ma3AverageText'"), R.id.ma3_average_text, "field 'ma3AverageText'");
        target.ma4AverageText = finder.castView((View) finder.findRequiredView(source, R.id.ma4_average_text, "field 'ma4AverageText'"), R.id.ma4_average_text, "field 'ma4AverageText'");
        target.ma5AverageText = finder.castView((View) finder.findRequiredView(source, R.id.ma5_average_text, "field 'ma5AverageText'"), R.id.ma5_average_text, "field 'ma5AverageText'");
        target.calculateCycleText = finder.castView((View) finder.findRequiredView(source, R.id.calculate_cycle_text, "field 'calculateCycleText'"), R.id.calculate_cycle_text, "field 'calculateCycleText'");
        target.bollWithText = finder.castView((View) finder.findRequiredView(source, R.id.boll_with_text, "field 'bollWithText'"), R.id.boll_with_text, "field 'bollWithText'");
        target.showQuotasText = finder.castView((View) finder.findRequiredView(source, R.id.show_quotas_text, "field 'showQuotasText'"), R.id.show_quotas_text, "field 'showQuotasText'");
        // The three switches get no listener here; the fragment's setupView attaches them after it
        // has shown the loaded state.
        target.tradeLineSwitchButton = finder.castView((View) finder.findRequiredView(source, R.id.trade_line_switch_button, "field 'tradeLineSwitchButton'"), R.id.trade_line_switch_button, "field 'tradeLineSwitchButton'");
        target.quotasSwitchButton = finder.castView((View) finder.findRequiredView(source, R.id.quotas_switch_button, "field 'quotasSwitchButton'"), R.id.quotas_switch_button, "field 'quotasSwitchButton'");
        // The layout id order_confirm_open_switch_button is stored under the field name
        // orderCancelConfirmSwitchButton, so a change to either must keep the two in step.
        target.orderCancelConfirmSwitchButton = finder.castView((View) finder.findRequiredView(source, R.id.order_confirm_open_switch_button, "field 'orderCancelConfirmSwitchButton'"), R.id.order_confirm_open_switch_button, "field 'orderCancelConfirmSwitchButton'");
        // All the rows share one handler; onClick tells them apart by view id.
        DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        };
        ((View) finder.findRequiredView(source, R.id.red_rise_layout, "method 'onClick'")).setOnClickListener(clickListener);
        ((View) finder.findRequiredView(source, R.id.green_rise_layout, "method 'onClick'")).setOnClickListener(clickListener);
        ((View) finder.findRequiredView(source, R.id.filling_candle_layout, "method 'onClick'")).setOnClickListener(clickListener);
        ((View) finder.findRequiredView(source, R.id.hollow_candle_layout, "method 'onClick'")).setOnClickListener(clickListener);
        ((View) finder.findRequiredView(source, R.id.candle_chart_layout, "method 'onClick'")).setOnClickListener(clickListener);
        ((View) finder.findRequiredView(source, R.id.line_chart_layout, "method 'onClick'")).setOnClickListener(clickListener);
        ((View) finder.findRequiredView(source, R.id.ma1_average_layout, "method 'onClick'")).setOnClickListener(clickListener);
        ((View) finder.findRequiredView(source, R.id.ma2_average_layout, "method 'onClick'")).setOnClickListener(clickListener);
        ((View) finder.findRequiredView(source, R.id.ma3_average_layout, "method 'onClick'")).setOnClickListener(clickListener);
        ((View) finder.findRequiredView(source, R.id.ma4_average_layout, "method 'onClick'")).setOnClickListener(clickListener);
        ((View) finder.findRequiredView(source, R.id.ma5_average_layout, "method 'onClick'")).setOnClickListener(clickListener);
        ((View) finder.findRequiredView(source, R.id.calculate_cycle_layout, "method 'onClick'")).setOnClickListener(clickListener);
        ((View) finder.findRequiredView(source, R.id.boll_with_layout, "method 'onClick'")).setOnClickListener(clickListener);
    }

    /**
     * Mirrors bind: the base fields go first, then each of the fragment's bound views. The row
     * listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        // The nulls follow bind's order, one per bound field, so a field added to bind needs its
        // line here too.
        target.redRiseImg = null;
        target.greenRiseImg = null;
        target.fillingCandleImg = null;
        target.hollowCandleImg = null;
        target.candleChartImg = null;
        target.lineChartImg = null;
        target.ma1AverageText = null;
        target.ma2AverageText = null;
        target.ma3AverageText = null;
        target.ma4AverageText = null;
        target.ma5AverageText = null;
        target.calculateCycleText = null;
        target.bollWithText = null;
        target.showQuotasText = null;
        target.tradeLineSwitchButton = null;
        target.quotasSwitchButton = null;
        target.orderCancelConfirmSwitchButton = null;
    }
}
