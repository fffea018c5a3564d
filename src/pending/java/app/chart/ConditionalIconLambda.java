package app.chart;

import T.t2_2;

import androidx.compose.runtime.Composer;

/**
 * Draws one of two icons, and only when visible is true.
 */
public final class ConditionalIconLambda implements p4.e_2 {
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
        W.o_2 composerImpl;
        // If the low two bits equal 2, nothing changed, so the work is skipped when the composer
        // allows it.
        if ((flagsInt & 3) != 2 || !(composerImpl = (W.o_2) composer).x()) {
            if (this.visible) {
                // Selected picks the first icon source, otherwise the second. 48 and 4 are passed
                // as masks.
                t2_2.a(this.selected ? android.support.v4.media.session.b_2.Q() : v5.a_2.v(), null, null, this.tint, composer, 48, 4);
            }
        } else {
            composerImpl.N();
        }
        return b4.z_2.a;
    }
}
