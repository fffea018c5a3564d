// Serializers of the Java settings classes, which the serialization plugin does not see. Each
// writes every field by name; reading starts from the class's defaults and takes the fields found.
package app.breaks

import java.time.DayOfWeek
import kotlinx.datetime.serializers.DayOfWeekSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Writes streak and lastWorkEndTime by descriptor index. Reading fills whichever fields arrive and
 * passes a mask of the indexes found to LongBreakData's constructor, ahead of the values.
 */
object LongBreakDataSerializer : KSerializer<LongBreakData> {
    override val descriptor = buildClassSerialDescriptor("app.breaks.LongBreakData") {
        element<Int>("streak")
        element<Long>("lastWorkEndTime")
    }

    override fun serialize(encoder: Encoder, value: LongBreakData) = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, value.streak)
        encodeLongElement(descriptor, 1, value.lastWorkEndTime)
    }

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        // Bit 0 marks streak and bit 1 lastWorkEndTime, so a stream with only lastWorkEndTime
        // gives mask 2 and leaves streak at 0.
        var mask = 0
        var streak = 0
        var lastWorkEndTime = 0L
        // Reads until decodeElementIndex returns an index outside the cases, which includes the
        // end-of-structure marker.
        while (true) {
            val i = decodeElementIndex(descriptor)
            when (i) {
                0 -> streak = decodeIntElement(descriptor, i)
                1 -> lastWorkEndTime = decodeLongElement(descriptor, i)
                else -> break
            }
            mask = mask or (1 shl i)
        }
        LongBreakData(mask, streak, lastWorkEndTime)
    }
}

/**
 * Nine fields, each written at its descriptor index: four floats, the int fontWeight at index 3,
 * and four flags at 5 to 8.
 */
object TimerStyleDataSerializer : KSerializer<TimerStyleData> {
    override val descriptor = buildClassSerialDescriptor("app.breaks.TimerStyleData") {
        element<Float>("minSize")
        element<Float>("maxSize")
        element<Float>("fontSize")
        element<Int>("fontWeight")
        element<Float>("currentScreenWidth")
        element<Boolean>("minutesOnly")
        element<Boolean>("showStatus")
        element<Boolean>("showStreak")
        element<Boolean>("showBreakBudget")
    }

    override fun serialize(encoder: Encoder, value: TimerStyleData) = encoder.encodeStructure(descriptor) {
        encodeFloatElement(descriptor, 0, value.minSize)
        encodeFloatElement(descriptor, 1, value.maxSize)
        encodeFloatElement(descriptor, 2, value.fontSize)
        encodeIntElement(descriptor, 3, value.fontWeight)
        encodeFloatElement(descriptor, 4, value.currentScreenWidth)
        encodeBooleanElement(descriptor, 5, value.minutesOnly)
        encodeBooleanElement(descriptor, 6, value.showStatus)
        encodeBooleanElement(descriptor, 7, value.showStreak)
        encodeBooleanElement(descriptor, 8, value.showBreakBudget)
    }

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        var mask = 0
        // Indexed directly by descriptor index, so slot 3 is never written, because index 3 is the
        // int fontWeight.
        val floats = FloatArray(5)
        var fontWeight = 0
        // Also indexed by descriptor index, so slots 0 to 4 stay false and only 5 to 8 carry
        // flags.
        val flags = BooleanArray(9)
        while (true) {
            val i = decodeElementIndex(descriptor)
            when (i) {
                0, 1, 2, 4 -> floats[i] = decodeFloatElement(descriptor, i)
                3 -> fontWeight = decodeIntElement(descriptor, i)
                5, 6, 7, 8 -> flags[i] = decodeBooleanElement(descriptor, i)
                else -> break
            }
            // Same bit scheme as the other masked readers: reading only fontSize (index 2) and
            // showStatus (index 6) gives mask 4 + 64 = 68.
            mask = mask or (1 shl i)
        }
        TimerStyleData(mask, floats[0], floats[1], floats[2], fontWeight, floats[4], flags[5], flags[6], flags[7], flags[8])
    }
}

/**
 * Writes the theme with ThemePreference's serializer, then seven booleans at indexes 1 to 7 and an
 * int at 8. Reading starts from a default UiSettings, so any field missing from the JSON keeps the
 * default's value.
 */
object UiSettingsSerializer : KSerializer<UiSettings> {
    @Suppress("UNCHECKED_CAST")
    private val theme = ThemePreference.Companion.serializer() as KSerializer<ThemePreference>

    /**
     * The serial name and the element names field0 to field8 are what the JSON carries, so
     * changing them leaves stored settings unread.
     */
    override val descriptor = buildClassSerialDescriptor("app.breaks.BreakSettings") {
        element("field0", theme.descriptor)
        for (n in 1..7) element<Boolean>("field$n")
        element<Int>("field8")
    }

    override fun serialize(encoder: Encoder, value: UiSettings) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, theme, value.theme)
        // doNotDisturb sits sixth in this array and so is written at index 6; deserialize must
        // read the flags back into the constructor in this same order.
        val flags = booleanArrayOf(value.field1, value.field2, value.field3, value.field4, value.field5, value.doNotDisturb, value.field7)
        flags.forEachIndexed { n, flag -> encodeBooleanElement(descriptor, n + 1, flag) }
        encodeIntElement(descriptor, 8, value.field8)
    }

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        val d = UiSettings()
        var field0 = d.theme
        // Slot 0 is a placeholder, so slot n holds element n; each slot starts at the default's
        // value.
        val f = booleanArrayOf(false, d.field1, d.field2, d.field3, d.field4, d.field5, d.doNotDisturb, d.field7)
        var field8 = d.field8
        while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                0 -> field0 = decodeSerializableElement(descriptor, i, theme)
                in 1..7 -> f[i] = decodeBooleanElement(descriptor, i)
                8 -> field8 = decodeIntElement(descriptor, i)
                else -> break
            }
        }
        // f[1] to f[7] line up with indexes 1 to 7 as written, f[6] being doNotDisturb.
        UiSettings(field0, f[1], f[2], f[3], f[4], f[5], f[6], f[7], field8)
    }
}

/**
 * Writes type, range, field2 and showBreaks at indexes 0 to 3. Reading starts from
 * StatsSettings(), so missing keys keep its defaults.
 */
object StatsSettingsSerializer : KSerializer<StatsSettings> {
    override val descriptor = buildClassSerialDescriptor("app.breaks.ProgressData") {
        element("field0", StatsType.serializer().descriptor)
        element("field1", StatsRange.serializer().descriptor)
        element("field2", StatsRange.serializer().descriptor)
        element<Boolean>("field3")
    }

    override fun serialize(encoder: Encoder, value: StatsSettings) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, StatsType.serializer(), value.type)
        encodeSerializableElement(descriptor, 1, StatsRange.serializer(), value.range)
        encodeSerializableElement(descriptor, 2, StatsRange.serializer(), value.field2)
        encodeBooleanElement(descriptor, 3, value.showBreaks)
    }

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        val d = StatsSettings()
        var type = d.type
        var range = d.range
        var field2 = d.field2
        var showBreaks = d.showBreaks
        while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                0 -> type = decodeSerializableElement(descriptor, i, StatsType.serializer())
                1 -> range = decodeSerializableElement(descriptor, i, StatsRange.serializer())
                2 -> field2 = decodeSerializableElement(descriptor, i, StatsRange.serializer())
                3 -> showBreaks = decodeBooleanElement(descriptor, i)
                else -> break
            }
        }
        StatsSettings(type, range, field2, showBreaks)
    }
}

/**
 * Writes the chosen days as a set through the kotlinx-datetime day-of-week serializer and the time
 * as secondOfDay; for example 9:30 is 9 × 3600 + 30 × 60 = 34200. Missing fields fall back to
 * Reminder(), which has no days and second 0.
 */
object ReminderSerializer : KSerializer<Reminder> {
    private val days = SetSerializer(DayOfWeekSerializer)

    override val descriptor = buildClassSerialDescriptor("app.breaks.BreakRecord") {
        element("days", days.descriptor)
        element<Int>("secondOfDay")
    }

    override fun serialize(encoder: Encoder, value: Reminder) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, days, value.days)
        encodeIntElement(descriptor, 1, value.secondOfDay)
    }

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        val d = Reminder()
        var selected: Set<DayOfWeek> = d.days
        var secondOfDay = d.secondOfDay
        while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                0 -> selected = decodeSerializableElement(descriptor, i, days)
                1 -> secondOfDay = decodeIntElement(descriptor, i)
                else -> break
            }
        }
        Reminder(selected, secondOfDay)
    }
}

/**
 * A single string field. Reading keeps the last value found at index 0 and stops at the first
 * other index.
 */
object StreakDataSerializer : KSerializer<StreakData> {
    override val descriptor = buildClassSerialDescriptor("app.breaks.StreakData") {
        element<String>("value")
    }

    override fun serialize(encoder: Encoder, value: StreakData) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.value)
    }

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        var value = ""
        while (decodeElementIndex(descriptor) == 0) value = decodeStringElement(descriptor, 0)
        StreakData(value)
    }
}

/**
 * Seven fields, encoded in SessionData's constructor order.
 */
object SessionDataSerializer : KSerializer<SessionData> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.breaks.SessionData") {
        element<Long>("timestamp")
        element<Long>("duration")
        element<Long>("interruptions")
        element<String>("label")
        element<String>("notes")
        element<Boolean>("isWork")
        element<Boolean>("isArchived")
    }

    override fun serialize(encoder: Encoder, value: SessionData) = encoder.encodeStructure(descriptor) {
        encodeLongElement(descriptor, 0, value.timestamp)
        encodeLongElement(descriptor, 1, value.duration)
        encodeLongElement(descriptor, 2, value.interruptions)
        encodeStringElement(descriptor, 3, value.label)
        encodeStringElement(descriptor, 4, value.notes)
        encodeBooleanElement(descriptor, 5, value.isWork)
        encodeBooleanElement(descriptor, 6, value.isArchived)
    }

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        // Indexes 0 to 2 land directly in longs. Strings and flags are shifted down by 3 and 5 to
        // index their own arrays.
        val longs = LongArray(3)
        val texts = arrayOf("", "")
        // If isWork is absent it reads as true, and isArchived as false.
        val flags = booleanArrayOf(true, false)
        while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                0, 1, 2 -> longs[i] = decodeLongElement(descriptor, i)
                3, 4 -> texts[i - 3] = decodeStringElement(descriptor, i)
                5, 6 -> flags[i - 5] = decodeBooleanElement(descriptor, i)
                else -> break
            }
        }
        SessionData(longs[0], longs[1], longs[2], texts[0], texts[1], flags[0], flags[1])
    }
}
