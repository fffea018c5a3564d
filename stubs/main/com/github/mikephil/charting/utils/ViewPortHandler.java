// Stand-in for MPAndroidChart (not served by the registry): only the members this app calls.
package com.github.mikephil.charting.utils;

/** The chart's drawing area; passed to formatters, which the app's ignore. */
public class ViewPortHandler {
}
