/*
 * Hosts a dialog's Compose content in an Android view, centering its one child and adjusting
 * insets and window size to it. Content invokes the lambda held in content, which starts as
 * DialogContentHolder.contentLambda. usePlatformDefaultWidth and decorFitsSystemWindows steer
 * measuring and insets; the measure pass may switch the window to MATCH_PARENT when content
 * outgrows a WRAP_CONTENT height, and layout then places the child by its measured size.
 */
package ui.window;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import app.platform.ComposeViewBase;
import app.runtime.ComposeUtils;
import app.runtime.ComposerState;
import app.runtime.StateHolder;
import app.view.InsetsListener;
import app.view.InsetsValue;
import app.view.ViewHelper;
import app.view.ViewListeners;
import app.view.animation.InsetsAnimationCallback;

import java.lang.reflect.Field;

public final class DialogLayout extends ComposeViewBase implements InsetsListener {
    public boolean usePlatformDefaultWidth;
    public boolean decorFitsSystemWindows;
    public boolean setLayoutCalled;
    public boolean shouldCreateCompositionOnAttachedToWindow;
    public final Window window;
    public final StateHolder content = ComposeUtils.stateOf(DialogContentHolder.contentLambda);

    public DialogLayout(Context context, Window window) {
        super(context);
        this.window = window;
        Field field = ViewHelper.cachedField;
        ViewListeners.setInsetsListener(this, this);
        ViewHelper.setAnimationCallback(this, new InsetsAnimationCallback(this, 1));
    }

    @Override
    public final void Content(Composer composer, int i) {
        ComposerState composerFieldUse = (ComposerState) composer;
        // startGroup and endGroup must stay paired around the content call; the slot receives 0 as
        // its changed mask.
        composerFieldUse.startGroup(1735448596);
        ((Function2) this.content.getValue()).invoke(composerFieldUse, (Integer) 0);
        composerFieldUse.endGroup(false);
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateCompositionOnAttachedToWindow;
    }

    @Override
    public final InsetsValue onApplyInsets(View view, InsetsValue insets) {
        // With decorFitsSystemWindows true the insets pass through unchanged. Otherwise each gap
        // is measured: width 1000 with the child's right edge at 900 gives right = 100. Negative
        // gaps clamp to 0, and all-zero gaps return the original insets.
        if (!this.decorFitsSystemWindows) {
            // shrink the insets by the space the content leaves free on each side
            View child = getChildAt(0);
            int left = Math.max(0, child.getLeft());
            int top = Math.max(0, child.getTop());
            int right = Math.max(0, getWidth() - child.getRight());
            int bottom = Math.max(0, getHeight() - child.getBottom());
            if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                return insets.impl.inset(left, top, right, bottom);
            }
        }
        return insets;
    }

    @Override
    public final void internalOnLayout$ui_release(boolean changed, int l, int t, int r, int b) {
        View popupContentView = getChildAt(0);
        if (popupContentView == null) {
            return;
        }
        int popupWidth = popupContentView.getMeasuredWidth();
        int popupHeight = popupContentView.getMeasuredHeight();
        int parentLeft = getPaddingLeft();
        // Centers the child inside the padded area: for l = 0, r = 1000, a child 600 wide and
        // padding 20 each side, (1000 - 600 - 40) / 2 = 180, so the child spans 200 to 800.
        int parentWidth = (((r - l) - popupWidth) - (getPaddingRight() + parentLeft)) / 2;
        int parentTop = getPaddingTop();
        int parentHeight = (((b - t) - popupHeight) - (getPaddingBottom() + parentTop)) / 2;
        popupContentView.layout(parentLeft + parentWidth, parentTop + parentHeight, parentLeft + parentWidth + popupWidth, parentTop + parentHeight + popupHeight);
    }

    @Override
    public final void internalOnMeasure$ui_release(int widthMeasureSpec, int heightMeasureSpec) {
        View popupContentView = getChildAt(0);
        if (popupContentView == null) {
            super.internalOnMeasure$ui_release(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int maxWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        int maxHeightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST and -2 is WRAP_CONTENT. In that case, with both
        // flags false, the child may measure one pixel past maxHeight so the check below can see
        // an overflow: maxHeight 800 with no padding lets the child reach 801.
        int availableHeight = maxHeightMode == Integer.MIN_VALUE && !this.usePlatformDefaultWidth && !this.decorFitsSystemWindows && this.window.getAttributes().height == -2 ? maxHeight + 1 : maxHeight;
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int testHorizontalPadding = Math.max(0, maxWidth - horizontalPadding);
        int testVerticalPadding = Math.max(0, availableHeight - verticalPadding);
        int widthMeasureSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED (0) spec passes through; otherwise the child gets AT_MOST the size left
        // after padding.
        popupContentView.measure(widthMeasureSpecMode == 0 ? widthMeasureSpec : View.MeasureSpec.makeMeasureSpec(testHorizontalPadding, Integer.MIN_VALUE), maxHeightMode == 0 ? heightMeasureSpec : View.MeasureSpec.makeMeasureSpec(testVerticalPadding, Integer.MIN_VALUE));
        // 1073741824 is MeasureSpec.EXACTLY. AT_MOST takes child plus padding capped at the spec
        // size, EXACTLY takes the spec size, and UNSPECIFIED takes child plus padding.
        setMeasuredDimension(widthMeasureSpecMode == Integer.MIN_VALUE ? Math.min(maxWidth, popupContentView.getMeasuredWidth() + horizontalPadding) : widthMeasureSpecMode == 1073741824 ? maxWidth : popupContentView.getMeasuredWidth() + horizontalPadding, maxHeightMode == Integer.MIN_VALUE ? Math.min(maxHeight, popupContentView.getMeasuredHeight() + verticalPadding) : maxHeightMode == 1073741824 ? maxHeight : popupContentView.getMeasuredHeight() + verticalPadding);
        // Only when both flags are false, the window height is WRAP_CONTENT and child plus padding
        // exceeds maxHeight does the window become MATCH_PARENT (-1) both ways.
        if (this.usePlatformDefaultWidth || this.decorFitsSystemWindows || popupContentView.getMeasuredHeight() + verticalPadding <= maxHeight || this.window.getAttributes().height != -2) {
            return;
        }
        this.window.setLayout(-1, -1);
    }
}
