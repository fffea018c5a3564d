/*
 * Captures a text field item's model, strings, callback, enabled flag and defaults mask so that
 * invoke, given a Composer, renders ItemsComposables.itemText with them; the second argument is
 * ignored and Unit is returned.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import models.ItemModel;
import runtime.ComposeUtils;
import base.Unit;
import components.ItemsComposables;
import functions.ClickAction;
import functions.ComposableSlot;

public final class TextFieldWrapper implements ComposableSlot {

    public final ItemModel model;
    public final String text;
    public final String label;
    public final String placeholder;
    public final ClickAction callback;
    public final boolean enabled;
    public final int defaults;

    public TextFieldWrapper(ItemModel model, String text, String label, String placeholder,
                            ClickAction callback, boolean enabled, int changed, int defaults) {
        this.model = model;
        this.text = text;
        this.label = label;
        this.placeholder = placeholder;
        this.callback = callback;
        this.enabled = enabled;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;

        Unit result = Unit.INSTANCE;
        // Unlike the wrappers that store a changed mask, this one always builds its flags from the
        // constant 1.
        int flags = ComposeUtils.updateChangedFlags(1);
        String text = this.text;
        String label = this.label;
        String placeholder = this.placeholder;
        ClickAction callback = this.callback;
        boolean enabled = this.enabled;
        int defaults = this.defaults;
        // model is read last but passed first, ahead of the three strings.
        ItemModel model = this.model;
        ItemsComposables.itemText(model, text, label, placeholder, callback, enabled,
            composer, flags, defaults);
        return result;
    }
}
