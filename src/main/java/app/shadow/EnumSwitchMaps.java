/*
 * Builds, at class load, a table from a Layout.Alignment ordinal to a small case number:
 * ALIGN_NORMAL gives 1, ALIGN_OPPOSITE 2 and ALIGN_CENTER 3. Any other ordinal gives 0.
 */
package app.shadow;

import android.text.Layout;

import com.patrykandpatrick.vico.core.common.Position;

public abstract class EnumSwitchMaps {
    public static final int[] alignmentSwitchMap;

    static {
        int[] horizontal = new int[Position.Horizontal.values().length];
        try {
            horizontal[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            horizontal[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            horizontal[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        int[] vertical = new int[Position.Vertical.values().length];
        try {
            vertical[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            vertical[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            vertical[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Sized from values(), so every ordinal present at runtime falls inside the array.
        int[] alignment = new int[Layout.Alignment.values().length];
        // Each entry sits in its own try, so a constant missing at runtime raises
        // NoSuchFieldError, leaves its slot at 0 and does not stop the rest.
        try {
            alignment[Layout.Alignment.ALIGN_NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            alignment[Layout.Alignment.ALIGN_OPPOSITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            alignment[Layout.Alignment.ALIGN_CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        alignmentSwitchMap = alignment;
    }
}
