package com.zlw.superbroker.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.time.Duration;

/**
 * Touches on a view inside a list's row, as a finger gives them: the list's item touch listeners
 * (BaseQuickAdapter's child clicks and long clicks) see the press at the view's centre.
 */
public final class RowTaps {

    private RowTaps() {
    }

    public static void tap(RecyclerView list, View target) {
        press(list, target, 50);
    }

    public static void longPress(RecyclerView list, View target) {
        press(list, target, ViewConfiguration.getLongPressTimeout() + 100);
    }

    private static void press(RecyclerView list, View target, long holdMillis) {
        int[] at = new int[2];
        target.getLocationOnScreen(at);
        int[] origin = new int[2];
        list.getLocationOnScreen(origin);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(event(down, down, MotionEvent.ACTION_DOWN, x, y, origin));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        list.dispatchTouchEvent(event(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, origin));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Raw coordinates on the screen, local ones in the list. */
    private static MotionEvent event(long down, long time, int action, float x, float y, int[] origin) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        event.offsetLocation(-origin[0], -origin[1]);
        return event;
    }
}
