/*
 * Mutable holder of two flags, active and visible, and two ints, left and top.
 */
package app.ui.intent;

public final class ViewState {
    public boolean active;
    public int left;
    public int top;
    public boolean visible;
}
