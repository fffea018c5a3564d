/*
 * DataStore edit block that saves a whole BreakBudgetData as JSON text under
 * SettingsKeys.budgetData. The model and the SettingsStore are captured at construction. create
 * copies both into a fresh instance bound to the MutablePreferences, and invoke runs that
 * instance's invokeSuspend straight away, returning Unit.
 */
package app.breaks;

import kotlin.ResultKt;
import kotlinx.serialization.json.Json;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class BreakBudgetDataWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final BreakBudgetData model;
    public final SettingsStore repository;

    public BreakBudgetDataWriter(SettingsStore repository, BreakBudgetData model, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.model = model;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        BreakBudgetDataWriter act = new BreakBudgetDataWriter(this.repository, this.model, continuation);
        act.preferences = preferences;
        return act;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        BreakBudgetDataWriter writer = (BreakBudgetDataWriter) create(preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        // The store's own Json codec does the encoding, so this text follows the same codec
        // configuration the store uses.
        Json jsonCodec = this.repository.codec;
        // The full model is re-encoded on every write and replaces the stored string outright;
        // nothing is merged with the previous JSON.
        String encoded = jsonCodec.encodeToString(BreakBudgetData.Companion.serializer(), this.model);
        preferences.set(SettingsKeys.budgetData, encoded);
        return Unit.INSTANCE;
    }
}
