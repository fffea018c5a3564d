/*
 * Builds the app's root composable: a modal navigation drawer around a NavHost that starts at
 * MainDest, with a support icon button laid over its bottom-start corner. A destination listener
 * feeds isMainDest. When redirectToMain is set, it is handed to mainDestinationRedirect and then
 * cleared. The drawer opens and closes through ActionRunnable kinds 2 and 3 on the composition's
 * coroutine scope: the activity's sheet model gets the opener as openMenu, and the back key uses
 * the closer. A covered flag follows the drawer's target value, is shared with the NavHost
 * builder, and hides the support icon.
 */
package app.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.config.AppConfig
import app.goodtime.ui.ActionThunk
import app.menu.MenuAction
import app.sheet.AppBarContent
import app.sheet.MainDest
import app.sheet.BackupDest
import app.sheet.SettingsDest
import app.sheet.SupportDest
import app.sheet.AboutDest
import app.sheet.LabelsDest
import app.sheet.StatsDest
import app.ui.compose.ActionRunnable
import com.apps.adrcotfas.goodtime.MainActivity
import com.apps.adrcotfas.goodtime.R
import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext

/**
 * The app's frame: the drawer (opened from the timer's menu button) around the NavHost of the 13
 * routes, and the premium icon beside the menu button while premium is not bought. [redirectToMain] brings
 * the timer back (mainDestinationRedirect).
 */
@Composable
fun Frame(activity: MainActivity, redirectToMain: MutableState<Boolean>) {
    val navController = rememberNavController()
    val isMainDest = remember { mutableStateOf(true) }
    // The effect is keyed on navController, so the listener is re-added for a new controller, and
    // onDispose removes it so no listener is left on the controller.
    DisposableEffect(navController) {
        // The tracker receives isMainDest, and the support icon below shows only while that flag
        // is true.
        val tracker = MainDestinationTracker(isMainDest)
        val listener = NavController.OnDestinationChangedListener { controller, destination, _ -> tracker.onDestinationChanged(controller, destination) }
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }
    // The effect is keyed on the flag's value. Setting it to true restarts the effect, which
    // redirects and then resets the flag to false. That reset restarts the effect once more, so
    // mainDestinationRedirect is also called with false.
    LaunchedEffect(redirectToMain.value) {
        mainDestinationRedirect(redirectToMain.value, navController)
        redirectToMain.value = false
    }
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    // The timer is covered (blurred, without its controls) while the drawer is open or the app leaves.
    val covered = remember { mutableStateOf(false) }
    // It follows targetValue rather than the settled value, so the cover appears as soon as the
    // drawer starts opening and clears as soon as it starts closing.
    LaunchedEffect(drawerState.targetValue) { covered.value = drawerState.targetValue == DrawerValue.Open }
    val sheetModel = activity.sheetModel()
    // This is reassigned on every composition, but it is remembered on scope and drawerState, so
    // openMenu gets a new lambda only when one of those changes.
    sheetModel.openMenu = remember(scope, drawerState) { { ActionRunnable(2, null, scope, drawerState, false).invoke(); Unit } }
    // This handler is enabled only while the drawer is open, so otherwise back reaches the
    // NavHost. Kind 3 is the same close action the drawer items use.
    BackHandler(drawerState.isOpen) { ActionRunnable(3, null, scope, drawerState, false).invoke() }
    // The flow is fetched from Koin once per composition and then collected. A true value hides
    // the support icon.
    val isPro by remember { GlobalContext.get().get<AppConfig>().isPro }.collectAsState()

    // Swipe gestures are enabled only while the drawer is open, so it can be swiped closed but is
    // opened only through openMenu.
    ModalNavigationDrawer(
        // The drawer's items are composed only while it shows, so a closed drawer has none on screen.
        drawerContent = { if (drawerState.isOpen || drawerState.targetValue == DrawerValue.Open || drawerState.isAnimationRunning) Drawer(navController, drawerState, scope) },
        drawerState = drawerState,
        gesturesEnabled = drawerState.isOpen,
    ) {
        Box(Modifier.fillMaxSize()) {
            NavHost(navController, startDestination = MainDest) {
                // The builder gets covered both directly and inside ActionThunk kind 3 with the
                // activity, so the routes and the frame share one cover flag.
                AppNavHostBuilder(activity, navController, ActionThunk(3, activity, covered) as () -> Unit, covered).invoke(this)
            }
            // Beside the timer's menu button, while the timer shows.
            if (isMainDest.value && !covered.value && !isPro) {
                val context = LocalContext.current
                CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onBackground) {
                    // This navigates on the NavHost's controller directly, without the drawer's
                    // close step.
                    IconButton(onClick = { navController.navigate(SupportDest) }, modifier = Modifier.align(Alignment.BottomStart).navigationBarsPadding().padding(start = 56.dp, bottom = 8.dp)) {
                        // ComposeLambda kind 1 draws the unlock icon, with its description read
                        // from this context's strings.
                        ComposeLambda(1, context).invoke(currentComposer, 0)
                    }
                }
            }
        }
    }
}

/** The drawer's items (AppBarContent); each closes the drawer and opens its screen. */
@Composable
private fun Drawer(navController: NavController, drawerState: DrawerState, scope: CoroutineScope) {
    // The same close action as the back handler, remembered per scope and drawer state.
    val close = remember(scope, drawerState) { ActionRunnable(3, null, scope, drawerState, false) }
    // Each call builds a click handler that first closes the drawer and then navigates to the
    // route.
    val open = { route: Any -> { close.invoke(); navController.navigate(route) } }
    // The four handlers are remembered on navController and close, so they are not rebuilt at each
    // recomposition. Each menu item hands the builder a MenuAction.
    val menu = remember(navController, close) {
        AppNavHostBuilder(open(SupportDest), open(BackupDest), open(SettingsDest), open(AboutDest))
    }
    ModalDrawerSheet {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(12.dp)) {
            Box(Modifier.padding(16.dp)) { AppBarContent.TIME_PROFILES_TITLE.invoke(currentComposer, 0) }
            DrawerItem(AppBarContent.LABELS_ICON, R.string.labels_title, open(LabelsDest))
            DrawerItem(AppBarContent.STATS_ICON, R.string.stats_title, open(StatsDest))
            HorizontalDivider(Modifier.padding(vertical = 8.dp))
            DrawerItem(AppBarContent.BACKUP_ICON, R.string.backup_and_restore_title) { menu.invoke(MenuAction.BACKUP) }
            DrawerItem(AppBarContent.SETTINGS_ICON, R.string.settings_title) { menu.invoke(MenuAction.SETTINGS) }
            DrawerItem(AppBarContent.ABOUT_ICON, R.string.about_and_feedback_title) { menu.invoke(MenuAction.ABOUT) }
            DrawerItem(AppBarContent.SUPPORT_ICON, R.string.support_development) { menu.invoke(MenuAction.SUPPORT) }
        }
    }
}

@Composable
private fun DrawerItem(icon: AppBarContent, title: Int, onClick: () -> Unit) {
    // Because selected is always false, no drawer item is marked as the current screen.
    NavigationDrawerItem(
        label = { Text(stringResource(title)) },
        icon = { icon.invoke(currentComposer, 0) },
        selected = false,
        onClick = onClick,
    )
}
