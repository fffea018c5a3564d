/*
 * Tracks focus through onFocusEvent and, while the field is focused, watches the keyboard's
 * visibility. Once the keyboard has been seen open, its closing clears focus. The focus and
 * keyboard flags are remembered for each composed use of the modifier.
 */
package app.ui.modifier

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalFocusManager

/**
 * Clears the field's focus when the keyboard it opened is dismissed, and runs [onFocusCleared]
 * each time the field loses focus.
 */
@OptIn(ExperimentalLayoutApi::class)
fun Modifier.clearFocusOnKeyboardDismiss(onFocusCleared: () -> Any?): Modifier = composed {
    var isFocused by remember { mutableStateOf(false) }
    var keyboardShown by remember { mutableStateOf(false) }
    if (isFocused) {
        val imeVisible = WindowInsets.isImeVisible
        val focusManager = LocalFocusManager.current
        // Restarts on each change of imeVisible. The keyboardShown flag keeps focus from being
        // cleared when the field gains focus before its keyboard has appeared.
        LaunchedEffect(imeVisible) {
            if (imeVisible) keyboardShown = true else if (keyboardShown) focusManager.clearFocus()
        }
    }
    onFocusEvent {
        // Focus events can repeat the same state. Comparing first means the callback runs only on
        // a change to unfocused.
        if (isFocused != it.isFocused) {
            isFocused = it.isFocused
            // Gaining focus resets keyboardShown, so a keyboard seen during an earlier focus does
            // not count toward clearing this one.
            if (isFocused) keyboardShown = false else onFocusCleared()
        }
    }
}
