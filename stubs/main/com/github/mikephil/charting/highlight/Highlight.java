// Stand-in for MPAndroidChart (not served by the registry): only the members this app calls.
package com.github.mikephil.charting.highlight;

/** A highlighted value (the app only ever clears highlights). */
public class Highlight {
}
