/*
 * Acts as one function object whose behaviour depends on which constructor built it and the kind
 * it stores. Kind 0 takes a NavGraphBuilder and registers thirteen screens in turn. Kind 1 runs
 * one of four stored callbacks for a menu action, and kind 2 either starts a toggle coroutine or
 * opens the notification policy access settings. Any higher kind applies a chart key selection to
 * two state flows. All kinds share the four untyped fields and cast them back to what the chosen
 * branch expects, so a constructor paired with the wrong kind fails with a ClassCastException
 * inside invoke.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.get
import app.chart.ChartFilterModel
import app.chart.ChartFilterState
import app.chart.ChartUiState
import app.chart.ChartViewModel
import app.data.SelectableItem
import app.menu.MenuAction
import app.refresh.ToggleCoroutine
import app.sheet.NotificationsDest
import app.sheet.TimerStyleDest
import app.sheet.ArchivedLabelsDest
import app.sheet.EditLabelDest
import app.sheet.MainDest
import app.sheet.NotificationSoundDest
import app.sheet.BackupDest
import app.sheet.SettingsDest
import app.sheet.SupportDest
import app.sheet.AboutDest
import app.sheet.LabelsDest
import app.sheet.StatsDest
import app.sheet.GeneralSettingsDest
import com.apps.adrcotfas.goodtime.MainActivity
import kotlinx.coroutines.launch

class AppNavHostBuilder : (Any?) -> Any? {
    /**
     * Selects the branch in invoke: the typed constructors fix it at 0 or 1, and the general
     * constructor takes it from its caller.
     */
    val kind: Int
    /**
     * What this holds depends on kind: the activity for kind 0, the backup callback for kind 1 and
     * a view model for the higher kinds.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(
        viewModel: ViewModel,
        extra: Any?,
        firstState: State<*>,
        secondState: MutableState<*>,
        kind: Int,
    ) {
        // For kinds 2 and above, invoke reads the view model from first, a context or filter model
        // from second, a read-only state from third and a mutable flag from fourth.
        this.kind = kind
        first = viewModel
        second = extra
        third = firstState
        fourth = secondState
    }

    /**
     * For kind 0, the activity, controller, back callback and state go to MainScreenContent, and
     * only the controller goes to each ComposableRoutes screen.
     */
    constructor(
        owner: MainActivity,
        navController: NavController,
        onBack: () -> Unit,
        state: State<Boolean>,
    ) {
        kind = 0
        first = owner
        second = navController
        fourth = onBack
        third = state
    }

    /**
     * Kind 1: menu actions; onSupport is stored in fourth and runs for ordinal 3.
     */
    constructor(
        onSupport: () -> Unit,
        onBackup: () -> Unit,
        onSettings: () -> Unit,
        onAbout: () -> Unit,
    ) {
        // Ordinals 0 to 2 run onBackup, onSettings and onAbout, which are read back from first,
        // second and third.
        kind = 1
        fourth = onSupport
        first = onBackup
        second = onSettings
        third = onAbout
    }

    /**
     * Returns Unit in every branch. The kind fixes the argument's type: NavGraphBuilder,
     * MenuAction, Boolean or a List<String> of keys.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val builder = o as NavGraphBuilder
                // Backup is the only screen taken from a stored lambda instead of a screen object.
                // The lambda is cast to ComposableLambda and invoked directly with this scope, the
                // entry and the current composer.
                val composable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { (BackupRoute.content as ComposableLambda).invoke(this, it, currentComposer, 0) }
                // The builder's navigator provider. Each destination below looks up the same
                // ComposeNavigator from it.
                val factory = builder.provider
                // Each destination is keyed by its route class, and emptyMap() supplies no custom
                // NavType mappings for that class's properties.
                builder.destination(
                    ComposeNavigatorDestinationBuilder(
                        factory.get(ComposeNavigator::class),
                        BackupDest::class,
                        emptyMap(),
                        composable,
                    )
                )
                // These casts hold only for an instance made by the activity constructor, which
                // stores the back callback in fourth and the state in third, swapped from their
                // parameter order.
                val owner = first as MainActivity
                val navController = second as NavController
                val onBack = fourth as () -> Unit
                val state = third as State<Boolean>
                // The compiler keys each composable lambda; the keys stay distinct and stable
                // across recompositions.
                val mainContent = content(MainScreenContent(owner, navController, onBack, state))
                builder.destination(
                    ComposeNavigatorDestinationBuilder(
                        factory.get(ComposeNavigator::class),
                        MainDest::class,
                        emptyMap(),
                        mainContent,
                    )
                )
                // Each ComposableRoutes receives the controller and an integer that picks its
                // screen, here 3 for LabelsDest.
                val route3 = content(ComposableRoutes(navController, 3))
                builder.destination(
                    ComposeNavigatorDestinationBuilder(
                        factory.get(ComposeNavigator::class),
                        LabelsDest::class,
                        emptyMap(),
                        route3,
                    )
                )
                val route4 = content(ComposableRoutes(navController, 4))
                builder.destination(
                    ComposeNavigatorDestinationBuilder(
                        factory.get(ComposeNavigator::class),
                        EditLabelDest::class,
                        emptyMap(),
                        route4,
                    )
                )
                val route5 = content(ComposableRoutes(navController, 5))
                builder.destination(
                    ComposeNavigatorDestinationBuilder(
                        factory.get(ComposeNavigator::class),
                        ArchivedLabelsDest::class,
                        emptyMap(),
                        route5,
                    )
                )
                val route6 = content(ComposableRoutes(navController, 6))
                builder.destination(
                    ComposeNavigatorDestinationBuilder(
                        factory.get(ComposeNavigator::class),
                        SupportDest::class,
                        emptyMap(),
                        route6,
                    )
                )
                val route7 = content(ComposableRoutes(navController, 7))
                builder.destination(
                    ComposeNavigatorDestinationBuilder(
                        factory.get(ComposeNavigator::class),
                        SettingsDest::class,
                        emptyMap(),
                        route7,
                    )
                )
                val route8 = content(ComposableRoutes(navController, 8))
                builder.destination(
                    ComposeNavigatorDestinationBuilder(
                        factory.get(ComposeNavigator::class),
                        NotificationsDest::class,
                        emptyMap(),
                        route8,
                    )
                )
                val route9 = content(ComposableRoutes(navController, 9))
                builder.destination(
                    ComposeNavigatorDestinationBuilder(
                        factory.get(ComposeNavigator::class),
                        NotificationSoundDest::class,
                        emptyMap(),
                        route9,
                    )
                )
                val route10 = content(ComposableRoutes(navController, 10))
                builder.destination(
                    ComposeNavigatorDestinationBuilder(
                        factory.get(ComposeNavigator::class),
                        AboutDest::class,
                        emptyMap(),
                        route10,
                    )
                )
                // TimerStyleDest, GeneralSettingsDest and StatsDest map to ComposableRoutes kinds 0, 1
                // and 2, unlike the earlier destinations, whose kinds match their place (third to tenth).
                val route0 = content(ComposableRoutes(navController, 0))
                builder.destination(
                    ComposeNavigatorDestinationBuilder(
                        factory.get(ComposeNavigator::class),
                        TimerStyleDest::class,
                        emptyMap(),
                        route0,
                    )
                )
                val route1 = content(ComposableRoutes(navController, 1))
                builder.destination(
                    ComposeNavigatorDestinationBuilder(
                        factory.get(ComposeNavigator::class),
                        GeneralSettingsDest::class,
                        emptyMap(),
                        route1,
                    )
                )
                val route2 = content(ComposableRoutes(navController, 2))
                builder.destination(
                    ComposeNavigatorDestinationBuilder(
                        factory.get(ComposeNavigator::class),
                        StatsDest::class,
                        emptyMap(),
                        route2,
                    )
                )
                // Only the graph builder is changed, and the Unit result carries nothing.
                return Unit
            }
            1 -> {
                // Dispatches on the enum's ordinal, so reordering MenuAction's entries changes
                // which callback runs. An ordinal above 3 throws NoWhenBranchMatchedException.
                val action = o as MenuAction
                when (action.ordinal) {
                    0 -> (first as () -> Unit).invoke()
                    1 -> (second as () -> Unit).invoke()
                    2 -> (third as () -> Unit).invoke()
                    3 -> (fourth as () -> Unit).invoke()
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            2 -> {
                val enabled = o as Boolean
                // The state in third gates this branch and must hold a Boolean. When it is true,
                // the change runs as a coroutine in the view model's scope, which is cancelled
                // when the view model is cleared.
                if ((third as State<*>).value as Boolean) {
                    val viewModel = first as app.refresh.SettingsViewModel
                    viewModel.viewModelScope.launch(
                        block = ToggleCoroutine(viewModel, enabled),
                    )
                } else {
                    (fourth as MutableState<Boolean>).value = true
                    // fourth is set to true before the activity is looked up, so it stays true
                    // even when findActivity returns null and the !! throws.
                    val context = (second as Context).findActivity()
                    // Opens the system screen for notification policy access; the requested value
                    // is not applied in this branch.
                    context!!.startActivity(Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS"))
                }
                return Unit
            }
            else -> {
                // These keys replace selectedKeys as a whole and also decide which items go into
                // the filter.
                val list = o as List<String>
                val viewModel = first as ChartViewModel
                // Retry until the state flow accepts the new selection
                do {
                    // Each pass rereads the flow, and the loop retries whenever another writer
                    // changed the value between the read and compareAndSet.
                    val stateFlow = viewModel.uiState
                    val value = stateFlow.value
                    val current = value as ChartUiState
                } while (!stateFlow.compareAndSet(value, current.copy(selectedKeys = list)))
                // Items come from the Compose state in third, not from the flow that was just
                // updated.
                val items = ((third as State<*>).value as ChartUiState).items
                val selected = ArrayList<SelectableItem>()
                // Keeps items in their own order, not key order. For example, items with keys a,
                // b, c and the list [c, a] give [a, c]. Unknown keys are skipped, and a key
                // repeated in the list adds its item only once.
                for (item in items) {
                    if (list.contains(item.key)) {
                        selected.add(item)
                    }
                }
                // The filter model is updated, and the flag in fourth is cleared, only after the
                // view model holds the new selectedKeys.
                val filterModel = second as ChartFilterModel
                // Uses the same retry loop to give the filter model the matching items.
                do {
                    val stateFlow = filterModel.state
                    val value = stateFlow.value
                } while (!stateFlow.compareAndSet(value, (value as ChartFilterState).copy(selectedItems = selected)))
                (fourth as MutableState<Boolean>).value = false
                return Unit
            }
        }
    }
}

/** A destination's content: the composable lambda the compiler makes around the screen object. */
private fun content(screen: MainScreenContent): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { screen(this, it) }

/**
 * Wraps ComposableRoutes screens the same way: each call builds a new lambda that forwards the
 * scope and back stack entry.
 */
private fun content(screen: ComposableRoutes): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { screen(this, it) }

/** The activity behind [this] context (a Compose context may wrap it), or null. */
private tailrec fun Context.findActivity(): android.app.Activity? = when (this) {
    is android.app.Activity -> this
    is android.content.ContextWrapper -> baseContext.findActivity()
    else -> null
}
