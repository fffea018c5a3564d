package app.toolbar

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.refresh.SettingsViewModel
import app.sheet.generalSettingsContent
import org.koin.core.context.GlobalContext

/** The general settings screen (route GeneralSettingsDest). */
@Composable
fun GeneralSettingsScreen(back: () -> Unit) {
    // The factory runs only when the owner's store has no SettingsViewModel yet.
    generalSettingsContent(viewModel { GlobalContext.get().get<SettingsViewModel>() }, back)
}
