package app.flow

/**
 * The backup screen's state: a flag set when the screen has started, one progress flag for each
 * job, the result of the last backup or export (FALSE when it failed; JobResultSetter leaves null
 * when it worked) and the result of the last restore.
 */
data class BackupUiState(
    val ready: Boolean = false,
    val backingUp: Boolean = false,
    val exportingCsv: Boolean = false,
    val exportingJson: Boolean = false,
    val restoring: Boolean = false,
    val writeResult: Boolean? = null,
    val restoreResult: Boolean? = null,
) {
    /**
     * True while any job runs; the screen disables every button while it holds.
     */
    val busy: Boolean get() = backingUp || exportingCsv || exportingJson || restoring

    /**
     * For example, mask 2 + 32 = 34 keeps backingUp and writeResult from src and takes every other
     * field from the arguments.
     */
    companion object {
        /** Java-callable copy (JobResultSetter): each set bit of [mask] (bit n = field n + 1) keeps the source's value. */
        @JvmStatic
        fun `copy$default`(
            src: BackupUiState,
            ready: Boolean,
            backingUp: Boolean,
            exportingCsv: Boolean,
            exportingJson: Boolean,
            restoring: Boolean,
            writeResult: Boolean?,
            restoreResult: Boolean?,
            mask: Int,
        ) = BackupUiState(
            if (mask and 1 != 0) src.ready else ready,
            if (mask and 2 != 0) src.backingUp else backingUp,
            if (mask and 4 != 0) src.exportingCsv else exportingCsv,
            if (mask and 8 != 0) src.exportingJson else exportingJson,
            if (mask and 16 != 0) src.restoring else restoring,
            if (mask and 32 != 0) src.writeResult else writeResult,
            if (mask and 64 != 0) src.restoreResult else restoreResult,
        )
    }
}
