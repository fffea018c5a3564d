package app.navigation

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.flow.BackupScreen
import app.flow.BackupViewModel
import org.koin.core.context.GlobalContext

/**
 * The content of the route app.sheet.BackupDest, as BackupRoute.content wraps it: the
 * backup screen, in the compiled shape of a composable `(AnimatedContentScope, NavBackStackEntry)`
 * body (an object that implements the composable type itself gets no such `invoke` bridge).
 */
object BackupScreenContent : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * The four arguments go to backupContent unchanged, so its own checks decide what to skip. One
     * shared object serves every entry of the route.
     */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        (backupContent as ComposableLambda).invoke(scope, entry, composer, changed)
    }
}

/** The backup screen. It has no NavController: its back button goes through the activity's back dispatcher, which the NavHost answers. */
private val backupContent: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ ->
    val viewModel = viewModel { GlobalContext.get().get<BackupViewModel>() }
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    BackupScreen(viewModel) { dispatcher?.onBackPressed() }
}
