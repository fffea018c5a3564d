package app.flow;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

/**
 * One ChartAction class serving four Boolean setters, picked by $r8$classId. Each one writes into
 * the view model's uiState.
 */
public final class SettingsUpdater implements Function1<Object, Object> {
    public final int $r8$classId;
    public final SettingsViewModel this$0;

    public SettingsUpdater(SettingsViewModel settingsViewModel, int i) {
        this.$r8$classId = i;
        this.this$0 = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        SettingsViewModel settingsViewModel = this.this$0;
        switch (i) {
            case 0:
                // Unboxing throws NullPointerException on a null value, before the state is read.
                boolean enabled = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow = settingsViewModel.uiState;
                // Retries until compareAndSet succeeds, so an update made by another writer
                // between the read and the write is not lost.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    CalendarComposables calendarComposables = (CalendarComposables) value;
                    // Mask 93 is binary 1011101, so the second argument (false: the backup's
                    // progress flag) and the sixth replace the current values; mask 95 left the
                    // progress flag set. The sixth is FALSE when disabled and null when enabled.
                    if (mutableStateFlow.compareAndSet(value, CalendarComposables.copy$default(calendarComposables, false, false, false, false, false, !enabled ? Boolean.FALSE : null, null, 93))) {
                        return Unit.INSTANCE;
                    }
                }
            case 1:
                boolean enabled2 = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow2 = settingsViewModel.uiState;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    CalendarComposables calendarComposables2 = (CalendarComposables) value2;
                    if (mutableStateFlow2.compareAndSet(value2, CalendarComposables.copy$default(calendarComposables2, false, false, false, false, false, !enabled2 ? Boolean.FALSE : null, null, 91))) {
                        return Unit.INSTANCE;
                    }
                }
            case 2:
                boolean enabled3 = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow3 = settingsViewModel.uiState;
                while (true) {
                    Object value3 = mutableStateFlow3.getValue();
                    CalendarComposables calendarComposables3 = (CalendarComposables) value3;
                    if (mutableStateFlow3.compareAndSet(value3, CalendarComposables.copy$default(calendarComposables3, false, false, false, false, false, !enabled3 ? Boolean.FALSE : null, null, 87))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                Boolean bool = (Boolean) obj;
                // Throws NullPointerException on null before the state is touched.
                bool.getClass();
                MutableStateFlow mutableStateFlow4 = settingsViewModel.uiState;
                while (true) {
                    Object value4 = mutableStateFlow4.getValue();
                    CalendarComposables calendarComposables4 = (CalendarComposables) value4;
                    // Mask 47 is binary 0101111, so both the fifth argument (false) and the
                    // seventh (bool) are written.
                    if (mutableStateFlow4.compareAndSet(value4, CalendarComposables.copy$default(calendarComposables4, false, false, false, false, false, null, bool, 47))) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
