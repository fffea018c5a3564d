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

class SearchField(
    val enabled: Boolean,
    val focusable: Boolean,
    val shape: SurfaceTheme,
    val borderColor: Color,
    val text: FocusRequester,
    val singleLine: Boolean,
    val valueState: MutableState<TextFieldValue>,
    val maxLength: Int?,
    val keyboardType: Int,
    val imeAction: Int,
    val onValueChange: (Boolean) -> Unit,
    val onSearch: (Int) -> Unit,
    val interaction: MutableInteractionSource,
) : ComposableSlot {

    @Composable
    override fun invoke() {
        val snap = valueState.value
        // The field accepts input only when it is both enabled and focusable.
        val ok = enabled && focusable
        val cursorBrush = SolidColor(MaterialTheme.colorScheme.primary)
        val textStyle = MaterialTheme.typography.titleLarge.copy(color = shape.accentColor)
        // The keyboard is always numeric with a Done action, whatever keyboardType and imeAction
        // hold, because those two ints serve as the updater's limit and minimum.
        val keyOpts = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
        )
        val start = Modifier
            .defaultMinSize(32.dp, 64.dp)
            .border(1.dp, borderColor, MaterialTheme.shapes.medium)
            .clip(RoundedCornerShape(8.dp))
            .padding(8.dp)
            .focusRequester(text)
        // Writes the stored value back into the field once focus is cleared.
        val onFocusCleared = remember(singleLine, valueState, maxLength) {
            // The remembered value is written only when singleLine is true.
            MultiAction(0, maxLength, valueState, singleLine)
        }
        val late = start.clearFocusOnKeyboardDismiss(onFocusCleared)
        // keyboardType is passed as the updater's limit and imeAction as its minimum.
        val upd = remember(keyboardType, imeAction, onValueChange, valueState, onSearch) {
            ValueUpdater(keyboardType, imeAction, onValueChange, onSearch, valueState)
        }

        BasicTextField(
            value = snap,
            onValueChange = upd,
            modifier = late,
            enabled = ok,
            textStyle = textStyle,
            keyboardOptions = keyOpts,
            singleLine = true,
            interactionSource = interaction,
            cursorBrush = cursorBrush,
        )
    }
}
