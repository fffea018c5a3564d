/*
 * Renders one of three composable layouts from untyped constructor fields. Each field is cast to
 * its expected type only inside the chosen branch, so a mismatched argument fails with a
 * ClassCastException during composition rather than at construction. The surface variant does not
 * repeat the section layout: it builds a new instance with variant 0, hands over its label,
 * content slots and two click handlers in the same order, and runs it in place. The weekday
 * variant rotates the week to start at a given day, colours each button by whether its day is in a
 * selected set, and gives every button a remembered click handler bound to its day.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.common.CallbackLambda
import app.ui.common.ContentLambda
import java.time.DayOfWeek
import java.util.Locale

/**
 * Composable content shared by several call sites; [variant] 0 builds a labelled section with two
 * icon buttons, 1 wraps that section in a surface and any other value builds a row of weekday buttons.
 */
class ComposeSection(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val callback: Function<*>,
    private val last: Any?,
    private val variant: Int
) : (Composer, Int) -> Unit {
    // The body runs through its compiled form (Composer, changed flags): a class cannot implement
    // a composable function type.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (body as (Composer, Int) -> Unit)(composer, changed)

    @Suppress("UNCHECKED_CAST")
    private val body: @Composable () -> Unit = {
        val companion = Modifier
        when (variant) {
            0 -> {
                val padding = 8f
                // Top padding is 24dp and the other three sides reuse the 8dp value, so the title
                // sits lower than the side and bottom margins.
                val modifier: Modifier = companion.padding(padding.dp, 24.dp, padding.dp, padding.dp)
                Column(modifier, Arrangement.Top, Alignment.Start) {
                    val labelModifier: Modifier = companion.fillMaxWidth().padding(start = 16.dp, bottom = 20.dp)
                    val labelStyle = MaterialTheme.typography.titleMedium
                    // first must be a String here; the label spans the full width with a 16dp
                    // start and 20dp bottom inset, and the second slot is drawn below it.
                    Text(first as String, labelModifier, style = labelStyle)
                    (second as @Composable () -> Unit)()
                    val rowModifier: Modifier = companion.height(40.dp).fillMaxWidth()
                    Row(rowModifier, Arrangement.Start, Alignment.Top) {
                        (third as @Composable () -> Unit)()
                        // The weighted spacer takes all leftover width, which pushes the two text
                        // buttons to the row's end after whatever the third slot draws.
                        Spacer(Modifier.weight(1.0f, true))
                        // callback drives the selectAll button and last drives the selectNone
                        // button; both must be no-argument lambdas in this variant.
                        TextButton(callback as () -> Unit, content = SectionIcons.selectAll)
                        TextButton(last as () -> Unit, content = SectionIcons.selectNone)
                    }
                }
            }
            1 -> {
                val shape = MaterialTheme.shapes.extraLarge
                // Minimum intrinsic width makes the surface only as wide as its content needs
                // instead of filling the parent.
                val modifier: Modifier = companion.width(IntrinsicSize.Min)
                val backgroundShape = MaterialTheme.shapes.extraLarge
                val backgroundModifier: Modifier = modifier.background(MaterialTheme.colorScheme.surface, backgroundShape)
                val label = second as @Composable () -> Unit
                val content = third as @Composable () -> Unit
                val onSelectAllClick = callback as () -> Unit
                val onSelectNoneClick = last as () -> Unit
                Surface(backgroundModifier, shape, tonalElevation = 6.dp) {
                    // Invoking the new instance directly with currentComposer runs the variant 0
                    // body inside this Surface's content.
                    ComposeSection(first as String, label, content, onSelectAllClick, onSelectNoneClick, 0).invoke(currentComposer, 0)
                }
            }
            else -> {
                // Horizontal scrolling lets the seven buttons overflow narrow screens, and
                // rememberScrollState keeps the scroll position across recompositions.
                val modifier: Modifier = companion.fillMaxWidth().horizontalScroll(rememberScrollState())
                    .padding(top = 8.dp)
                Row(modifier, Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally), Alignment.CenterVertically) {
                    // Weekdays ordered so that the given first day comes first.
                    val days = DayOfWeek.values()
                    val startIndex = days.indexOf(first as DayOfWeek)
                    // Example: first is WEDNESDAY at index 2, so drop(2) gives WEDNESDAY through
                    // SUNDAY and take(2) appends MONDAY and TUESDAY.
                    val ordered = days.drop(startIndex) + days.take(startIndex)
                    for (day in ordered) {
                        val selected = (second as Set<*>).contains(day)
                        val baseColors = third as IconButtonColors
                        val colors: IconButtonColors
                        if (selected) {
                            // Selected days get a primary container at 30% alpha with primary
                            // content; IconButtonColors.copy takes the container colour and then
                            // the content colour by position.
                            colors = baseColors.copy(
                                MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
                                MaterialTheme.colorScheme.primary,
                            )
                        } else {
                            val contentColor = baseColors.contentColor
                            // Unselected days keep the base container and content colours
                            // unchanged.
                            colors = baseColors.copy(baseColors.containerColor, contentColor)
                        }
                        val onDayClick = callback as (DayOfWeek) -> Unit
                        // Keying remember on the callback and the day reuses the same click object
                        // across recompositions until either one changes.
                        val onClick = remember(onDayClick, day) { CallbackLambda(13, onDayClick, day) }
                        // last must be a Locale here; it is passed with the day to the button's
                        // content.
                        FilledTonalIconButton(onClick, colors = colors) { ContentLambda(8, last as Locale, day).invoke(currentComposer, 0) }
                    }
                }
            }
        }
    }
}
