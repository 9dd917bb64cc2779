/*
 * Draws volume bars for K-lines, coloured by whether each candle closed above its open, plus a
 * frame and three volume labels. setKLines copies the list and records the largest and smallest
 * volume, with the minimum floored at 0. draw scales each bar between those values, so it depends
 * on setKLines having run. getVolumeAt reads single volumes back from the same list, and text size
 * and line width come from screen density in the constructor.
 */
package com.zlw.superbroker.view.comm.kline.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.price.model.PriceKLinesModel;

import java.util.ArrayList;

public class VolumeChart {

  // 蜡烛宽度
  private float barWidth = 7;
  // 最大成交量
  private float maxVolume = 0;
  // 最小成交量
  private float minVolume = 0;
  //字体大小
  private int textSize = 18;
  //画笔线宽
  private int lineWidth = 2;
  //K线数组
  private ArrayList<PriceKLinesModel.KLinesModel> volumeList = new ArrayList<>();

  /**
   * When false, the red and green resource arrays swap roles at draw time; fillBars chooses fill
   * or outline for rising bars only.
   */
  private boolean colorInverted = true;
  private boolean fillBars = true;
  private int[] greenColors;
  private int[] redColors;
  private Context context;

  public VolumeChart(Context context) {
    this.context = context;
    this.greenColors = context.getResources().getIntArray(R.array.green_color);
    this.redColors = context.getResources().getIntArray(R.array.red_color);

    float mDensity = this.getDensity(context);
    if (mDensity >= 2 && mDensity < 2.5) {
      textSize = 20;
      lineWidth = 2;
    } else if (mDensity >= 2.5 && mDensity < 3.0) {
      textSize = 22;
      lineWidth = 3;
    } else if (mDensity >= 3.0) {
      textSize = 26;
      lineWidth = 3;
    }
  }

  /**
   * Index -1, or any index past the end, reads the last bar; an empty list returns 0.
   */
  public int getVolumeAt(int index) {
    if (volumeList != null && !volumeList.isEmpty()) {
      if (index == -1 || index >= volumeList.size()) {
        index = volumeList.size() - 1;
      }
      return volumeList.get(index).getVolume();
    }
    return 0;
  }

  public void setColorInverted(boolean colorInverted, boolean fillBars) {
    this.colorInverted = colorInverted;
    this.fillBars = fillBars;
  }

  public void setBarWidth(float barWidth) {
    this.barWidth = barWidth;
  }

  /**
   * An empty list clears the bars but keeps maxVolume and minVolume from the previous call.
   */
  public void setKLines(ArrayList<PriceKLinesModel.KLinesModel> klines) {
    volumeList.clear();
    if (klines.size() != 0) {
      volumeList.addAll(klines);
      PriceKLinesModel.KLinesModel kLinesModel = klines.get(0);
      maxVolume = kLinesModel.getVolume();
      minVolume = kLinesModel.getVolume();
      for (PriceKLinesModel.KLinesModel l : klines) {
        if (l.getVolume() > maxVolume)
          maxVolume = l.getVolume();
        if (l.getVolume() < minVolume)
          minVolume = l.getVolume();
      }
      // Flooring at 0 keeps the scale from starting below zero.
      if (minVolume < 0) {
        minVolume = 0;
      }
    }
  }

  /**
   * 画成交量柱
   *
   * @param canvas          画布
   * @param x               开始x坐标
   * @param y               开始y坐标
   * @param width           总的宽度
   * @param allWidth        预留给k线的宽度
   * @param allHeight       预留给k线的高度
   * @param initZoneWidth   Y轴信息预留宽度
   * @param highlightOffset 起始x偏移
   */
  public void draw(Canvas canvas, float x, float y, float width, float allWidth, float allHeight,
                   float initZoneWidth, int highlightOffset) {

    if (colorInverted) {
      greenColors = context.getResources().getIntArray(R.array.green_color);
      redColors = context.getResources().getIntArray(R.array.red_color);
    } else {
      redColors = context.getResources().getIntArray(R.array.green_color);
      greenColors = context.getResources().getIntArray(R.array.red_color);
    }
    Paint barPaint = new Paint();
    barPaint.setStrokeWidth(lineWidth);

    //tech部分
    float startDivide = initZoneWidth;
    float startXt = x + startDivide + 1 - highlightOffset;

    // Volume per pixel: min 0, max 5000 and allHeight 100 give 50, so a volume of 2500 has its top
    // at y + 50. When all volumes are equal this is 0, and bars are either full height (max above
    // 0) or flattened at the bottom.
    float realHeightDeno = (maxVolume - minVolume) / allHeight;

    canvas.save();
    canvas.clipRect((float) initZoneWidth, (float) y, (float) (x + allWidth), (float) (y + allHeight));

    try {
      int n = volumeList.size();
      for (int i = 0; i < n; i++) {
        PriceKLinesModel.KLinesModel kLinesModel = volumeList.get(i);
        float startXr = startXt + barWidth * i;
        float start = startXr + 1;
        float end = barWidth + startXr - 1;
        float barHeight = realHeightDeno == 0 ? (maxVolume > 0 ? y : y + allHeight)
                : y + allHeight - (kLinesModel.getVolume() - minVolume) / realHeightDeno;
        // The bottom sits 2 pixels above the box edge, so bars stay clear of the frame line at y +
        // allHeight - 1.
        float zeroHeight = y + allHeight - 2;//柱状图底部Y坐标

        // 根据开盘价和收盘价判断阳线或阴线
        if ((kLinesModel.getClose() - kLinesModel.getOpen()) > 0) {
          // 红色的是阳线
          if (fillBars) {
            barPaint.setStyle(Paint.Style.FILL);
          } else {
            barPaint.setStyle(Paint.Style.STROKE);
          }
          barPaint.setColor(Color.rgb(redColors[0], redColors[1], redColors[2]));
        } else {
          // 绿色的是阴线
          barPaint.setStyle(Paint.Style.FILL);
          barPaint.setColor(Color.rgb(greenColors[0], greenColors[1], greenColors[2]));
        }
        // A bar whose left edge lands exactly at x coordinate 0 is not drawn.
        if ((startXr != 0)) {
          canvas.drawRect(start, barHeight, end, zeroHeight, barPaint);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    canvas.restore();

    Paint paint = new Paint();
    paint.setColor(Color.rgb(238, 238, 238));
    canvas.drawLine(initZoneWidth, (float) y, x + width, (float) y, paint);
    canvas.drawLine(x + width - 1, (float) y, x + width - 1, (float) (y + allHeight), paint);
    canvas.drawLine(initZoneWidth, (float) (y + allHeight - 1), x + width,
            (float) (y + allHeight - 1), paint);
    canvas.drawLine(initZoneWidth, (float) y, initZoneWidth, (float) (y + allHeight), paint);

    // 画出三个y轴表示的文本信息

    Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mPaint.setColor(Color.rgb(104, 114, 122));
    mPaint.setTextSize(textSize);
    mPaint.setStrokeWidth(lineWidth);
    mPaint.setAntiAlias(true);

    // Volumes above 1000 print in units of ten thousand with a W suffix, so 25000 becomes 2.50W;
    // smaller ones print as a plain float such as 800.0.
    String maxText = maxVolume > 1000 ? String.format("%.02f", maxVolume / 10000) + "W" : maxVolume + "";
    String minText = minVolume > 1000 ? String.format("%.02f", minVolume / 10000) + "W" : minVolume + "";

    canvas.drawText(maxText, 4.0F + x, 20 + y, mPaint);
    // The middle label is the average of max and min, placed at half height.
    float midVolume = (maxVolume + minVolume) / 2;
    String midText = midVolume > 1000 ? String.format("%.02f", midVolume / 10000) + "W" : midVolume + "";
    canvas.drawText(midText, 4.0F + x, y + allHeight - allHeight / 2, mPaint);
    canvas.drawText(minText, 4.0F + x, y + allHeight - 2, mPaint);
  }

  /**
   * Returns 0 on failure, which leaves the constructor defaults in place.
   */
  private float getDensity(Context context) {
    float density = 0;
    try {
      density = context.getResources().getDisplayMetrics().density;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return density;
  }

}
