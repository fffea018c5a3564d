/*
 * A three-argument composable callback that takes a Boolean, a Composer and change flags, and
 * draws one of two layouts that share the captured tabState and extra slot. When the Boolean is
 * true it calls C_2.c with wrapped slot lambdas built from flags, header, body, footer and extra.
 * When it is false it calls C_2.a with IconLambdas.lambdaFive and slots built from emptyContent,
 * errorContent, extra, onSelect and showBadge. Each branch runs in its own replace group, so
 * switching the Boolean replaces the emitted content instead of reusing it.
 */
package app.chart;

import T.C_2;
import T.j6;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.buttons.ButtonRowLambda;
import app.sheet.TitleLambda;
import app.ui.compose.ActionRowLambda;
import app.ui.compose.ComposeSlotLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ConditionalContentLambda implements Function3 {
    public final j6 tabState;
    public final int flags;
    public final Function0 header;
    public final Function0 body;
    public final Function0 footer;
    public final Function0 extra;
    public final Function0 emptyContent;
    public final Function0 errorContent;
    public final Function1 onSelect;
    public final boolean showBadge;

    public ConditionalContentLambda(
            j6 tabState,
            int flags,
            Function0 header,
            Function0 body,
            Function0 footer,
            Function0 extra,
            Function0 emptyContent,
            Function0 errorContent,
            Function1 onSelect,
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
        int flagsInt = ((Number) p2).intValue();
        // If bits 2 and 4 of the flags are both clear, the Boolean is compared with its last
        // value, adding 4 if it changed and 2 if not. For example, flags 16 with an unchanged
        // Boolean gives 18, and 18 & 0x13 = 18, so the body is skipped when the composer is
        // skipping. With a changed Boolean it gives 20, and 20 & 0x13 = 16, so the body runs.
        // ComposerImpl is assigned only when the first test equals 18.
        ComposerImpl composerImpl;
        // Compose only when the input changed or the composer cannot skip
        if ((((flagsInt & 6) == 0 ? flagsInt | (((ComposerImpl) composer).changed(isActive) ? 4 : 2) : flagsInt) & 0x13) != 18
                || !(composerImpl = (ComposerImpl) composer).getSkipping()) {
            j6 tabState = this.tabState;
            Function0 extra = this.extra;
            // The two branches use different group keys, so Compose treats the true and false
            // layouts as separate groups.
            if (isActive) {
                ComposerImpl branchComposer = (ComposerImpl) composer;
                branchComposer.startReplaceGroup(-1227284134);
                // In the true branch, flags reaches the first slot through TitleLambda and header
                // fills the third slot. Body, footer and extra fill the fourth slot through
                // ButtonRowLambda, and tabState is passed directly.
                C_2.c(
                        e0.j.d(1733410961, new TitleLambda(flags, 3), branchComposer), null,
                        e0.j.d(-2066421997, new ComposeSlotLambda(6, header), branchComposer),
                        e0.j.d(1403983868, new ButtonRowLambda(body, footer, extra, 5), branchComposer),
                        0.0F, null, tabState, branchComposer, 3462
                );
                branchComposer.endReplaceGroup();
            } else {
                ComposerImpl branchComposer = (ComposerImpl) composer;
                branchComposer.startReplaceGroup(-1225479810);
                // The false branch uses the shared IconLambdas.lambdaFive as its first slot, and
                // emptyContent, errorContent, onSelect and showBadge fill the other slots; header,
                // body and footer are not used here.
                C_2.a(
                        IconLambdas.lambdaFive, null,
                        e0.j.d(-186666019, new ComposeSlotLambda(7, emptyContent), branchComposer),
                        e0.j.d(-1988688044, new ActionRowLambda(errorContent, extra, onSelect, showBadge), branchComposer),
                        0.0F, null, tabState, branchComposer, 3462, 178
                );
                branchComposer.endReplaceGroup();
            }
        } else {
            // Skipping leaves the content this group emitted before in place, without running
            // either branch.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
