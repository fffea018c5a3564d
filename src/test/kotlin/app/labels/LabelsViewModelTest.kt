/*
 * Checks LabelsViewModel from Koin against the real database. It covers unique names for
 * duplicates, falling back to the default when the active label is archived or deleted, refusing
 * empty or taken names through EntryViewModel, and keeping a renamed label active. The database
 * works on its own threads while the view model updates on the main looper. Every step therefore
 * waits with settle until the state shows the result, and only then goes on.
 */
package app.labels

import app.data.Label
import app.viewmodel.EntryViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LabelsViewModelTest {
    /**
     * Lazy, so each test's instance takes the view model from Koin on first use.
     */
    private val vm by lazy { GlobalContext.get().get<LabelsViewModel>() }
    /**
     * Read again on each access, in tab order.
     */
    private val names get() = vm.uiState.value.tabs.map { it.label }

    /** Runs the main looper (the view model's scope) until [done], while the database works on its own threads. */
    private fun settle(done: () -> Boolean) {
        // Up to 300 rounds of idling plus a 10 ms sleep, about 3 seconds. On failure, the message
        // holds the last state.
        repeat(300) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("not settled: ${vm.uiState.value}")
    }

    /**
     * Saves each name and waits until it appears before saving the next, so the tabs keep the
     * given order.
     */
    private fun add(vararg names: String) = names.forEach { name ->
        runBlocking { vm.save("", Label(name)) }
        settle { name in this.names }
    }

    @Test fun duplicateGetsAUniqueNameAndArchiveOrDeleteOfTheActiveFallsBackToTheDefault() {
        settle { Label.DEFAULT_NAME in names }
        add("Tab9", "Tab")
        vm.duplicate("Tab9", false)
        settle { "Tab10" in names }
        // The copy's number follows its source's, Tab9 then Tab10, and the copy sits right after
        // its source.
        assertEquals(listOf(Label.DEFAULT_NAME, "Tab9", "Tab10", "Tab"), names)

        vm.setActive("Tab10")
        settle { vm.uiState.value.activeLabel == "Tab10" }
        vm.setArchived("Tab10", true)
        // Archiving the active label must also make the default active and raise archivedCount to
        // 1.
        settle { vm.uiState.value.activeLabel == Label.DEFAULT_NAME && vm.uiState.value.archivedCount == 1 }

        vm.setActive("Tab")
        settle { vm.uiState.value.activeLabel == "Tab" }
        vm.delete("Tab")
        settle { vm.uiState.value.activeLabel == Label.DEFAULT_NAME && "Tab" !in names }
    }

    @Test fun duplicateNamesStepPastTakenOnes() {
        settle { Label.DEFAULT_NAME in names }
        add("Tab", "Tab2")
        vm.duplicate("Tab", false)
        // Tab2 is taken, so the copy of Tab skips to Tab3.
        settle { "Tab3" in names }
        // The default label is copied under its shown name.
        vm.duplicate("Default", true)
        settle { "Default2" in names }
        assertEquals(24L, vm.uiState.value.tabs.single { it.label == "Default2" }.colorIndex)
    }

    @Test fun emptyOrTakenNamesAreRefused() {
        settle { Label.DEFAULT_NAME in names }
        add("Work")
        val entry = EntryViewModel(vm, "Work")
        // Blank names, whitespace-only names and the default name are refused.
        assertTrue(entry.isNameRefused(""))
        assertTrue(entry.isNameRefused("  "))
        assertTrue(entry.isNameRefused(Label.DEFAULT_NAME))
        // An entry whose current name is Work may keep it, but an entry with another current name
        // may not take Work.
        assertFalse(entry.isNameRefused("Work"))
        assertTrue(EntryViewModel(vm, "").isNameRefused("Work"))
    }

    @Test fun renamingTheActiveLabelKeepsItActive() {
        settle { Label.DEFAULT_NAME in names }
        add("Work")
        vm.setActive("Work")
        settle { vm.uiState.value.activeLabel == "Work" }
        // Renaming with a new colour must keep the label active and replace it in place in the tab
        // list.
        runBlocking { vm.save("Work", Label("Focus", colorIndex = 3)) }
        settle { vm.uiState.value.activeLabel == "Focus" && names == listOf(Label.DEFAULT_NAME, "Focus") }
    }
}
