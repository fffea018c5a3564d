/*
 * Lets the user pick the work or the break notification sound. The view model supplies the device
 * ringtones, the current selection and the stored sounds; this screen keeps only the tab and the
 * pending choice. Stored sounds are JSON strings read with decodeSound, and the list receives its
 * sound sets as encoded strings. Preview playback stops on confirm, on cancel and when the screen
 * leaves composition. Confirming saves the choice for the current tab without navigating away.
 */
package app.sheet

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.breaks.Sound
import app.ringtone.RingtoneList
import app.ringtone.RingtoneViewModel
import app.sound.encodeSound
import app.sound.decodeSound
import com.apps.adrcotfas.goodtime.R
import org.koin.core.context.GlobalContext
import picker.soundName

/**
 * The sound picker: the work or the break sound, chosen from the notification sounds; a tap
 * previews, OK saves (and stays, so that the save is not cut short by leaving), Cancel goes back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SoundPickerScreen(back: () -> Unit) {
    // The initializer runs only when the store has no such view model yet, so the instance comes
    // from the global Koin context once and is kept across recompositions.
    val viewModel = viewModel { GlobalContext.get().get<RingtoneViewModel>() }
    val context = LocalContext.current
    // Ringtones are fetched once per view model, and only if an Activity is found in the context
    // chain; otherwise nothing is fetched.
    LaunchedEffect(viewModel) { context.findActivity()?.let(viewModel::fetchRingtones) }
    // Stops any preview when the screen leaves composition, including when it is left by system
    // back.
    DisposableEffect(viewModel) { onDispose { viewModel.stopPreview() } }
    val ringtones by viewModel.ringtones.collectAsState()
    val selected by viewModel.selected.collectAsState()
    val sounds by viewModel.sounds.collectAsState()
    // Saveable, so the chosen tab survives a configuration change.
    var work by rememberSaveable { mutableStateOf(true) }
    // A blank or unreadable stored value decodes to the default Sound.
    val stored = decodeSound(if (work) sounds.workSound else sounds.breakSound)
    // Keyed on stored, so a tab switch, or a save that changes the stored sound, replaces any
    // pending choice with the stored sound.
    val choice = remember(stored) { mutableStateOf(stored) }
    // These three callbacks are remembered, so RingtoneList gets the same lambda instances on each
    // recomposition; selecting only changes the pending choice.
    val onSelect = remember(choice) { { sound: Sound -> choice.value = sound } }
    val onPlay = remember(viewModel) { { sound: Sound -> viewModel.play(sound); Unit } }
    val onDismiss = remember(viewModel) { { viewModel.stopPreview(); Unit } }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.alerts_sound_title)) },
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.alerts_back))
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding)) {
            // Tab 0 is the work sound and tab 1 the break sound; work drives both the index and
            // which stored sound is shown.
            TabRow(selectedTabIndex = if (work) 0 else 1) {
                Tab(work, onClick = { work = true }, text = { Text(stringResource(R.string.alerts_work_sound)) })
                Tab(!work, onClick = { work = false }, text = { Text(stringResource(R.string.alerts_break_sound)) })
            }
            // The phone's sounds and the current selection are passed as JSON strings in
            // insertion-ordered sets. On confirm the choice is saved for the current tab and the
            // screen stays open; only cancel calls back.
            RingtoneList(
                title = stringResource(R.string.alerts_current_sound, soundName(stored)),
                selectedSounds = selected.mapTo(LinkedHashSet(), ::encodeSound),
                ringtone = choice.value,
                onSelect = onSelect,
                onPlay = onPlay,
                onDismiss = onDismiss,
                phoneSounds = ringtones.mapTo(LinkedHashSet(), ::encodeSound),
                onConfirm = {
                    viewModel.stopPreview()
                    viewModel.select(it, work)
                },
                onCancel = {
                    viewModel.stopPreview()
                    back()
                },
            )
        }
    }
}


/**
 * Follows ContextWrapper base contexts until it reaches an Activity, and returns null if the chain
 * ends without one.
 */
private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
