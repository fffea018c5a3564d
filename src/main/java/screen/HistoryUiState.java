/*
 * Immutable snapshot of the history screen: a pro flag plus today's work, break and interrupted
 * minute totals, with value equality over all four fields. The no-argument constructor gives false
 * and zeros, which is the state HistoryViewModel exposes before anything loads.
 */
package screen;

public final class HistoryUiState {
	public final boolean isPro;
	public final long todayWorkMinutes;
	public final long todayBreakMinutes;
	public final long todayInterruptedMinutes;

public HistoryUiState() {
        this(false, 0L, 0L, 0L);
    }

public HistoryUiState(boolean isPro,
                      long todayWorkMinutes,
                      long todayBreakMinutes,
                      long todayInterruptedMinutes) {
        this.isPro = isPro;
        this.todayWorkMinutes = todayWorkMinutes;
        this.todayBreakMinutes = todayBreakMinutes;
        this.todayInterruptedMinutes = todayInterruptedMinutes;
    }

/**
 * A set mask bit means keep self's field and ignore the matching argument: bit 1 is isPro, 2 is
 * work, 4 is break and 8 is interrupted minutes. For example, mask 13 (1+4+8) takes only
 * todayWorkMinutes from the arguments. Mask 0 takes all four from the arguments and reads nothing
 * from self.
 */
public static HistoryUiState copy(HistoryUiState self,
	boolean isPro,
    long todayWorkMinutes,
    long todayBreakMinutes,
    long todayInterruptedMinutes,
    int mask) {
		if ((mask & 1) != 0) {
			isPro = self.isPro;
		}
		if ((mask & 2) != 0) {
			todayWorkMinutes = self.todayWorkMinutes;
		}
		if ((mask & 4) != 0) {
			todayBreakMinutes = self.todayBreakMinutes;
		}
		if ((mask & 8) != 0) {
		    todayInterruptedMinutes = self.todayInterruptedMinutes;
		}
		return new HistoryUiState(isPro, todayWorkMinutes, todayBreakMinutes, todayInterruptedMinutes);
}

/** The name EventSink kind 18 calls (as StatsUiState.copyOf): the same copy. */
public static HistoryUiState copyOf(HistoryUiState self, boolean isPro, long todayWorkMinutes,
	long todayBreakMinutes, long todayInterruptedMinutes, int mask) {
		return copy(self, isPro, todayWorkMinutes, todayBreakMinutes, todayInterruptedMinutes, mask);
}

	@Override
	public String toString() {
		return "HistoryUiState(isPro=" + isPro + ", todayWorkMinutes=" + todayWorkMinutes + 
			", todayBreakMinutes=" + todayBreakMinutes + ", todayInterruptedMinutes=" + 
			todayInterruptedMinutes + ")";
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields that equals compares, folding them with a multiplier of 31,
		// so equal states hash alike.
		int result = Boolean.hashCode(isPro) * 31;
		result = (result + Long.hashCode(todayWorkMinutes)) * 31;
		result = (result + Long.hashCode(todayBreakMinutes)) * 31;
		return Long.hashCode(todayInterruptedMinutes) + result;
					}

    @Override
	public boolean equals(Object other) {
			if (this == other) {
        return true;
    }
            if (!(other instanceof HistoryUiState)) {
        return false;
    }
            // All four fields must match; the first three are checked together, and the
            // interrupted minutes then decide.
            if (this.isPro == ((HistoryUiState) other).isPro && this.todayWorkMinutes == ((HistoryUiState) other).todayWorkMinutes && this.todayBreakMinutes == ((HistoryUiState) other).todayBreakMinutes) {
        return this.todayInterruptedMinutes == ((HistoryUiState) other).todayInterruptedMinutes;
    }
            return false;
		}
}
