// Stand-in for MPAndroidChart (not served by the registry): only the members this app calls.
package com.github.mikephil.charting.components;

/** The chart's description text; this stand-in draws none, so only its switch exists. */
public class Description extends ComponentBase {
}
