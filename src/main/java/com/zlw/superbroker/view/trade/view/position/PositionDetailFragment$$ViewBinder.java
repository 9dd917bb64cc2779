/*
 * Binds the eight TextView fields of a PositionDetailFragment to the views with matching ids under
 * a given root, and clears them on unbind. bind looks up each id with findRequiredView, which
 * throws with the field description in its message if the view is absent. It then casts the view
 * to the field's type with castView. One view variable is reused for every lookup. unbind sets
 * every bound field to null, so the fragment holds no views once they are released.
 */
package com.zlw.superbroker.view.trade.view.position;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zlw.superbroker.R;

public class PositionDetailFragment$$ViewBinder<T extends com.zlw.superbroker.view.trade.view.position.PositionDetailFragment>
		implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.position_avg_price_text,
				"field 'positionAvgPriceText'");
		target.positionAvgPriceText = finder.castView(view,
				R.id.position_avg_price_text, "field 'positionAvgPriceText'");
		view = finder.findRequiredView(source, R.id.currency_text,
				"field 'currencyText'");
		target.currencyText = finder.castView(view, R.id.currency_text,
				"field 'currencyText'");
		view = finder.findRequiredView(source, R.id.stop_profit_price_text,
				"field 'stopProfitPriceText'");
		target.stopProfitPriceText = finder.castView(view,
				R.id.stop_profit_price_text, "field 'stopProfitPriceText'");
		view = finder.findRequiredView(source, R.id.market_float_profit_text,
				"field 'marketFloatProfitText'");
		target.marketFloatProfitText = finder.castView(view,
				R.id.market_float_profit_text, "field 'marketFloatProfitText'");
		view = finder.findRequiredView(source, R.id.margin_text, "field 'marginText'");
		target.marginText = finder.castView(view, R.id.margin_text, "field 'marginText'");
		view = finder
				.findRequiredView(source, R.id.stop_loss_price_text, "field 'stopLossPriceText'");
		target.stopLossPriceText = finder.castView(view,
				R.id.stop_loss_price_text, "field 'stopLossPriceText'");
		view = finder.findRequiredView(source, R.id.all_available_text, "field 'allAvailableText'");
		target.allAvailableText = finder.castView(view, R.id.all_available_text,
				"field 'allAvailableText'");
		view = finder.findRequiredView(source, R.id.all_position_text, "field 'allPositionText'");
		target.allPositionText = finder.castView(view, R.id.all_position_text,
				"field 'allPositionText'");
	}

	@Override
	public void unbind(T target) {
		// Each field cleared here matches one bound above; a field added to bind must be added
		// here too.
		target.positionAvgPriceText = null;
		target.currencyText = null;
		target.stopProfitPriceText = null;
		target.marketFloatProfitText = null;
		target.marginText = null;
		target.stopLossPriceText = null;
		target.allAvailableText = null;
		target.allPositionText = null;
	}
}
