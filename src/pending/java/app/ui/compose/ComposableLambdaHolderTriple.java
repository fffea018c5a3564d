/*
 * Builds composable lambdas at class load from fixed integers and preview or button-content
 * bodies, all with false. lambdaFirst wraps TextButtonContent.variantM and lambdaSecond wraps
 * variantN.
 */
package app.ui.compose;

import app.lambda.ComposableLambda;

public abstract class ComposableLambdaHolderTriple {

    public static final ComposableLambda lambdaFirst;

    public static final ComposableLambda lambdaSecond;

    static {
        PreviewLambdas fallbackPreview = PreviewLambdas.fallbackPreview;
        new ComposableLambda(-2003855626, fallbackPreview, false);

        TextButtonContent variantM = TextButtonContent.variantM;
        lambdaFirst = new ComposableLambda(424552591, variantM, false);

        TextButtonContent variantN = TextButtonContent.variantN;
        lambdaSecond = new ComposableLambda(174349048, variantN, false);
    }
}
