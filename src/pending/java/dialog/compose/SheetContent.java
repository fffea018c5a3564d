/*
 * Composable lambda that lays out a sheet: it builds a remembered content block from its stored
 * loading flag, config, view model, title, dismissable flag, dismiss callback and shape state,
 * then passes that block to SheetLayouts.sheet with a close icon and the enabled value read from
 * the sheet options.
 */
package dialog.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import app.entry.EntryState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.runtime.ComposerState;
import androidx.compose.runtime.MutableState;
import app.sheet.SheetOptions;
import app.snapshot.ComposableBlock;
import app.snapshot.ComposableBlocks;
import app.ui.support.UiSupportKt;
import app.util2.SheetLayouts;
import app.viewmodel.EntryViewModel;

public final class SheetContent implements Function2 {
    public final Function0 onDismiss;
    public final SheetOptions colors;
    public final boolean isLoading;
    public final EntryState config;
    public final EntryViewModel dialogState;
    public final String title;
    public final boolean isDismissable;
    public final MutableState shape;

    public SheetContent(
            Function0 onDismiss,
            SheetOptions colors,
            boolean isLoading,
            EntryState config,
            EntryViewModel dialogState,
            String title,
            boolean isDismissable,
            MutableState shape
    ) {
        this.onDismiss = onDismiss;
        this.colors = colors;
        this.isLoading = isLoading;
        this.config = config;
        this.dialogState = dialogState;
        this.title = title;
        this.isDismissable = isDismissable;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int sheetComposableState = ((Number) p2).intValue();
        // When the low two bits of the changed mask equal 2 and the composer reports skipping, the
        // group is skipped and nothing is redrawn; masks such as 0 or 3 always run the body.
        if ((sheetComposableState & 3) == 2) {
            ComposerState composerState = (ComposerState) composer;
            if (composerState.isSkipping()) {
                composerState.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ImageVector closeIcon = UiSupportKt.getCloseIcon();

        // A new SheetBody is created on every run and handed to ComposableBlocks.remember together
        // with a fixed key and the composer.
        ComposableBlock dialogContent = ComposableBlocks.remember(
                1926845365,
                new SheetBody(
                        this.isLoading,
                        this.config,
                        this.dialogState,
                        this.title,
                        this.isDismissable,
                        this.onDismiss,
                        this.shape
                ),
                composer
        );

        // onDismiss goes both into the body and straight to the sheet, so both call the same
        // dismiss callback.
        boolean enabled = this.colors.enabled();
        SheetLayouts.sheet(
                false,
                null,
                this.onDismiss,
                closeIcon,
                dialogContent,
                enabled,
                composer,
                24576,
                35
        );

        return Unit.INSTANCE;
    }
}
