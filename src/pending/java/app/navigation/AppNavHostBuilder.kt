package app.navigation

import S1.D_2
import S1.F_2
import W.X_2
import android.content.Context
import android.content.Intent
import app.chart.ChartFilterModel
import app.chart.ChartFilterState
import app.chart.ChartUiState
import app.chart.ChartViewModel
import app.data.SelectableItem
import app.menu.MenuAction
import app.refresh.ToggleCoroutine
import app.sheet.EighthDest
import app.sheet.EleventhDest
import app.sheet.FifthDest
import app.sheet.FourthDest
import app.sheet.MainDest
import app.sheet.NinthDest
import app.sheet.SettingsViewModel
import app.sheet.SeventhDest
import app.sheet.SixthDest
import app.sheet.TenthDest
import app.sheet.ThirdDest
import app.sheet.ThirteenthDest
import app.sheet.TwelfthDest
import com.apps.adrcotfas.goodtime.MainActivity
import p4.a_2
import p4.c_2

/**
 * One class serves four callbacks selected by kind; the meaning of first to fourth depends on
 * which constructor built it.
 */
class AppNavHostBuilder : c_2 {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(
        viewModel: androidx.lifecycle.X_2,
        extra: Any?,
        firstState: X_2,
        secondState: X_2,
        kind: Int,
    ) {
        this.kind = kind
        first = viewModel
        second = extra
        third = firstState
        fourth = secondState
    }

    /**
     * Kind 0: registers the navigation graph; the main-screen content needs the activity,
     * controller, callback and state.
     */
    constructor(
        owner: MainActivity,
        navController: F_2,
        onDone: a_2,
        state: X_2,
    ) {
        kind = 0
        first = owner
        second = navController
        fourth = onDone
        third = state
    }

    /**
     * Kind 1: menu actions; lastAction is stored in fourth and runs for ordinal 3.
     */
    constructor(
        lastAction: a_2,
        firstAction: a_2,
        secondAction: a_2,
        thirdAction: a_2,
    ) {
        kind = 1
        fourth = lastAction
        first = firstAction
        second = secondAction
        third = thirdAction
    }

    override fun c(o: Any?): Any? {
        when (kind) {
            0 -> {
                // Each destination is added to the builder with the same navigator type, taken
                // from the builder's provider.
                val builder = o as D_2
                val composable = NavHostComposables.startContent
                val factory = builder.g
                builder.d(
                    T1.j(
                        factory.b(c4.A_2.C(T1.i_2::class.java)) as T1.i_2,
                        SettingsViewModel::class,
                        composable,
                    )
                )
                val owner = first as MainActivity
                val navController = second as F_2
                val onDone = fourth as a_2
                val state = third as X_2
                // The integer keys identify each composable lambda and must stay distinct and
                // stable across recompositions.
                val b_ = e0.d_2(1185191633, MainScreenContent(owner, navController, onDone, state), true)
                builder.d(
                    T1.j(
                        factory.b(c4.A_2.C(T1.i_2::class.java)) as T1.i_2,
                        MainDest::class,
                        b_,
                    )
                )
                val route3 = e0.d_2(-949219118, ComposableRoutes(navController, 3), true)
                builder.d(
                    T1.j(
                        factory.b(c4.A_2.C(T1.i_2::class.java)) as T1.i_2,
                        ThirdDest::class,
                        route3,
                    )
                )
                val route4 = e0.d_2(1211337427, ComposableRoutes(navController, 4), true)
                builder.d(
                    T1.j(
                        factory.b(c4.A_2.C(T1.i_2::class.java)) as T1.i_2,
                        FourthDest::class,
                        route4,
                    )
                )
                val route5 = e0.d_2(-923073324, ComposableRoutes(navController, 5), true)
                builder.d(
                    T1.j(
                        factory.b(c4.A_2.C(T1.i_2::class.java)) as T1.i_2,
                        FifthDest::class,
                        route5,
                    )
                )
                val route6 = e0.d_2(1237483221, ComposableRoutes(navController, 6), true)
                builder.d(
                    T1.j(
                        factory.b(c4.A_2.C(T1.i_2::class.java)) as T1.i_2,
                        SixthDest::class,
                        route6,
                    )
                )
                val route7 = e0.d_2(-896927530, ComposableRoutes(navController, 7), true)
                builder.d(
                    T1.j(
                        factory.b(c4.A_2.C(T1.i_2::class.java)) as T1.i_2,
                        SeventhDest::class,
                        route7,
                    )
                )
                val route8 = e0.d_2(1263629015, ComposableRoutes(navController, 8), true)
                builder.d(
                    T1.j(
                        factory.b(c4.A_2.C(T1.i_2::class.java)) as T1.i_2,
                        EighthDest::class,
                        route8,
                    )
                )
                val route9 = e0.d_2(-870781736, ComposableRoutes(navController, 9), true)
                builder.d(
                    T1.j(
                        factory.b(c4.A_2.C(T1.i_2::class.java)) as T1.i_2,
                        NinthDest::class,
                        route9,
                    )
                )
                val route10 = e0.d_2(1289774809, ComposableRoutes(navController, 10), true)
                builder.d(
                    T1.j(
                        factory.b(c4.A_2.C(T1.i_2::class.java)) as T1.i_2,
                        TenthDest::class,
                        route10,
                    )
                )
                // EleventhDest, TwelfthDest and ThirteenthDest map to ComposableRoutes kinds 0, 1
                // and 2, unlike the earlier destinations, whose kinds match their number.
                val route0 = e0.d_2(-280707545, ComposableRoutes(navController, 0), true)
                builder.d(
                    T1.j(
                        factory.b(c4.A_2.C(T1.i_2::class.java)) as T1.i_2,
                        EleventhDest::class,
                        route0,
                    )
                )
                val route1 = e0.d_2(1879849000, ComposableRoutes(navController, 1), true)
                builder.d(
                    T1.j(
                        factory.b(c4.A_2.C(T1.i_2::class.java)) as T1.i_2,
                        TwelfthDest::class,
                        route1,
                    )
                )
                val route2 = e0.d_2(-254561751, ComposableRoutes(navController, 2), true)
                builder.d(
                    T1.j(
                        factory.b(c4.A_2.C(T1.i_2::class.java)) as T1.i_2,
                        ThirteenthDest::class,
                        route2,
                    )
                )
                return Unit
            }
            1 -> {
                val action = o as MenuAction
                // Maps ordinals 0 to 3 onto first, second, third and fourth; adding a MenuAction
                // value without a branch makes this throw.
                when (action.ordinal) {
                    0 -> (first as a_2).invoke()
                    1 -> (second as a_2).invoke()
                    2 -> (third as a_2).invoke()
                    3 -> (fourth as a_2).invoke()
                    else -> throw G4.v_2()
                }
                return Unit
            }
            2 -> {
                val enabled = o as Boolean
                // When the third state is true, the policy update runs in the view model's scope;
                // otherwise the user is sent to the system screen.
                if ((third as X_2).value as Boolean) {
                    val viewModel = first as app.refresh.SettingsViewModel
                    G4.F_2.x(
                        androidx.lifecycle.Q.j(viewModel),
                        null,
                        null,
                        ToggleCoroutine(viewModel, enabled),
                        3,
                    )
                } else {
                    (fourth as X_2).value = true
                    val context = v5.a_2.o(second as Context)
                    // Throws if the context cannot be resolved to one that can start activities.
                    context!!.startActivity(Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS"))
                }
                return Unit
            }
            else -> {
                val list = o as List<*>
                val viewModel = first as ChartViewModel
                // Retry until the state flow accepts the new selection
                do {
                    val stateFlow = viewModel.uiState
                    val value = stateFlow.value
                    val current = value as ChartUiState
                } while (!stateFlow.j(value, current.copy(selectedKeys = list)))
                // Items come from the Compose state snapshot, not from the flow just updated, and
                // keep their original order.
                val items = ((third as X_2).value as ChartUiState).items
                val selected = ArrayList<SelectableItem>()
                for (item in items) {
                    // Keys not present in the items are dropped silently; an empty list clears the
                    // selection.
                    if (list.contains(item.key)) {
                        selected.add(item)
                    }
                }
                val filterModel = second as ChartFilterModel
                do {
                    val stateFlow = filterModel.state
                    val value = stateFlow.value
                } while (!stateFlow.j(value, (value as ChartFilterState).copy(selectedItems = selected)))
                (fourth as X_2).value = false
                return Unit
            }
        }
    }
}
