// Stand-in for uuzuche lib_zxing (com.uuzuche.lib_zxing), which no registry serves: only the members this app calls.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

/**
 * The library reads the screen size here for its camera preview; without a camera there is
 * nothing to set up.
 */
public class ZXingLibrary {

    public static void initDisplayOpinion(Context context) {
    }
}
