/*
 * Exposes two ComposableLambda constants created once at class load: lambdaFirst around
 * TextButtonContent.variantK and lambdaSecond around variantL, each with a fixed integer and
 * false.
 */
package app.ui.compose;

import app.lambda.ComposableLambda;

public abstract class ComposableLambdaPair {

    public static final ComposableLambda lambdaFirst;

    public static final ComposableLambda lambdaSecond;

    static {
        TextButtonContent variantK = TextButtonContent.variantK;
        lambdaFirst = new ComposableLambda(-1075380760, variantK, false);

        TextButtonContent variantL = TextButtonContent.variantL;
        lambdaSecond = new ComposableLambda(1494537041, variantL, false);
    }
}
