/*
 * Writes the session being edited back through the view model's repository, then asks the view
 * model to refresh.
 */
package app.chart

import app.session.SessionEntity

class SessionSaver(
    private val viewModel: ChartViewModel,
) {
    suspend fun run() {
        val activeSession = viewModel.uiState.value.editedSession
        val originalId = viewModel.uiState.value.originalSession?.id
        val repository = viewModel.repository
        // If an original session id is present, the existing row is updated under the edited
        // session's id. Otherwise the edited fields are copied into a new entity, which is
        // inserted.
        if (originalId != null) {
            repository.updateSession(activeSession.id, activeSession)
        } else {
            repository.sessionDao.insert(
                SessionEntity(
                    activeSession.id,
                    activeSession.timestamp,
                    activeSession.duration,
                    activeSession.interruptions,
                    activeSession.label,
                    activeSession.note,
                    activeSession.isWork,
                    activeSession.isArchived,
                ),
            )
        }
        viewModel.refresh()
    }
}
