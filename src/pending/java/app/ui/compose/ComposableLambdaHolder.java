/*
 * Holds one ComposableLambda, created once in the static initializer from a fixed integer, the
 * emptyStatePreview body and false.
 */
package app.ui.compose;

import app.lambda.ComposableLambda;

public abstract class ComposableLambdaHolder {

    public static final ComposableLambda lambda;

    static {
        PreviewLambdas emptyStatePreview = PreviewLambdas.emptyStatePreview;
        lambda = new ComposableLambda(-709869171, emptyStatePreview, false);
    }
}
