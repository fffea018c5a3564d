package app.refresh;

public abstract class LifecycleEventMap {

    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$State;

    static {
        // Indices other than 4 stay 0. A 0 matches no case, so those events take the default
        // branch.
        int[] map = new int[androidx.lifecycle.Lifecycle.State.values().length];
        try {
            // The lifecycle state with ordinal 4 (RESUMED) selects the first switch branch.
            map[4] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$State = map;
    }
}
