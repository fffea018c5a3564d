/*
 * Five shared instances act as composable bodies, and the index picks which body invoke runs. Each
 * body first checks whether it may skip: when the low two bits of the flags argument equal 2 and
 * the composer is skipping, it jumps to the group end and draws nothing. Otherwise index 0 draws a
 * close icon, index 2 an info icon and index 3 a default material icon tinted from the current
 * theme. Index 1 and every other index draw nothing. Each call returns Unit.
 */
package app.ui.compose;

import app.material.IconKt;
import app.material.IconSizes;
import app.ui.support.UiSupportKt;
import app.vector.Icon;
import app.collections.MaterialIcons;
import app.theme.Theme;
import app.runtime.ComposerImpl;
import app.core.Unit;
import app.functions.ComposableSlot;

import androidx.compose.runtime.Composer;

/**
 * Composable lambda bodies, selected by {@code index}.
 */
public final class PreviewLambdas implements ComposableSlot {

    public static final PreviewLambdas emptyStatePreview = new PreviewLambdas(0);
    public static final PreviewLambdas placeholderPreview = new PreviewLambdas(1);

    public static final PreviewLambdas listPreview = new PreviewLambdas(2);

    public static final PreviewLambdas sectionPreview = new PreviewLambdas(3);

    public static final PreviewLambdas fallbackPreview = new PreviewLambdas(4);

    public final int index;

    public PreviewLambdas(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        // Any index outside 0 to 3, including the 4 used by fallbackPreview, reaches the default
        // branch.
        switch (index) {
            case 0: {
                Composer composer = (Composer) p0;
                int intValue = ((Number) p1).intValue();
                // Example: flags 2 or 6 allow skipping, while 0, 1, 3 or 4 always compose.
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                IconKt.Icon(UiSupportKt.closeIcon(), null, null, 0L, composer, 48, 12);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) p0;
                int intValue = ((Number) p1).intValue();
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) p0;
                int intValue = ((Number) p1).intValue();
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                IconKt.Icon(UiSupportKt.infoIcon(), null, null, 0L, composer, 48, 12);
                return unit;
            }
            case 3: {
                Composer composer = (Composer) p0;
                int intValue = ((Number) p1).intValue();
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                Icon icon = MaterialIcons.defaultIcon();
                float iconSize = IconSizes.defaultSize;
                // Unlike cases 0 and 2, this icon gets the current theme's tint instead of 0L.
                IconKt.Icon(icon, null, null, Theme.current(composer).tint, composer, 48, 4);
                return unit;
            }
            default: {
                Composer composer = (Composer) p0;
                int intValue = ((Number) p1).intValue();
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                return unit;
            }
        }
    }
}
