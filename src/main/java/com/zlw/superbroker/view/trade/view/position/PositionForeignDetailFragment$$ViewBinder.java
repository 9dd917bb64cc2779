/*
 * Binds the seven TextView fields of a PositionForeignDetailFragment to the views with matching
 * ids under a given root, and nulls them on unbind. Each id is fetched with findRequiredView,
 * which throws naming the field if the view is missing. The view is then cast to the field's type
 * with castView. Every one of these ids must therefore exist in the layout that is bound.
 */
package com.zlw.superbroker.view.trade.view.position;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zlw.superbroker.R;

public class PositionForeignDetailFragment$$ViewBinder<T extends com.zlw.superbroker.view.trade.view.position.PositionForeignDetailFragment>
		implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		// One view variable is reused for each lookup, since each result is stored in its field
		// right away.
		View view;
		view = finder.findRequiredView(source, R.id.now_price_text, "field 'nowPriceText'");
		target.nowPriceText = finder.castView(view, R.id.now_price_text,
				"field 'nowPriceText'");
		view = finder.findRequiredView(source, R.id.fee_text, "field 'feeText'");
		target.feeText = finder.castView(view, R.id.fee_text, "field 'feeText'");
		view = finder.findRequiredView(source, R.id.stop_profit_price_text,
				"field 'stopProfitPriceText'");
		target.stopProfitPriceText = finder.castView(view,
				R.id.stop_profit_price_text, "field 'stopProfitPriceText'");
		view = finder.findRequiredView(source, R.id.stop_loss_price_text, "field 'stopLossPriceText'");
		target.stopLossPriceText = finder.castView(view,
				R.id.stop_loss_price_text, "field 'stopLossPriceText'");
		view = finder.findRequiredView(source, R.id.order_no_text, "field 'orderNoText'");
		target.orderNoText = finder.castView(view, R.id.order_no_text, "field 'orderNoText'");
		view = finder.findRequiredView(source, R.id.inventory_text, "field 'inventoryText'");
		target.inventoryText = finder.castView(view, R.id.inventory_text,
				"field 'inventoryText'");
		view = finder.findRequiredView(source, R.id.open_time_text, "field 'openTimeText'");
		target.openTimeText = finder.castView(view, R.id.open_time_text,
				"field 'openTimeText'");
	}

	@Override
	public void unbind(T target) {
		// Each field cleared here matches one bound above; a field added to bind must be cleared
		// here too.
		target.nowPriceText = null;
		target.feeText = null;
		target.stopProfitPriceText = null;
		target.stopLossPriceText = null;
		target.orderNoText = null;
		target.inventoryText = null;
		target.openTimeText = null;
	}
}
