/*
 * A Function0 callback whose behaviour is picked by kind and flag, with target, scope and state
 * holding the objects each branch casts them to. Kind 0 either parses an entry's key for a
 * callback or toggles that key in a selection list. Kind 1 relaunches a navigation coroutine on
 * the activity. Kind 2 hides a message or launches OpenDrawerCoroutine, and any other kind runs a
 * callback or launches CloseDrawerCoroutine. The casts assume the constructor got objects that
 * match the kind; a mismatch fails with ClassCastException only when invoke runs.
 */
package app.ui.compose;

import java.util.List;

import app.data.Entry;
import app.keys.KeyUtils;
import androidx.compose.runtime.MutableState;
import app.navigation.NavigationCoroutine;
import app.ui.message.MessageViewModel;
import app.ui.message.OpenDrawerCoroutine;
import app.ui.dismiss.CloseDrawerCoroutine;
import androidx.compose.material3.DrawerState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import com.apps.adrcotfas.goodtime.MainActivity;
import kotlin.Unit;

public final class ActionRunnable implements Function0 {
    public final int kind;
    public final boolean flag;
    public final Object target;
    public final Object scope;
    public final Object state;

    public ActionRunnable(int kind, Object target, Object scope, Object state, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // For kind 0, scope must hold the Entry, and when flag is false, state must hold
                // the selection list.
                Entry entry = (Entry) this.scope;
                boolean parse = this.flag;
                String key = entry.key;
                if (parse) {
                    List keys = KeyUtils.parseKeys(key);
                    ((Function1) this.target).invoke(keys);
                } else {
                    SnapshotStateList selectionSet = (SnapshotStateList) this.state;
                    boolean containsKey = selectionSet.contains(key);
                    // The last remaining selected key is never removed.
                    if (selectionSet.size() != 1 || !containsKey) {
                        // Toggle: with [a, b] selected, key a leaves [b] and key c gives [a, b,
                        // c]; with [a] alone, key a changes nothing and key b gives [a, b].
                        if (selectionSet.contains(key)) {
                            selectionSet.remove(key);
                        } else {
                            selectionSet.add(key);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if (this.flag) {
                    MainActivity mainActivity = (MainActivity) this.target;
                    Job job = mainActivity.job;
                    // The job saved by the previous call is cancelled before the new launch is
                    // stored in mainActivity.job, so the earlier navigation coroutine does not
                    // keep running beside the new one. A false flag neither cancels nor launches
                    // anything.
                    if (job != null) {
                        job.cancel(null);
                    }
                    // The context and start arguments are the defaults.
                    mainActivity.job = BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NavigationCoroutine(mainActivity, (MutableState) this.state, null));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // A true flag hides the message; a false one launches OpenDrawerCoroutine on scope
                // with the drawer state.
                if (this.flag) {
                    ((MessageViewModel) this.target).setShown(false);
                } else {
                    BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenDrawerCoroutine((DrawerState) this.state, null));
                }
                return Unit.INSTANCE;
            }
            // Reached for every kind other than 0, 1 and 2, so a true flag runs the target as a
            // Function0.
            default: {
                if (this.flag) {
                    ((Function0) this.target).invoke();
                } else {
                    BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CloseDrawerCoroutine((DrawerState) this.state, null));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
