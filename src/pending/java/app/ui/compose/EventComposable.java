/*
 * Bundles two captured values with a kind tag, and invoke dispatches on kind to one of eight
 * branches. Six branches treat the first argument as a Composer, one handles a drag with a
 * velocity, and one handles a touch event for a Balloon tooltip. Each branch casts first and
 * second to the types it expects, so the kind and the stored values must agree or the cast fails
 * with ClassCastException. Kinds below 0 or above 6 all reach the default branch, which renders
 * general settings.
 */
package app.ui.compose;

import android.view.MotionEvent;
import android.view.View;

import androidx.compose.runtime.Composer;

import com.skydoves.balloon.Balloon;

import base.Unit;
import lambdas.ComposableLambda;
import models.ItemModel;
import tabs.TabItem;
import app.sheet.GeneralSettingsContentKt;
import app.sheet.NumberUtilsKt;
import app.breaks.PermissionState;
import app.refresh.SettingsViewModel;
import actions.ActionContent;
import actions.ActionContentKt;
import drag.DragScope;
import functions.ChartAction;
import functions.ClickAction;
import functions.ComposableSlot;
import flow.FlowUtils;
import selection.DateTimeAdjust;
import runtime.ComposeUtils;
import app.ui.support.UiSupportKt;

public final class EventComposable implements ComposableSlot {

    // Selects which branch invoke() runs
    public final int kind;
    public final Object first;
    public final Object second;

    public EventComposable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public EventComposable(int unused, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 3 and stores the ActionContent in second and the lambda in first, which are the
     * slots the kind 3 branch reads them from.
     */
    public EventComposable(ActionContent second, ComposableLambda first, int unused) {
        this.kind = 3;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o;
                int flags = ComposeUtils.updateChangedFlags(55);
                FlowUtils.flowHeader((ComposableLambda) first, (ComposableLambda) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o;
                int flags = ComposeUtils.updateChangedFlags(1);
                DateTimeAdjust.adjust((ItemModel) first, (String) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2 receives the drag scope as the first argument and the velocity as the
                // second.
                Float velocity = (Float) o2;
                DragScope scope = (DragScope) o;
                ChartAction callback = (ChartAction) first;
                // The optional callback runs first, with null as its argument, before the drag is
                // forwarded; a null callback is skipped.
                if (callback != null) {
                    callback.invoke(null);
                }
                ((ComposableSlot) second).invoke(velocity, scope);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) o;
                int flags = ComposeUtils.updateChangedFlags(57);
                ActionContent actionContent = (ActionContent) second;
                ComposableLambda composable = (ComposableLambda) first;
                ActionContentKt.showActionContent(actionContent, composable,
                        composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                // Kind 4 receives the view as the first argument and the MotionEvent as the
                // second.
                MotionEvent event = (MotionEvent) o2;
                View view = (View) o;
                Balloon tooltip = (Balloon) second;
                // Unlike the other branches, this one returns whatever Balloon.b returns instead
                // of Unit, so that result reaches the caller of invoke; first is passed as a View
                // ahead of the tooltip.
                return Balloon.b((View) first, tooltip, view, event);
            }
            case 5: {
                Composer composer = (Composer) o;
                int flags = ComposeUtils.updateChangedFlags(1);
                ClickAction clickAction = (ClickAction) first;
                TabItem tabItem = (TabItem) second;
                UiSupportKt.ArchivedListScreen(clickAction, tabItem,
                        composer, flags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) o;
                int flags = ComposeUtils.updateChangedFlags(1);
                PermissionState permissionState = (PermissionState) first;
                ChartAction action = (ChartAction) second;
                NumberUtilsKt.notificationPermissionCard(permissionState, action,
                    composer, flags);
                return Unit.INSTANCE;
            }
            // Any kind not matched above, including 7, lands here, and it expects a
            // SettingsViewModel in first and a ClickAction in second.
            default: {
                Composer composer = (Composer) o;
                int flags = ComposeUtils.updateChangedFlags(1);
                SettingsViewModel viewModel = (SettingsViewModel) first;
                ClickAction clickAction = (ClickAction) second;
                GeneralSettingsContentKt.generalSettingsContent(viewModel, clickAction,
                    composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
