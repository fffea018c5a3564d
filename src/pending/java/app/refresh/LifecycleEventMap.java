package app.refresh;

public abstract class LifecycleEventMap {

    public static final int[] $SwitchMap$androidx$lifecycle$o_2;

    static {
        // Indices other than 4 stay 0. A 0 matches no case, so those events take the default
        // branch.
        int[] map = new int[androidx.lifecycle.o_2.values().length];
        try {
            // The lifecycle event with ordinal 4 selects the first switch branch.
            map[4] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$androidx$lifecycle$o_2 = map;
    }
}
