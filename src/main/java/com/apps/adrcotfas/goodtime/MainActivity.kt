package com.apps.adrcotfas.goodtime

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.main.MainViewModel
import app.navigation.MainScreenContent
import app.sheet.MainDest
import app.sheet.SheetViewModel
import kotlinx.coroutines.Job
import org.koin.core.context.GlobalContext

class MainActivity : ComponentActivity() {
    @JvmField var themeJob: Job? = null
    @JvmField var job: Job? = null

    /** The activity's view model (the timer and its tap/long-press handling). */
    fun mainViewModel(): MainViewModel = viewModel()

    /** The main screen's view model. */
    fun sheetModel(): SheetViewModel = viewModel()

    private inline fun <reified T : ViewModel> viewModel(): T =
        ViewModelProvider(this, viewModelFactory { initializer { GlobalContext.get().get<T>() } })[T::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                Surface {
                    val navController = rememberNavController()
                    // Whether the frame's drawer covers the screen (the frame sets it).
                    val covered = remember { mutableStateOf(false) }
                    NavHost(navController, startDestination = MainDest) {
                        composable<MainDest> { MainScreenContent(this@MainActivity, navController, { finish() }, covered)(this, it) }
                    }
                }
            }
        }
    }
}
