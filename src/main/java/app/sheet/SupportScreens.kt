/*
 * Two simple screens under a shared title bar. SupportScreen shows the message view model's
 * content. AboutScreen shows the app name, the installed version when it is known, and a row that
 * opens the support screen through its callback.
 */
package app.sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.labels.ScreenTitle
import app.ui.message.MessageScreen
import app.ui.message.MessageViewModel
import com.apps.adrcotfas.goodtime.R
import org.koin.core.context.GlobalContext

/** Support development (route SupportDest): the support message with the premium purchase. */
@Composable
fun SupportScreen(back: () -> Unit) {
    // The initializer runs only when the store has none yet, so the view model is fetched from the
    // global Koin context once and kept across recompositions.
    val viewModel = viewModel { GlobalContext.get().get<MessageViewModel>() }
    Column(Modifier.fillMaxSize().padding(8.dp)) {
        ScreenTitle(stringResource(R.string.support_development), back)
        MessageScreen(viewModel, currentComposer, 0)
    }
}

/** About and feedback (route AboutDest): the app's name and version, and the way to support it ([onOpenSupport]). */
@Composable
fun AboutScreen(onOpenSupport: () -> Unit, back: () -> Unit) {
    val context = LocalContext.current
    // Reads the installed package's versionName; a null name becomes an empty string, which hides
    // the version line below.
    val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    Column(Modifier.fillMaxSize().padding(8.dp)) {
        ScreenTitle(stringResource(R.string.about_and_feedback_title), back)
        // supportingContent is null when the version is empty, so the item then shows only the app
        // name.
        ListItem(
            headlineContent = { Text(stringResource(R.string.app_name), style = MaterialTheme.typography.titleMedium) },
            supportingContent = if (version.isEmpty()) null else { { Text(stringResource(R.string.frame_version, version)) } },
        )
        // The whole row is clickable and only calls onOpenSupport; where that leads is up to the
        // caller.
        ListItem(
            headlineContent = { Text(stringResource(R.string.support_development)) },
            leadingContent = { AppBarContent.SUPPORT_ICON.invoke(currentComposer, 0) },
            modifier = Modifier.clickable(onClick = onOpenSupport),
        )
    }
}
