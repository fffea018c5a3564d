/*
 * Holds either a scaffold's content or an animated panel's state, and renders one of them when
 * invoked with a Composer and an int mask. Kind 0 draws a Scaffold whose content is a keyed
 * composable lambda that wraps the stored slot and string. Kind 1 shows the stored state, action
 * and ClickAction inside AnimatedVisibility, sliding in and out, with the two offset actions
 * remembered across recompositions. Both branches skip their body when the low two bits of the
 * mask equal 2 and the composer reports that it is skipping.
 */
package app.ui.compose;

import material.ScaffoldKt;

import androidx.compose.runtime.Composer;

import base.Unit;
import runtime.ComposerImpl;
import runtime.ComposerEmpty;
import runtime.MutableValue;
import coroutines.ConstantAction;
import lambdas.ComposableLambdaKt;
import transitions.TransitionDefaults;
import transitions.EnterTransition;
import slides.SlideContent;
import androidx.compose.animation.AnimatedVisibilityKt;
import functions.ChartAction;
import functions.ClickAction;
import functions.ComposableSlot;

public final class ScaffoldComposable implements ComposableSlot {

    // Selects which composable invoke() renders
    public final int kind;
    public final ClickAction state;
    public final boolean enabled;
    public final Object first;
    public final Object second;

    public ScaffoldComposable(ClickAction state, boolean enabled, ComposableSlot first, String second) {
        this.kind = 0;
        this.state = state;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
    }

    public ScaffoldComposable(boolean enabled, MutableValue first, ChartAction second, ClickAction state) {
        this.kind = 1;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.state = state;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        switch (kind) {
            case 0: {
                // Only the low two bits matter: b 6 gives 2 and may skip, while b 3 gives 3 and
                // always renders.
                int scaffoldFlags = ((Number) b).intValue() & 3;
                if (scaffoldFlags == 2 && ((ComposerImpl) composer).skipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // state is passed as the Scaffold's first argument and enabled as its third,
                    // and the content lambda is created under a fixed key.
                    ScaffoldKt.Scaffold(state, null, enabled, null, null, null, null,
                        ComposableLambdaKt.composableLambda(1836139361, new SlotContent(0,
                            (ComposableSlot) first, (String) second), composer), composer,
                        805306368, 506);
                }
                return Unit.INSTANCE;
            }
            default: {
                int scaffoldFlags = ((Number) b).intValue() & 3;
                if (scaffoldFlags == 2 && ((ComposerImpl) composer).skipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The group brackets a remember step: on the first composition rememberedValue
                    // returns the empty marker, so a new action is built and stored, and later
                    // passes reuse the stored one.
                    composerImpl.startReplaceableGroup(-1627510464);
                    Object slideInOffset = composerImpl.rememberedValue();
                    if (slideInOffset == ComposerEmpty.value) {
                        slideInOffset = new ConstantAction(27);
                        composerImpl.updateRememberedValue(slideInOffset);
                    }
                    ChartAction slideInAction = (ChartAction) slideInOffset;
                    composerImpl.endReplaceableGroup(false);
                    // The slide-in is combined with the default enter transition, and the
                    // slide-out below is combined with the default exit transition.
                    EnterTransition enterTransition = TransitionDefaults.slideInFrom(slideInAction).plus(TransitionDefaults.enterDefaults(null, 3));
                    // A second group with its own key remembers the slide-out action in the same
                    // way; opening the two groups in this fixed order keeps each remembered value
                    // in its own slot.
                    composerImpl.startReplaceableGroup(-1627507840);
                    Object slideOutOffset = composerImpl.rememberedValue();
                    if (slideOutOffset == ComposerEmpty.value) {
                        slideOutOffset = new ConstantAction(28);
                        composerImpl.updateRememberedValue(slideOutOffset);
                    }
                    ChartAction slideOutAction = (ChartAction) slideOutOffset;
                    composerImpl.endReplaceableGroup(false);
                    // Visibility is driven by enabled, and the content is a keyed lambda over the
                    // stored state, action and ClickAction.
                    AnimatedVisibilityKt.AnimatedVisibility(enabled, null, enterTransition,
                        TransitionDefaults.slideOutTo(slideOutAction).plus(TransitionDefaults.exitDefaults(null, 3)),
                        null, ComposableLambdaKt.composableLambda(322498867,
                            new SlideContent((MutableValue) first, (ChartAction) second, state, 2), composerImpl),
                        composerImpl, 200064, 18);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
