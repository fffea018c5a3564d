/*
 * Checks that SettingsStore keeps its values when the activity is recreated. The test writes the
 * auto-start-break flag and a timer style, recreates MainActivity, then reads both back from the
 * store's flows.
 */
package app.breaks

import androidx.test.core.app.ActivityScenario
import com.apps.adrcotfas.goodtime.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private fun store() = GlobalContext.get().get<SettingsStore>()

    @Test fun writtenSettingsAreReadBackAfterRecreation() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            runBlocking {
                store().edit(AutoStartBreakWriter(true, null))
                // The lambda gets the current style and returns a copy whose font weight is 400.
                // The read after recreation checks that value.
                store().updateTimerStyle { TimerStyleData.copy(it, 0f, 0f, 0f, 400, 0f, false, false, false, 503) }
            }
            // Recreating between the write and the read checks that the values come from storage,
            // not from the old activity.
            scenario.recreate()
            runBlocking {
                assertTrue(store().data.first().autoStartBreak)
                assertEquals(400, store().timerStyle.first().fontWeight)
            }
        }
    }
}
