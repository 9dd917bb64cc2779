package com.zlw.superbroker.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The background behind the user's head on the "me" tab: the avatar bitmap blurred (shrunk to a
 * few pixels and drawn back up with filtering), cropped to fill the view and darkened so the
 * texts on top stay readable.
 */
public class MyFacadeView extends View {

    private static final int BLUR_SIZE = 16;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Rect srcRect = new Rect();
    private final Rect dstRect = new Rect();
    private Bitmap blurred;

    public MyFacadeView(Context context) {
        super(context);
    }

    public MyFacadeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBgBitMap(Bitmap bitmap) {
        if (bitmap == null) {
            blurred = null;
        } else {
            blurred = Bitmap.createScaledBitmap(bitmap, BLUR_SIZE, BLUR_SIZE, true);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurred == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Centre-crop the square bitmap to the view's aspect ratio.
        int size = blurred.getWidth();
        float viewRatio = (float) getWidth() / getHeight();
        if (viewRatio >= 1) {
            int h = Math.max(1, (int) (size / viewRatio));
            srcRect.set(0, (size - h) / 2, size, (size + h) / 2);
        } else {
            int w = Math.max(1, (int) (size * viewRatio));
            srcRect.set((size - w) / 2, 0, (size + w) / 2, size);
        }
        dstRect.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(blurred, srcRect, dstRect, bitmapPaint);
        canvas.drawColor(Color.argb(0x66, 0, 0, 0));
    }
}
