package app.sheet

/** The main screen's state besides the timer: the active label, the drag, the streak and break budget. */
data class SheetUiState(
    val label: BalloonSettings = BalloonSettings(),
    val dragEnabled: Boolean = true,
    val streak: Int = 0,
    val budgetMinutes: Int = 0,
)

/**
 * The breaks owed (ActiveBreakUseCase): [count] whole minutes of break budget, [isActive] while
 * count-up work adds to it, [streak] work sessions finished since the last long break.
 */
data class BreakUiState(
    val count: Int = 0,
    val isActive: Boolean = false,
    val streak: Int = 0,
)
