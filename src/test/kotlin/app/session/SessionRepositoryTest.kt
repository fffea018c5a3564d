/*
 * Writes a label and one session through SessionRepository from Koin's global context, then reads
 * them back through observeSessions and through the label list of FilterSource.
 */
package app.session

import app.data.Label
import app.sessions.FilterSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionRepositoryTest {
    @Test fun labelAndSessionComeBackFromTheQueries() = runBlocking {
        val repository = GlobalContext.get().get<SessionRepository>()
        repository.insertLabel(Label("Work", colorIndex = 3), listOf("Work" to 0L))
        repository.sessionDao.insert(SessionEntity(0, 1_000L, 25, 1, "Work", "note", true, false))

        // single() fails unless the query for the Work label returns exactly this one session.
        val session = repository.observeSessions(listOf("Work"), false).first().single()
        assertEquals(listOf("Work", 25L, 1L, "note"), listOf(session.label, session.duration, session.interruptions, session.note))
        // colorIndex is compared with 3L, so the label list gives it as a Long although the Label
        // was built with 3.
        assertTrue(GlobalContext.get().get<FilterSource>().labels().first().any { it.label == "Work" && it.colorIndex == 3L })
    }
}
