/*
 * Converts BreakBudgetData to and from a three-field structure. The budget goes out as a kotlin
 * Duration built from its millisecond count and comes back as whole milliseconds, so 600000 ms is
 * written as PT10M and read back as 600000. Reading also passes a bitmask of the fields found to
 * the constructor.
 */
package app.breaks

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The break budget as JSON: `breakBudget` is a kotlin.time.Duration (ISO text such as "PT10M");
 * BreakBudgetData holds it in milliseconds, as its Java code cannot read a Duration.
 */
object BreakBudgetDataSerializer : KSerializer<BreakBudgetData> {
    override val descriptor = buildClassSerialDescriptor("app.breaks.BreakBudgetData") {
        element<Duration>("breakBudget")
        element<Long>("breakBudgetStart")
        element<Boolean>("isAccumulating")
    }

    override fun serialize(encoder: Encoder, value: BreakBudgetData) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, Duration.serializer(), value.breakBudget.milliseconds)
        encodeLongElement(descriptor, 1, value.breakBudgetStart)
        encodeBooleanElement(descriptor, 2, value.isAccumulating)
    }

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        // Bit i is set for each index read, so a stream holding only breakBudget and
        // isAccumulating gives mask 1 + 4 = 5, with start left at 0.
        var mask = 0
        var budget = 0L
        var start = 0L
        var accumulating = false
        while (true) {
            // Any index other than 0 to 2, including the decoder's end-of-structure marker, ends
            // the loop through the else branch.
            val i = decodeElementIndex(descriptor)
            when (i) {
                // inWholeMilliseconds drops any part of the decoded duration below one
                // millisecond.
                0 -> budget = decodeSerializableElement(descriptor, i, Duration.serializer()).inWholeMilliseconds
                1 -> start = decodeLongElement(descriptor, i)
                2 -> accumulating = decodeBooleanElement(descriptor, i)
                else -> break
            }
            mask = mask or (1 shl i)
        }
        BreakBudgetData(mask, budget, start, accumulating)
    }
}
