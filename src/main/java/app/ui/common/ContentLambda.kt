package app.ui.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/** Button content; kind 8 is a weekday's short name in [locale] (ComposeSection variant 2). */
class ContentLambda(val kind: Int, val locale: Locale, val value: Any?) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = { Text((value as DayOfWeek).getDisplayName(TextStyle.SHORT, locale)) }

    // The body runs through its compiled form (Composer, changed flags).
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (body as (Composer, Int) -> Unit)(composer, changed)
}
