// Stand-in for Flipboard BottomSheet (com.flipboard.bottomsheet), which no registry serves: only the members this app calls.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A FrameLayout around the screen content that slides a sheet view up from its bottom edge over
 * a dimmed backdrop. Tapping the backdrop dismisses the sheet. The sheet is always shown whole,
 * with no peeked state.
 */
public class BottomSheetLayout extends FrameLayout {

    private static final long ANIMATION_DURATION = 250;

    private View dimView;
    private View sheetView;
    private boolean peekOnDismiss;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Whether an expanded sheet goes back to its peeked state before dismissing; this sheet has
     * no peeked state, so it is only kept.
     */
    public void setPeekOnDismiss(boolean peekOnDismiss) {
        this.peekOnDismiss = peekOnDismiss;
    }

    /**
     * Replaces any sheet already shown.
     */
    public void showWithSheetView(View view) {
        if (sheetView != null) {
            removeView(sheetView);
        }
        if (dimView == null) {
            dimView = new View(getContext());
            dimView.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
            dimView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissSheet();
                }
            });
        }
        if (dimView.getParent() == null) {
            addView(dimView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dimView.setAlpha(0f);
        }
        ViewCompat.animate(dimView).alpha(1f).setDuration(ANIMATION_DURATION).start();

        sheetView = view;
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        addView(view, params);
        view.setTranslationY(getHeight());
        ViewCompat.animate(view).translationY(0).setDuration(ANIMATION_DURATION).start();
    }

    public void dismissSheet() {
        if (sheetView == null) {
            return;
        }
        final View sheet = sheetView;
        sheetView = null;
        ViewCompat.animate(sheet).translationY(getHeight()).setDuration(ANIMATION_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                removeView(sheet);
            }
        }).start();
        ViewCompat.animate(dimView).alpha(0f).setDuration(ANIMATION_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                removeView(dimView);
            }
        }).start();
    }
}
