package app.navigation;

import android.content.Context;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import app.material.ContentComposables;

import app.material.ContentModel;

import app.material.IconComposables;

import app.util2.ComposeUtilsKt;

import com.apps.adrcotfas.goodtime.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final int kind;
    public final Object content;

    public ComposeLambda(int kind, Object content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposerImpl composerImpl;
        Unit unit = Unit.INSTANCE;

        // kind selects the body. 0 treats content as a ContentModel; any other value treats it as
        // a Context and draws the unlock icon.
        switch (kind) {
            case 0:
                Composer composer2 = (Composer) composer;

                // Low two bits equal to 2 means no input changed. If the composer is also
                // skipping, the previous output is kept and nothing is emitted.
                if ((((Number) changed).intValue() & 3) == 2) {
                    composerImpl = (ComposerImpl) composer2;

                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();

                        return unit;
                    }
                }

                ContentModel model = (ContentModel) this.content;

                ContentComposables.content(model, null, null, composer2, 6);

                return unit;

            default:
                Composer composer3 = (Composer) composer;

                if ((((Number) changed).intValue() & 3) == 2) {
                    composerImpl = (ComposerImpl) composer3;

                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();

                        return unit;
                    }
                }

                // Casting fails if this instance was built with a non-Context content.
                Context context = (Context) this.content;

                // The label is fetched from the Context on every invocation that is not skipped.
                IconComposables.icon(ComposeUtilsKt.getUnlockIcon(), context.getString(R.string.unlock_premium), null, 0L, composer3, 0, 12);

                return unit;
        }
    }
}
