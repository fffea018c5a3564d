/*
 * Callback taking a Boolean that updates fields of the view model's uiState, with $r8$classId
 * choosing the case. Each case reads the current BackupUiState, builds a copy and tries
 * compareAndSet. If another writer changed the value in between, the loop retries, so no
 * concurrent update is lost.
 */
package app.flow;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

public final class JobResultSetter implements Function1<Object, Object> {
    public final int $r8$classId;
    public final BackupViewModel this$0;

    public JobResultSetter(BackupViewModel viewModel, int i) {
        this.$r8$classId = i;
        this.this$0 = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // In the copy$default mask a set bit keeps the current value and a cleared bit takes the
        // passed argument; bit 0 is the first field.
        int i = this.$r8$classId;
        BackupViewModel viewModel = this.this$0;
        switch (i) {
            case 0:
                boolean enabled = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow = viewModel.uiState;
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    BackupUiState state = (BackupUiState) value;
                    // Mask 93 is binary 1011101, so the second argument (false: the backup's
                    // progress flag) and the sixth replace the current values; mask 95 left the
                    // progress flag set. The sixth is FALSE when disabled and null when enabled.
                    if (mutableStateFlow.compareAndSet(value, BackupUiState.copy$default(state, false, false, false, false, false, !enabled ? Boolean.FALSE : null, null, 93))) {
                        return Unit.INSTANCE;
                    }
                }
            case 1:
                boolean enabled2 = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow2 = viewModel.uiState;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    BackupUiState state2 = (BackupUiState) value2;
                    // Mask 91 is binary 1011011: bits 2 and 5 are clear, so the third field
                    // becomes false and the sixth becomes FALSE when disabled or null when
                    // enabled.
                    if (mutableStateFlow2.compareAndSet(value2, BackupUiState.copy$default(state2, false, false, false, false, false, !enabled2 ? Boolean.FALSE : null, null, 91))) {
                        return Unit.INSTANCE;
                    }
                }
            case 2:
                boolean enabled3 = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow3 = viewModel.uiState;
                while (true) {
                    Object value3 = mutableStateFlow3.getValue();
                    BackupUiState state3 = (BackupUiState) value3;
                    // Mask 87 is binary 1010111: bits 3 and 5 are clear, so the fourth field
                    // becomes false and the sixth follows the same FALSE-or-null rule.
                    if (mutableStateFlow3.compareAndSet(value3, BackupUiState.copy$default(state3, false, false, false, false, false, !enabled3 ? Boolean.FALSE : null, null, 87))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                Boolean bool = (Boolean) obj;
                // A null argument throws NullPointerException here, before the state is touched.
                bool.getClass();
                MutableStateFlow mutableStateFlow4 = viewModel.uiState;
                while (true) {
                    Object value4 = mutableStateFlow4.getValue();
                    BackupUiState state4 = (BackupUiState) value4;
                    // Mask 47 is binary 0101111: bits 4 and 6 are clear, so the fifth field
                    // becomes false and the seventh takes the Boolean; the null passed as sixth is
                    // ignored because bit 5 is set.
                    if (mutableStateFlow4.compareAndSet(value4, BackupUiState.copy$default(state4, false, false, false, false, false, null, bool, 47))) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
