package app.chart;

import T.C_2;
import T.j6;

import androidx.compose.runtime.Composer;

import app.buttons.ButtonRowLambda;
import app.sheet.TitleLambda;
import app.ui.compose.ActionRowLambda;
import app.ui.compose.ComposeSlotLambda;

import kotlin.jvm.functions.Function3;

/**
 * Chooses between two layouts depending on the Boolean passed in, and builds each layout's slots
 * from the captured lambdas.
 */
public final class ConditionalContentLambda implements Function3 {
    public final j6 tabState;
    public final int flags;
    public final p4.a_2 header;
    public final p4.a_2 body;
    public final p4.a_2 footer;
    public final p4.a_2 extra;
    public final p4.a_2 emptyContent;
    public final p4.a_2 errorContent;
    public final p4.c_2 onSelect;
    public final boolean showBadge;

    public ConditionalContentLambda(
            j6 tabState,
            int flags,
            p4.a_2 header,
            p4.a_2 body,
            p4.a_2 footer,
            p4.a_2 extra,
            p4.a_2 emptyContent,
            p4.a_2 errorContent,
            p4.c_2 onSelect,
            boolean showBadge
    ) {
        this.tabState = tabState;
        this.flags = flags;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.extra = extra;
        this.emptyContent = emptyContent;
        this.errorContent = errorContent;
        this.onSelect = onSelect;
        this.showBadge = showBadge;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {
        boolean isActive = ((Boolean) p0).booleanValue();
        Composer composer = (Composer) p1;
        // The third argument is the changed bitmask, and the skip test below reads it.
        int flagsInt = ((Number) p2).intValue();
        W.o_2 composerImpl;
        // Compose only when the input changed or the composer cannot skip
        if ((((flagsInt & 6) == 0 ? flagsInt | (((W.o_2) composer).h(isActive) ? 4 : 2) : flagsInt) & 0x13) != 18
                || !(composerImpl = (W.o_2) composer).x()) {
            j6 tabState = this.tabState;
            p4.a_2 extra = this.extra;
            if (isActive) {
                W.o_2 branchComposer = (W.o_2) composer;
                // Each branch opens its own group with a distinct key and closes it just after, so
                // the two layouts never share slot state.
                branchComposer.T(-1227284134);
                C_2.c(
                        e0.j.d(1733410961, new TitleLambda(flags, 3), branchComposer), null,
                        e0.j.d(-2066421997, new ComposeSlotLambda(6, header), branchComposer),
                        e0.j.d(1403983868, new ButtonRowLambda(body, footer, extra, 5), branchComposer),
                        0.0F, null, tabState, branchComposer, 3462
                );
                branchComposer.p(false);
            } else {
                W.o_2 branchComposer = (W.o_2) composer;
                branchComposer.T(-1225479810);
                C_2.a(
                        IconLambdas.lambdaFive, null,
                        e0.j.d(-186666019, new ComposeSlotLambda(7, emptyContent), branchComposer),
                        e0.j.d(-1988688044, new ActionRowLambda(errorContent, extra, onSelect, showBadge), branchComposer),
                        0.0F, null, tabState, branchComposer, 3462, 178
                );
                branchComposer.p(false);
            }
        } else {
            // The skip path: nothing is emitted and the group that was already composed is kept.
            composerImpl.N();
        }
        return b4.z_2.a;
    }
}
