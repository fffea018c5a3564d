/*
 * Holds one ComposableLambda, created once in the static initializer from a fixed integer, the
 * sectionPreview body and false.
 */
package app.ui.compose;

import app.lambda.ComposableLambda;

public abstract class ComposableLambdaHolderSingle {

    public static final ComposableLambda lambda;

    static {
        PreviewLambdas sectionPreview = PreviewLambdas.sectionPreview;
        lambda = new ComposableLambda(-1401150583, sectionPreview, false);
    }
}
