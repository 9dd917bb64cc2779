// Stand-in for MPAndroidChart 3.0.0-beta1 (com.github.mikephil.charting), which no registry serves: only the members this app calls.
package com.github.mikephil.charting.highlight;

/**
 * A highlighted slice. The app only passes null to clear highlights, so it carries nothing.
 */
public class Highlight {
}
