// Stand-in for jungly GridPasswordView (com.jungly.gridpasswordview), which no registry serves: only the members this app calls.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.util.TypedValue;

public class Util {

    /**
     * dp to whole pixels for the context's screen density, e.g. 16 dp at density 3 is 48 px.
     */
    public static int dp2px(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
