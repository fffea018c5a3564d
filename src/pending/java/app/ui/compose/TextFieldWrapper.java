package app.ui.compose;

import androidx.compose.runtime.Composer;

import models.ItemModel;
import runtime.ComposeUtils;
import base.Unit;
import components.ItemsComposables;
import functions.ClickAction;
import functions.ComposableSlot;

/**
 * Stores arguments for itemText so the call can be repeated on recomposition.
 */
public final class TextFieldWrapper implements ComposableSlot {

    public final ItemModel first;
    public final String second;
    public final String third;
    public final String fourth;
    public final ClickAction fifth;
    public final boolean sixth;
    public final int seventh;

    public TextFieldWrapper(ItemModel first, String second, String third, String fourth,
                            ClickAction fifth, boolean sixth, int seventh, int eighth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = eighth;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;

        Unit result = Unit.INSTANCE;
        int flags = ComposeUtils.updateChangedFlags(1);
        String text = second;
        String label = third;
        String placeholder = fourth;
        ClickAction callback = fifth;
        boolean enabled = sixth;
        int index = seventh;
        ItemModel decodedState = first;
        // The model comes first in the call even though it is read last here.
        ItemsComposables.itemText(decodedState, text, label, placeholder, callback, enabled,
            composer, flags, index);
        return result;
    }
}
