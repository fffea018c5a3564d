/*
 * Holds one ComposableLambda built once at class load from a fixed integer,
 * TextButtonContent.variantO and false.
 */
package app.ui.compose;

import app.lambda.ComposableLambda;

public abstract class ComposableLambdaHolderFour {

    public static final ComposableLambda lambda;

    static {
        TextButtonContent variantO = TextButtonContent.variantO;
        lambda = new ComposableLambda(536787801, variantO, false);
    }
}
