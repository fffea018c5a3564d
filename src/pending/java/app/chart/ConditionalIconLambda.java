/*
 * A composable callback that, when visible is true, calls t2_2.a with one of two values chosen by
 * selected and with the captured tint. It emits nothing when visible is false.
 */
package app.chart;

import T.t2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConditionalIconLambda implements Function2 {
    public final boolean visible;
    public final boolean selected;
    public final long tint;

    public ConditionalIconLambda(boolean visible, boolean selected, long tint){
        this.visible = visible;
        this.selected = selected;
        this.tint = tint;
    }


    @Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        Composer composer = (Composer) p0;
        int flagsInt = ((Number) p1).intValue();
        ComposerImpl composerImpl;
        // The body is skipped only when the two low flag bits equal 2 and the composer is
        // skipping; flags 2 can skip, while flags 0 or 3 always run the body.
        if ((flagsInt & 3) != 2 || !(composerImpl = (ComposerImpl) composer).getSkipping()) {
            if (this.visible) {
                t2_2.a(this.selected ? android.support.v4.media.session.b_2.Q() : v5.a_2.v(), null, null, this.tint, composer, 48, 4);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
