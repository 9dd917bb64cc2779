/*
 * Binds the close-position fragment's views by id and wires their events to the fragment. bind
 * first lets the base binder attach the shared order views. It then looks up each id, casts it to
 * its widget type and stores it in the matching target field. Text changes in the volume field go
 * to volumeChange, and taps on the direction arrow and the reduce and add buttons go to onClick.
 * unbind clears the same fields after the base unbind.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class FeClosePositionFragment$$ViewBinder<T extends FeClosePositionFragment> extends FeOrderBaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the shared order views are bound before this page's own.
    super.bind(finder, target, source);

    // findRequiredView throws if the id is missing from the layout and names the field in its
    // message. castView fails the same way if the widget has a different type.
    target.tvNowPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_now_price, "field 'tvNowPrice'"), R.id.tv_now_price, "field 'tvNowPrice'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_close_position_volume, "field 'etClosePositionVolume' and method 'volumeChange'");
    target.etClosePositionVolume = (EditText) finder.castView(view, R.id.et_close_position_volume, "field 'etClosePositionVolume'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.volumeChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    target.tvPositionDirection = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_position_direction, "field 'tvPositionDirection'"), R.id.tv_position_direction, "field 'tvPositionDirection'");
    target.tvPositionVolume = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_position_volume, "field 'tvPositionVolume'"), R.id.tv_position_volume, "field 'tvPositionVolume'");
    target.tvPositionProfit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_position_profit, "field 'tvPositionProfit'"), R.id.tv_position_profit, "field 'tvPositionProfit'");
    view = (View) finder.findRequiredView(source, R.id.iv_direction, "field 'ivDirection' and method 'onClick'");
    target.ivDirection = (ImageView) finder.castView(view, R.id.iv_direction, "field 'ivDirection'");
    // DebouncingOnClickListener ignores taps that repeat too quickly, so a fast double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPositionInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_position_info, "field 'llPositionInfo'"), R.id.ll_position_info, "field 'llPositionInfo'");
    // The reduce button is stored in a field so the fragment can enable it again. The add button
    // below only gets a click listener and has no field.
    view = (View) finder.findRequiredView(source, R.id.bt_reduce_close_position_volume, "field 'reduceVolumeButton' and method 'onClick'");
    target.reduceVolumeButton = (Button) finder.castView(view, R.id.bt_reduce_close_position_volume, "field 'reduceVolumeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.bt_add_close_position_volume, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared after the base unbind, so the fragment keeps no view references once
    // the views are destroyed.
    super.unbind(target);

    target.tvNowPrice = null;
    target.etClosePositionVolume = null;
    target.tvPositionDirection = null;
    target.tvPositionVolume = null;
    target.tvPositionProfit = null;
    target.ivDirection = null;
    target.llPositionInfo = null;
    target.reduceVolumeButton = null;

  }
}
