package app.ui.compose;

import java.util.List;

import app.data.Entry;
import app.keys.KeyUtils;
import app.runtime.MutableValue;
import app.navigation.NavigationCoroutine;
import app.ui.message.MessageSink;
import app.ui.message.ShowMessageCoroutine;
import app.ui.dismiss.DismissCoroutine;
import app.ui.state.ContinuationHolder;
import app.coroutines.CoroutineKt;
import app.coroutines.CoroutineScope;
import app.coroutines.Job;
import app.snapshot.SelectionSet;
import app.functions.ChartAction;
import app.functions.ClickAction;
import com.apps.adrcotfas.goodtime.MainActivity;
import app.core.Unit;

/**
 * A no-argument click handler whose meaning depends on kind; target, scope and state are cast to
 * different types in each branch.
 */
public final class ActionRunnable implements ClickAction {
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
                Entry entry = (Entry) this.scope;
                boolean z = this.flag;
                // Kind 0: when flag is set, the entry key is parsed and handed to target;
                // otherwise the key is toggled in the selection.
                String str = entry.key;
                if (z) {
                    List keys = KeyUtils.parseKeys(str);
                    ((ChartAction) this.target).invoke(keys);
                } else {
                    SelectionSet selectionSet = (SelectionSet) this.state;
                    boolean containsKey = selectionSet.contains(str);
                    // The last remaining selected key is never removed.
                    if (selectionSet.size() != 1 || !containsKey) {
                        if (selectionSet.contains(str)) {
                            selectionSet.remove(str);
                        } else {
                            selectionSet.add(str);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if (this.flag) {
                    MainActivity mainActivity = (MainActivity) this.target;
                    // Kind 1: any running job is cancelled before a new navigation coroutine
                    // starts, so at most one launched by this path is active at a time.
                    Job job = mainActivity.job;
                    if (job != null) {
                        job.cancel(null);
                    }
                    // The final 3 is the default mask, leaving the context and start arguments at
                    // their defaults.
                    mainActivity.job = CoroutineKt.launch((CoroutineScope) this.scope, null, null, new NavigationCoroutine(mainActivity, (MutableValue) this.state, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2: flag hides the message; otherwise a coroutine is launched to show it.
                if (this.flag) {
                    ((MessageSink) this.target).setShown(false);
                } else {
                    CoroutineKt.launch((CoroutineScope) this.scope, null, null, new ShowMessageCoroutine((ContinuationHolder) this.state, null), 3);
                }
                return Unit.INSTANCE;
            }
            // All other kinds: flag calls target directly; otherwise a coroutine is launched to
            // dismiss.
            default: {
                if (this.flag) {
                    ((ClickAction) this.target).invoke();
                } else {
                    CoroutineKt.launch((CoroutineScope) this.scope, null, null, new DismissCoroutine((ContinuationHolder) this.state, null), 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
