/*
 * Lists the device's notification sounds through RingtoneManager and publishes them as a set of
 * Sound values, replacing the view model's previous ringtonesState.
 */
package app.ringtone

import android.app.Activity
import android.media.RingtoneManager
import app.breaks.Sound
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class RingtoneQueryJob(
    private val activity: Activity,
    private val viewModel: RingtoneViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = RingtoneManager(activity)
        manager.setType(RingtoneManager.TYPE_NOTIFICATION)
        val cursor = manager.cursor

        val ringtones = mutableSetOf<Sound>()
        while (cursor.moveToNext()) {
            val id = cursor.getString(RingtoneManager.ID_COLUMN_INDEX)
            val baseUri = cursor.getString(RingtoneManager.URI_COLUMN_INDEX)
            // A null title throws here, ending the job before the update below, so the previously
            // published set stays.
            val title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX)!!
            // The playable URI is the column's base URI followed by the ringtone id.
            ringtones.add(
                Sound(
                    label = title,
                    uri = "$baseUri/$id",
                )
            )
        }
        // The full set is swapped in once the cursor is exhausted, so collectors never see a
        // half-built list.
        viewModel.ringtonesState.update { ringtones }
    }
}
