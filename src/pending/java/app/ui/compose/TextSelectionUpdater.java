/*
 * Runs as a two-argument coroutine body that rewrites the selection of a text field held in one
 * mutable state, based on a boolean held in another. invoke builds a fresh copy bound to the given
 * continuation and runs its body at once. The body finishes in one step without suspending.
 */
package app.ui.compose;

import base.Unit;
import continuations.Continuation;
import intrinsics.CoroutineSingletons;
import coroutines.CoroutineScope;
import suspending.SuspendLambda;
import runtime.MutableValue;
import textinput.TextFieldValue;
import app.util.Helpers;
import app.ui.support.UiSupportKt;
import functions.ComposableSlot;

public final class TextSelectionUpdater extends SuspendLambda implements ComposableSlot {

    public final MutableValue selectionState;
    public final MutableValue textState;

    public TextSelectionUpdater(MutableValue selectionState, MutableValue textState, Continuation continuation) {
        super(2, continuation);
        this.selectionState = selectionState;
        this.textState = textState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy shares the same two state holders and is bound to the given continuation.
        return new TextSelectionUpdater(selectionState, textState, continuation);
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Object result = create((CoroutineScope) a, (Continuation) b);
        Unit unit = Unit.INSTANCE;
        ((TextSelectionUpdater) result).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiSupportKt.throwIfFailed(result);

        // Select the whole text while editing, otherwise collapse the selection to the start
        boolean isEditing = (Boolean) selectionState.getValue();
        MutableValue textState = this.textState;
        // isEditing was unboxed from selectionState, so that state must hold a non-null Boolean.
        // For the text "hello" while editing, the length is 5 and the range packs 0 and 5; when
        // not editing, both ends are 0.
        int textLength = isEditing ? ((TextFieldValue) textState.getValue()).annotated.text.length() : 0;
        TextFieldValue textFieldValue = (TextFieldValue) textState.getValue();
        textState.setValue(TextFieldValue.copy(textFieldValue, null, Helpers.packRange(0, textLength), 5));

        return Unit.INSTANCE;
    }
}
