package app.sessions

import app.data.Label
import app.session.SessionRepository
import kotlinx.coroutines.flow.Flow

/** What the labels screen and the sessions query read from: the repository. */
class FilterSource(val repository: SessionRepository) {
    /** All labels, archived or not, in list order. */
    fun labels(): Flow<List<Label>> = repository.labels()
}
