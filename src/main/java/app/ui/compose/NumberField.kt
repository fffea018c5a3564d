/*
 * Draws a single-line numeric text field whose text lives in valueState, which the caller owns.
 * Each edit goes through a ValueUpdater. The updater drops proposals that are not digits or are
 * too long, clamps the number between minimum and limit, writes the result back to valueState, and
 * reports emptiness and the number through the two callbacks. A MultiAction of kind 0 is handed to
 * clearFocusOnKeyboardDismiss so that storedValue can be put back into the field. Input is
 * accepted only when both enabled and focusable are true.
 */
package app.ui.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.theme.SurfaceTheme
import app.ui.actions.ComposableSlot
import app.ui.modifier.clearFocusOnKeyboardDismiss

/**
 * Every input is a field, so one instance can be invoked as a composable slot. focusRequester is
 * attached to the field, and interactionSource is forwarded to BasicTextField.
 */
class NumberField(
    val enabled: Boolean,
    val focusable: Boolean,
    val theme: SurfaceTheme,
    val borderColor: Color,
    val focusRequester: FocusRequester,
    val restoreOnFocusLoss: Boolean,
    val valueState: MutableState<TextFieldValue>,
    val storedValue: Int?,
    val limit: Int,
    val minimum: Int,
    val onEmptyChange: (Boolean) -> Unit,
    val onValueChange: (Int) -> Unit,
    val interactionSource: MutableInteractionSource,
) : ComposableSlot {

    @Composable
    override fun invoke() {
        val fieldValue = valueState.value
        // A field that is enabled but not focusable is still drawn but takes no input.
        val inputEnabled = enabled && focusable
        val cursorBrush = SolidColor(MaterialTheme.colorScheme.primary)
        val textStyle = MaterialTheme.typography.titleLarge.copy(color = theme.accentColor)
        // The keyboard is always numeric with a Done action.
        val keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
        )
        // The border is drawn on the outer bounds before padding is applied, so the 8 dp padding
        // insets only the text inside the outline.
        val modifier = Modifier
            .defaultMinSize(32.dp, 64.dp)
            .border(1.dp, borderColor, MaterialTheme.shapes.medium)
            .clip(RoundedCornerShape(8.dp))
            .padding(8.dp)
            .focusRequester(focusRequester)
        // Writes the stored value back into the field once focus is cleared.
        val onFocusCleared = remember(restoreOnFocusLoss, valueState, storedValue) {
            // The stored value is written only when restoreOnFocusLoss is true.
            MultiAction(0, storedValue, valueState, restoreOnFocusLoss)
        }
        val fieldModifier = modifier.clearFocusOnKeyboardDismiss(onFocusCleared)
        // The inputs are remember keys, so the same updater is reused across recompositions until
        // a bound, callback or the state itself changes.
        val updater = remember(limit, minimum, onEmptyChange, valueState, onValueChange) {
            ValueUpdater(limit, minimum, onEmptyChange, onValueChange, valueState)
        }

        // The value is read from valueState on each recomposition, so the text changes only after
        // the updater writes it back. Rejected input leaves the field as it was.
        BasicTextField(
            value = fieldValue,
            onValueChange = updater,
            modifier = fieldModifier,
            enabled = inputEnabled,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            singleLine = true,
            interactionSource = interactionSource,
            cursorBrush = cursorBrush,
        )
    }
}
