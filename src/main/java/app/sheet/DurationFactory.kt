/*
 * Holds top-level helpers of several kinds: two Compose pieces for the statistics chart and the
 * drift animation, a dark-theme check, an ISO-8601 duration parser, helpers that pack durations
 * into raw Long values, an ACRA notification-action handler, a WorkManager database move, and an
 * offset calculation for sliding panels. The file-level suppression lets the code call internal
 * members of kotlin.time and androidx.work. parseIsoDuration reads each number through
 * parseLongValue, or through a Double for fractional seconds, and adds it to a Duration. The
 * durationOf helpers turn a value and unit into a raw Long, ending in either durationOfNanos or
 * encodeOddDuration.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.sheet

import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.text.format.DateFormat
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.apps.adrcotfas.goodtime.R
import androidx.work.Logger
import androidx.work.impl.WorkDatabasePathHelper
import java.io.File
import java.io.IOException
import java.util.LinkedHashMap
import kotlin.math.roundToLong
import kotlin.time.DurationUnit
import kotlin.time.convertDurationUnit
import kotlin.time.convertDurationUnitOverflow
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.datetime.LocalTime
import org.acra.ACRA
import org.acra.ReportField
import org.acra.config.CoreConfiguration
import org.acra.data.CrashReportData
import org.acra.file.CrashReportPersister
import org.acra.scheduler.SchedulerStarter
import org.acra.util.SystemServices
import org.json.JSONException

// Stores the float's raw bits in both the upper and the lower half of the result.
fun floatToPackedLong(value: Float): Long {
    // For 1.0f the raw bits are 0x3F800000, so the result is 0x3F8000003F800000.
    val bitsFloat = value.toRawBits()
    val bitsLeft = bitsFloat.toLong().shl(32)
    // Without the mask, a float with its sign bit set would sign-extend and fill the upper half
    // with ones, wiping out the copy placed there.
    return bitsLeft or (bitsFloat.toLong() and 0xFFFFFFFFL)
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductiveHoursSection(
    productiveHoursOfTheDay: Map<Int, Float>,
    selectedDay: Int,
    color: Color = MaterialTheme.colorScheme.primary
) {
    val context = LocalContext.current
    // Remembered without keys, so the 24-hour setting is read once, when the section enters
    // composition.
    val isUsing24hFormat = remember {
        DateFormat.is24HourFormat(context)
    }

    var newProductiveHoursOfTheDay = productiveHoursOfTheDay
    // selectedDay is taken as seconds since midnight; for example 21600 gives hour 6.
    // fromSecondOfDay rejects values outside one day.
    val dayHour = LocalTime.fromSecondOfDay(selectedDay).hour

    // Rotate the entries so that they start at the hour the day starts
    val index = productiveHoursOfTheDay.keys.indexOf(dayHour)
    // With keys 0..23 in order and dayHour 6, the entries for 6..23 come first and 0..5 follow;
    // associate keeps insertion order. When the hour is not a key, the map passes through
    // unchanged.
    if (index != -1) {
        newProductiveHoursOfTheDay = productiveHoursOfTheDay
            .asIterable()
            .drop(index)
            .associate { it.toPair() }
            .plus(
                productiveHoursOfTheDay
                    .asIterable()
                    .take(index)
                    .associate { it.toPair() })
    }

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 16.dp)) {
        Text(
            text = stringResource(R.string.stats_productive_hours),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            style = MaterialTheme.typography.labelLarge.copy(color = color, fontWeight = FontWeight.Medium)
        )

        val density = LocalDensity.current
        // Despite the name, this is a Dp: 12 sp converted at the current density, then scaled by
        // 1.5. It serves both as the chart spacing and as the start padding.
        val spacingPx = remember { with(density) { 12.sp.toDp() } * 1.5f }
        // Bars are a sixth of the spacing wide.
        val barWidthPx = remember { spacingPx / 6f }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = spacingPx, top = 24.dp, end = 32.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Providing null turns off the overscroll effect for scrollables inside the chart.
            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                ProductiveHoursChart(
                    map = newProductiveHoursOfTheDay,
                    spacing = spacingPx,
                    barWidth = barWidthPx,
                    color = color,
                    timeFormatIs24Hour = isUsing24hFormat
                )
            }
        }
    }
}

@Composable
fun screensaverDrift(
    isRunning: Boolean,
    noDialogOpen: Boolean,
    baseSize: Float,
    shakeOffset: Animatable<Float, AnimationVector1D>,
) {
    // This scope belongs to the composition, not to the effect, so coroutines launched on it
    // survive effect restarts and are cancelled only when screensaverDrift leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val configuration = LocalConfiguration.current
    val shouldDrift = isRunning && noDialogOpen
    // Kept across recompositions, so the Job reference handed to switchDrift is the same holder on
    // every effect run.
    val driftJob = remember { mutableStateOf<Job?>(null) }

    // The effect restarts only when shouldDrift flips. The other arguments are read at
    // launch, so changing only them does not rerun it.
    LaunchedEffect(shouldDrift) {
        switchDrift(
            isRunning,
            noDialogOpen,
            coroutineScope,
            shakeOffset,
            configuration,
            baseSize,
            driftJob
        )
    }
}

fun parseIsoDuration(isoString: String): kotlin.time.Duration {
    val typeLength = isoString.length
    require(typeLength != 0) { "The string is empty" }

    // The sign is optional; the length check is already guaranteed by the require above.
    val isSigned = typeLength > 0 && (isoString[0] == '+' || isoString[0] == '-')
    val isNegative = isSigned && isoString.isNotEmpty() && isoString[0] == '-'
    var index = if (isSigned) 1 else 0

    // A bare "+" or "-" has nothing after it.
    if (index == typeLength) {
        throw IllegalArgumentException("No components")
    }
    // After the optional sign, the designator P must come next.
    if (isoString[index] != 'P') {
        throw IllegalArgumentException()
    }

    index += 1
    // "P" alone, with no components, is rejected.
    if (index == typeLength) {
        throw IllegalArgumentException()
    }

    // Unit of the previous component; components must come in strictly decreasing unit order.
    var lastMarker: DurationUnit? = null
    var totalDuration = kotlin.time.Duration.ZERO

    var inTimeComponent = false
    while (index < typeLength) {
        when {
            isoString[index] == 'T' -> {
                // The pre-increment steps past the T. A second T, or a T at the end of the string,
                // is rejected.
                if (inTimeComponent || ++index == typeLength) {
                    throw IllegalArgumentException()
                }
                inTimeComponent = true
            }

            else -> {
                // parsing iso value partial, example in "PT70H", we are looking at 70H
                val isoValue = buildString {
                    var length = index
                    // The scan is greedy over digits, signs and dots. In "PT1.5S", starting at
                    // index 3, it collects "1.5" and stops at S.
                    while (length < isoString.length && (isoString[length] in '0'..'9' || isoString[length] in "+-.")) {
                        append(isoString[length])
                        length++
                    }
                }

                if (isoValue.isEmpty()) {
                    throw IllegalArgumentException()
                }

                val isoUnitIndex = index + isoValue.length
                // A number that runs to the end of the string has no unit letter after it.
                if (isoUnitIndex < 0 || isoUnitIndex >= isoString.length) {
                    throw IllegalArgumentException("Missing unit for value $isoValue")
                }

                val isoUnitChar = isoString[isoUnitIndex]
                index = isoUnitIndex + 1
                val isoUnitAbbr: DurationUnit = when {
                    // Before T only D is accepted, so year or month components such as "P1M" are
                    // rejected; after T, M means minutes.
                    !inTimeComponent -> when (isoUnitChar) {
                        'D' -> DurationUnit.DAYS
                        else -> throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $isoUnitChar")
                    }

                    else -> when (isoUnitChar) {
                        'H' -> DurationUnit.HOURS
                        'M' -> DurationUnit.MINUTES
                        'S' -> DurationUnit.SECONDS
                        else -> throw IllegalArgumentException("Invalid duration ISO time unit: $isoUnitChar")
                    }
                }

                // DurationUnit is ordered from NANOSECONDS up to DAYS, so each unit must be
                // strictly smaller than the one before. "PT1H2M" passes, while "PT2M1H" and
                // "PT1H1H" fail.
                require(!(lastMarker != null && lastMarker <= isoUnitAbbr)) {
                    "Unexpected order of duration components"
                }

                lastMarker = isoUnitAbbr

                val dotIndex = isoValue.indexOf('.')
                // Only seconds may carry a fraction. "1.5" splits into "1", giving 1 s, and ".5",
                // giving 0.5 s. Other units go through parseLongValue, which throws on a dot.
                if (isoUnitAbbr == DurationUnit.SECONDS && dotIndex > 0) {
                    val wholePart = isoValue.substring(0, dotIndex)
                    val fractionPart = isoValue.substring(dotIndex)
                    totalDuration += parseLongValue(wholePart).toDuration(isoUnitAbbr)
                    totalDuration += fractionPart.toDouble().toDuration(isoUnitAbbr)
                } else {
                    totalDuration += parseLongValue(isoValue).toDuration(isoUnitAbbr)
                }
            }
        }
    }
    // The sign applies once to the whole total, so "-PT1H30M" gives minus 90 minutes.
    return if (isNegative) -totalDuration else totalDuration
}

fun computeWrappedOffset(
    preAnimOffset: Int,
    animationBound: Int,
    panelWidth: Int,
    isLeftEdge: Boolean
): Int {
    // With panelWidth 100 and preAnimOffset 50: bound 120 gives -20 on the right edge and 0 on the
    // left; bound 30 gives 20 on the right and 50 on the left.
    return when {
        animationBound >= panelWidth -> {
            if (!isLeftEdge) {
                panelWidth - animationBound
            } else {
                0
            }
        }

        ((!isLeftEdge && animationBound <= preAnimOffset) || (isLeftEdge && panelWidth - animationBound > preAnimOffset)) -> {
            if (!isLeftEdge) {
                preAnimOffset - animationBound
            } else {
                preAnimOffset
            }
        }

        else -> {
            // These cases pin the result to an edge, either 0 or panelWidth - animationBound.
            // Otherwise the offset is kept or shifted by the bound.
            if ((isLeftEdge && animationBound > preAnimOffset) || (!isLeftEdge && panelWidth - animationBound <= preAnimOffset)) {
                if (!isLeftEdge) {
                    0
                } else {
                    panelWidth - animationBound
                }
            } else {
                if (isLeftEdge) preAnimOffset - animationBound else preAnimOffset
            }
        }
    }
}

// Raw duration values hold nanoseconds shifted left by one (even) or milliseconds shifted left by one plus one (odd).
internal inline fun Long.encodeOddDuration(): Long = (this shl 1) + 1L

/**
 * 1500 ms becomes 1,500,000,000 ns, stored as 3,000,000,000. The millisecond bound times one
 * million stays inside the nanosecond range that durationOfNanos can shift without losing bits.
 */
internal fun Long.durationOfMillis(): Long =
    if (this in -4611686018426L..4611686018426L) {
        durationOfNanos(this * 1000000)
    } else {
        // The clamp is Long.MAX_VALUE shr 1, so the shift and the added one cannot overflow.
        this.coerceIn(-4611686018427387903L, 4611686018427387903L).encodeOddDuration()
    }

fun handleReportAction(context: Context, intent: Intent) {
    try {
        // The notification is cancelled first, whatever the action turns out to be.
        val systemService = context.getSystemService(Context.NOTIFICATION_SERVICE)
        if (systemService != null) {
            (systemService as NotificationManager).cancel(666)

            when (intent.action) {
                "org.acra.intent.send" -> {
                    // API 33 and later use the typed overload. Older versions cast, yielding null
                    // on a type mismatch.
                    val reportFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getSerializableExtra("REPORT_FILE", File::class.java)
                    } else {
                        intent.getSerializableExtra("REPORT_FILE") as? File
                    }

                    val acraConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getSerializableExtra("acraConfig", CoreConfiguration::class.java)
                    } else {
                        intent.getSerializableExtra("acraConfig") as? CoreConfiguration
                    }

                    // If either extra is missing, the send action does nothing beyond the cancel.
                    if (acraConfig != null && reportFile != null) {
                        val results = RemoteInput.getResultsFromIntent(intent)
                        if (results != null) {
                            val comment = results.getCharSequence("comment")
                            if (!comment.isNullOrEmpty()) {
                                // A failure to merge the comment is only logged, and scheduling
                                // below still runs.
                                try {
                                    val report =
                                        CrashReportData(reportFile.readText())
                                    report.put(
                                        ReportField.USER_COMMENT,
                                        comment.toString()
                                    )
                                    CrashReportPersister().store(report, reportFile)
                                } catch (e: IOException) {
                                    ACRA.log.w(ACRA.LOG_TAG, "User comment not added: ", e)
                                } catch (e: JSONException) {
                                    ACRA.log.w(ACRA.LOG_TAG, "User comment not added: ", e)
                                }
                            }
                        }

                        // Runs whether or not a comment was added.
                        SchedulerStarter(context, acraConfig).scheduleReports(reportFile, false)
                    }
                }

                "org.acra.intent.discard" -> {
                    // listFiles returns null when the directory cannot be listed, which is treated
                    // as no reports.
                    val reportsPendingSend =
                        context.getDir("ACRA-unapproved", Context.MODE_PRIVATE).listFiles()
                            ?: emptyArray()
                    val sortedReportFiles = reportsPendingSend.sortedWith(compareBy { it.name })
                    sortedReportFiles.indices.forEach { i ->
                        val report = sortedReportFiles[i]
                        // A failed delete is logged and the loop goes on to the next file.
                        if (!report.delete()) {
                            ACRA.log.w(ACRA.LOG_TAG, "Could not delete report : $report")
                        }
                    }
                }
            }
        } else {
            // Thrown into the surrounding try, so it ends up logged by the catch below.
            throw SystemServices.ServiceNotReachedException("Unable to load SystemService notification")
        }
    } catch (e: Exception) {
        // Every exception is swallowed and logged here; the caller never sees one.
        ACRA.log.e(ACRA.LOG_TAG, "Failed to handle notification action", e)
    }
}

@Composable
fun isDarkTheme(): Boolean {
    // The mask isolates the night bits from the other uiMode flags.
    return (LocalConfiguration.current.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

fun <T> createStateHolder(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> {
    // The block runs lazily, resuming on each hasNext or next until its next yield.
    return iterator(block)
}

fun migrateWorkDatabase(context: Context) {
    // Move the database and its extra files into the no-backup directory if they are still in the default location
    val oldDatabasePath: File = context.getDatabasePath("androidx.work.workdb")
    // When the old database is absent, the function does nothing.
    if (oldDatabasePath.exists()) {
        Logger.get().debug(
            Logger.tagWithPrefix("WrkDbPathHelper"),
            "Migrating WorkDatabase to the no-backup directory"
        )

        val newDatabasePath = File(context.noBackupFilesDir, "androidx.work.workdb")

        // The library's own map of the database and its extra files, old path to new; the extra
        // files come first, so they are renamed before the main database.
        val databaseFiles: Map<File, File> = WorkDatabasePathHelper.migrationPaths(context)

        for ((oldFile: File, newFile: File) in databaseFiles) {
            if (oldFile.exists()) {
                if (newFile.exists()) {
                    Logger.get().warning(
                        Logger.tagWithPrefix("WrkDbPathHelper"),
                        "Over-writing contents of $newFile"
                    )
                }
                // renameTo reports failure by returning false rather than throwing; the old file
                // then stays where it was.
                val renamed = oldFile.renameTo(newFile)
                val logMsg = if (renamed) "Migrated ${oldFile}to $newFile" else "Renaming $oldFile to $newFile failed"
                Logger.get().debug(Logger.tagWithPrefix("WrkDbPathHelper"), logMsg)
            }
        }

    }
}

fun parseLongValue(value: String): Long {
    val valueLength = value.length
    // A leading sign is excluded from the digit count.
    val digitsStartIndex = if (valueLength > 0 && value[0] in "+-") 1 else 0
    // Values with too many digits saturate instead of overflowing
    if (valueLength - digitsStartIndex > 16) {
        // Only all-digit strings saturate, with the sign choosing the direction; seventeen nines
        // give Long.MAX_VALUE. Other long strings fall through to toLong.
        if ((digitsStartIndex until value.length).all { value[it] in '0'..'9' }) {
            return if (value[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
        }
    }
    // A leading plus is stripped before parsing.
    if (value.startsWith("+")) {
        return value.substring(1).toLong()
    }
    return value.toLong()
}

internal fun durationOfDouble(value: Double, unit: DurationUnit): Long {
    // A value that becomes NaN, such as NaN input, is rejected.
    val valueInNs = convertDurationUnit(value, unit, DurationUnit.NANOSECONDS)
    require(!valueInNs.isNaN()) { "Duration value cannot be NaN." }
    // 1.5 seconds rounds to 1,500,000,000 ns, stored as 3,000,000,000. Infinity rounds to
    // Long.MAX_VALUE, misses the range and reaches the clamped millisecond path.
    val tNanos = valueInNs.roundToLong()
    if (tNanos in -4611686018426999999L..4611686018426999999L) {
        return durationOfNanos(tNanos)
    }
    val valueInMs = convertDurationUnit(value, unit, DurationUnit.MILLISECONDS).roundToLong()
    return valueInMs.durationOfMillis()
}

internal fun durationOfInt(value: Int, unit: DurationUnit): Long =
    if (unit <= DurationUnit.SECONDS) {
        durationOfNanos(convertDurationUnitOverflow(value.toLong(), unit, DurationUnit.NANOSECONDS))
    } else {
        value.toLong().durationOfLong(unit)
    }

internal fun Long.durationOfLong(unit: DurationUnit): Long {
    // This is the largest nanosecond count expressed in this unit, truncated; for HOURS it is
    // about 1.28 million.
    val maxNsInUnit = convertDurationUnitOverflow(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
    return if (this in -maxNsInUnit..maxNsInUnit) {
        val valueInNs = convertDurationUnitOverflow(this, unit, DurationUnit.NANOSECONDS)
        durationOfNanos(valueInNs)
    } else {
        // The conversion saturates rather than wraps, and the clamp keeps the odd encoding from
        // overflowing.
        val valueInMs = convertDurationUnit(this, unit, DurationUnit.MILLISECONDS)
            .coerceIn(-4611686018427387903L, 4611686018427387903L)
        return valueInMs.encodeOddDuration()
    }
}

internal fun durationOfNanos(normalNanos: Long): Long {
    // The result is always even, marking nanoseconds. Callers keep the input within the nanosecond
    // range so the top bit is not lost.
    return normalNanos shl 1
}
