/*
 * Computes MACD indicator series from K-line closing prices and draws them as a bar-and-line
 * sub-chart. calculateMacd turns closes into DIF (short EMA minus long EMA), DEA (an EMA of DIF)
 * and a histogram of twice their difference, then stores the three lists in fields. computeRange
 * then scans those lists for one shared max and min. draw must run after that calculation, because
 * it scales every bar and line from those stored extremes, and the period setters only take effect
 * on the next calculateMacd call. Text size and line width are picked once in the constructor from
 * the screen density.
 */
package com.zlw.superbroker.view.comm.kline.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.price.model.PriceKLinesModel;

import java.util.ArrayList;

/**
 * Macd 绘制
 */
@SuppressLint("DrawAllocation")
public class MacdChart {

  private ArrayList<Float> difValues = new ArrayList<>();
  private ArrayList<Float> deaValues = new ArrayList<>();
  private ArrayList<Float> macdValues = new ArrayList<>();

  /**
   * RGB triples read from resources; draw uses entries 0 to 2 as red, green and blue, and swaps
   * which array feeds which paint depending on colorInverted.
   */
  private int[] greenColors;
  private int[] redColors;
  /**
   * Shared vertical extremes across histogram, DIF and DEA, written only by computeRange and read
   * by draw to map values to pixels.
   */
  private float maxValue;
  private float minValue;
  /**
   * Horizontal pixels per K-line slot; each bar and each line segment advances by this amount.
   */
  private float barWidth = 7;
  private Context context;
  private int lineWidth = 2;
  private int textSize = 18;
  /**
   * When true, the red resource array colours positive bars; when false the two arrays swap roles
   * at draw time. fillBars picks fill or outline for positive bars only.
   */
  private boolean colorInverted = true;
  private boolean fillBars = true;

  private int shortPeriod = 12;
  private int longPeriod = 26;
  private int signalPeriod = 9;

  public MacdChart(Context context) {
    this.context = context;
    this.greenColors = context.getResources().getIntArray(R.array.green_color);
    this.redColors = context.getResources().getIntArray(R.array.red_color);

    // A density below 2, including 0 when the lookup fails, keeps the defaults of text size 18 and
    // line width 2.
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

  public void setColorInverted(boolean colorInverted, boolean fillBars) {
    this.colorInverted = colorInverted;
    this.fillBars = fillBars;
  }

  public void setBarWidth(float barWidth) {
    this.barWidth = barWidth;
  }

  public void setShortPeriod(int period) {
    this.shortPeriod = period;
  }

  public void setLongPeriod(int period) {
    this.longPeriod = period;
  }

  public void setSignalPeriod(int period) {
    this.signalPeriod = period;
  }

  public int getShortPeriod() {
    return shortPeriod;
  }

  public int getLongPeriod() {
    return longPeriod;
  }

  public int getSignalPeriod() {
    return signalPeriod;
  }

  /**
   * An empty list returns before any field is touched. Failures further on are only logged, so the
   * fields may still hold results from an earlier call.
   */
  public void calculateMacd(ArrayList<PriceKLinesModel.KLinesModel> kLinesModels, int start, int end) {
    int n = kLinesModels.size();
    if (n == 0) {
      return;
    }

    ArrayList<Float> values = new ArrayList<>();
    for (int i = 0; i < kLinesModels.size(); i++) {
      values.add(Float.valueOf(kLinesModels.get(i).getClose()));
    }

    // n is the smaller of the span length and the list size: with 100 K-lines, start 20 and end 59
    // it becomes 40. A span wider than the data is capped at the data size. The end index itself
    // is passed on as computeIndicators' fourth argument.
    n = end - start + 1 < n ? end - start + 1 : n;
    // computeIndicators as written returns true on its only return path, so this log line is
    // reached only if that changes.
    if (!computeIndicators(values, n, start, end)) {
      Log.d("xwl", "calc fail!!!!!!!!!");
    }

    if (!computeRange()) {
      Log.d("xwl", "calc scale fail!!!!!!!!!");
    }
  }

  public ArrayList<Float> getDifValues() {
    return this.difValues;
  }

  public void setDifValues(ArrayList<Float> difValues) {
    this.difValues = difValues;
  }

  public ArrayList<Float> getDeaValues() {
    return this.deaValues;
  }

  public void setDeaValues(ArrayList<Float> deaValues) {
    this.deaValues = deaValues;
  }

  public ArrayList<Float> getMacdValues() {
    return this.macdValues;
  }

  public void setMacdValues(ArrayList<Float> macdValues) {
    this.macdValues = macdValues;
  }


  /**
   * Builds the three series in local lists and replaces the fields only at the end, so readers
   * never see a half-filled list. Both EMA outputs and the DEA list are read by index from 0 to
   * valuesLength - 1, so MovingAverage must fill at least that many entries or get will throw.
   */
  private boolean computeIndicators(ArrayList<Float> values, int valuesLength, int start, int pointCount) {
    ArrayList<Float> dif = new ArrayList<>();
    ArrayList<Float> dea = new ArrayList<>();
    ArrayList<Float> macd = new ArrayList<>();

    ArrayList<Float> ema_shortp = new ArrayList<>();
    ArrayList<Float> ema_longp = new ArrayList<>();
    int shortPeriod = getShortPeriod();
    int longPeriod = getLongPeriod();
    int signalPeriod = getSignalPeriod();

    MovingAverage.exponentialMovingAverageRange(values, ema_shortp, valuesLength, start, pointCount, shortPeriod ,2);
    MovingAverage.exponentialMovingAverageRange(values, ema_longp, valuesLength, start, pointCount, longPeriod ,2);
    // DIF at each point is the short EMA minus the long EMA, e.g. 10.4 - 10.1 = 0.3.
    for (int i = 0; i < valuesLength; i++) {
      dif.add(ema_shortp.get(i) - ema_longp.get(i));
    }

    MovingAverage.exponentialMovingAverage(dif, dea, signalPeriod ,2);
    for (int i = 0; i < valuesLength; i++) {
      // Histogram value is twice DIF minus DEA: DIF 0.3 and DEA 0.2 give 0.2.
      macd.add((dif.get(i) - dea.get(i)) * 2);
    }

    setDifValues(dif);
    setDeaValues(dea);
    setMacdValues(macd);

    return true;
  }

  /**
   * Returns false, leaving maxValue and minValue unchanged, if any list is empty. The loop indexes
   * difValues and deaValues by the histogram's size, so the three lists need equal length, which
   * computeIndicators gives them.
   */
  private boolean computeRange() {
    if (0 == macdValues.size() || 0 == difValues.size() || 0 == deaValues.size()) {
      return false;
    }

    int scaleSize = this.macdValues.size();
    Float macdMin = this.macdValues.get(0);
    Float macdMax = this.macdValues.get(0);
    Float difMin = this.difValues.get(0);
    Float difMax = this.difValues.get(0);
    Float deaMax = this.deaValues.get(0);
    Float deaMin = this.deaValues.get(0);
    for (int i = 0; i < scaleSize; i++) {
      float ema1t = this.macdValues.get(i).floatValue();
      float ema2t = this.difValues.get(i).floatValue();
      float ema3t = this.deaValues.get(i).floatValue();
      macdMax = Float.valueOf(macdMax.floatValue() <= ema1t ? ema1t : macdMax.floatValue());
      macdMin = Float.valueOf(macdMin.floatValue() >= ema1t ? ema1t : macdMin.floatValue());
      difMax = Float.valueOf(difMax.floatValue() <= ema2t ? ema2t : difMax.floatValue());
      difMin = Float.valueOf(difMin.floatValue() >= ema2t ? ema2t : difMin.floatValue());
      deaMax = Float.valueOf(deaMax.floatValue() <= ema3t ? ema3t : deaMax.floatValue());
      deaMin = Float.valueOf(deaMin.floatValue() >= ema3t ? ema3t : deaMin.floatValue());
    }

    // Merges the three series into one scale so the histogram and both lines share a zero line.
    // For example, macd -0.4..0.5 and dif -0.2..0.8, with dea inside both, give max 0.8 and min
    // -0.4.
    this.maxValue = macdMax;
    if (difMax > this.maxValue) {
      this.maxValue = difMax;
    }
    if (deaMax > this.maxValue) {
      this.maxValue = deaMax;
    }
    this.minValue = macdMin;
    if (difMin < this.minValue) {
      this.minValue = difMin;
    }
    if (deaMin < this.minValue) {
      this.minValue = deaMin;
    }

    return true;
  }

  /**
   * Reloads colours on each call so a colorInverted change shows on the next frame. Bars and lines
   * start at x + initZoneWidth + 1, shifted left by startpos. Fewer than two histogram values draw
   * nothing at all.
   */
  public void draw(Canvas canvas, float x, float y, float width, float allWidth, float allHeight, float initZoneWidth, int startpos) {
    if (colorInverted) {
      greenColors = context.getResources().getIntArray(R.array.green_color);
      redColors = context.getResources().getIntArray(R.array.red_color);
    } else {
      redColors = context.getResources().getIntArray(R.array.green_color);
      greenColors = context.getResources().getIntArray(R.array.red_color);
    }

    Paint red_paint = new Paint();
    red_paint.setColor(Color.rgb(redColors[0], redColors[1], redColors[2]));


    Paint green_paint = new Paint();
    green_paint.setColor(Color.rgb(greenColors[0], greenColors[1], greenColors[2]));

    Paint dif_paint = new Paint();
    dif_paint.setAntiAlias(true);
    dif_paint.setStyle(Paint.Style.FILL);
    dif_paint.setColor(Color.rgb(78, 108, 239));

    Paint dea_paint = new Paint();
    dea_paint.setAntiAlias(true);
    dea_paint.setStyle(Paint.Style.FILL);
    dea_paint.setColor(Color.rgb(255, 176, 6));
    new Paint().setColor(Color.BLACK);
    Paint paint = new Paint();


    float startDivide = initZoneWidth;
    float startXt = x + startDivide + 1 - startpos;
    float realWidth = allWidth - startDivide;


    if (macdValues.size() > 1) {
      // Value units per pixel across the span from max to min. With max 2, min -1 and allHeight
      // 150 this gives 0.02, so zeroHeight = y + 2 / 0.02 = y + 100 and a value v lands at
      // zeroHeight - v / 0.02.
      float realHeightDeno = (Math.abs(maxValue) + Math.abs(minValue)) / allHeight;

      float zeroHeight;
      if (maxValue == 0) {
        zeroHeight = y;
      } else {
        zeroHeight = y + Math.abs(maxValue) / realHeightDeno;
      }
      int length = macdValues.size();
      int sz1 = difValues.size();
      int sz2 = deaValues.size();

      paint.setColor(Color.rgb(255, 176, 6));
      canvas.drawLine(startXt, zeroHeight, startXt + realWidth, zeroHeight, paint);
      canvas.save();
      // The clip keeps bars and lines out of the left label zone; the save/restore pair removes it
      // before the borders and text are drawn.
      canvas.clipRect(initZoneWidth, (float) y, x + allWidth, (float) (y + allHeight));
      // Bars and lines are skipped when the three series differ in length, since each iteration
      // indexes all of them.
      if ((length == sz1) && (length == sz2)) {
        try {
          // Stops one short of the end because each step also reads the next DIF and DEA to draw a
          // segment, so the last histogram value gets no bar.
          for (int i = 0; i < length - 1; i++) {
            float startXr = startXt + barWidth * i;
            float macd = macdValues.get(i).floatValue();
            // A one-pixel inset on each side leaves a gap between neighbouring bars.
            float start = startXr + 1.0F;
            float end = barWidth + startXr - 1.0F;
            // Positive values rise above the zero line in the red paint; zero and negative values
            // hang below it in the green paint.
            if (macd > 0) {
              if (fillBars) {
                red_paint.setStyle(Paint.Style.FILL);
              } else {
                red_paint.setStyle(Paint.Style.STROKE);
              }
              canvas.drawRect(start, zeroHeight - macd / realHeightDeno, end, zeroHeight, red_paint);
            } else {
              red_paint.setStyle(Paint.Style.FILL);
              canvas.drawRect(start, zeroHeight, end, zeroHeight - macd / realHeightDeno, green_paint);
            }

            // Segments start half a bar in (truncated to whole pixels) and run one bar width, from
            // this bar's centre to the next one's.
            startXr = startXr + (int) (barWidth / 2.0F);
            float stopX = startXr + barWidth;

            float nextDif = zeroHeight - difValues.get(i + 1) / realHeightDeno;
            float difv = zeroHeight - difValues.get(i) / realHeightDeno;
            dif_paint.setStrokeWidth(lineWidth);
            canvas.drawLine(startXr, difv, stopX, nextDif, dif_paint);

            float nextDea = zeroHeight - deaValues.get(i + 1) / realHeightDeno;
            float dea = zeroHeight - deaValues.get(i) / realHeightDeno;
            dea_paint.setStrokeWidth(lineWidth);
            canvas.drawLine(startXr, dea, stopX, nextDea, dea_paint);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      canvas.restore();

      paint.setColor(Color.rgb(238, 238, 238));
      canvas.drawLine(initZoneWidth, (float) y, x + width, (float) y, paint);
      canvas.drawLine(x + width - 1, (float) y, x + width - 1, (float) (y + allHeight), paint);
      canvas.drawLine(initZoneWidth, (float) (y + allHeight - 1), x + width,
              (float) (y + allHeight - 1), paint);
      canvas.drawLine(initZoneWidth, (float) y, initZoneWidth, (float) (y + allHeight), paint);

      Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      mPaint.setColor(Color.rgb(104, 114, 122));
      mPaint.setStrokeWidth(lineWidth);
      mPaint.setAntiAlias(true);
      mPaint.setTextSize(textSize);
      // Maximum goes at the top, a fixed "0.0" beside the zero line, and the minimum at the
      // bottom, with two decimals.
      canvas.drawText(String.format("%.02f", maxValue), 4.0F + x, textSize + y, mPaint);
      canvas.drawText("0.0", 4.0F + x, zeroHeight + 6, mPaint);
      canvas.drawText(String.format("%.02f", minValue), 4.0F + x, y + allHeight - 2, mPaint);
    }
  }

  /**
   * Returns 0 when the display metrics cannot be read, which sends the constructor to its default
   * branch.
   */
  private float getDensity(Context context) {
    float density = 0;
    try {
      density = context.getResources().getDisplayMetrics().density;
    } catch (Exception e1) {
      e1.printStackTrace();
    }
    return density;
  }
}
