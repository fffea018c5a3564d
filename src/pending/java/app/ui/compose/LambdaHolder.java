/*
 * Three ComposableLambda constants created in the static initializer, each from a fixed integer
 * and false. lambdaFirst wraps TextButtonContent.variantJ, lambdaSecond the placeholderPreview
 * body and lambdaThird the listPreview body.
 */
package app.ui.compose;

import app.lambda.ComposableLambda;

public abstract class LambdaHolder {
    public static final ComposableLambda lambdaFirst;
    public static final ComposableLambda lambdaSecond;
    public static final ComposableLambda lambdaThird;

    static {
        TextButtonContent variantJ = TextButtonContent.variantJ;
        lambdaFirst = new ComposableLambda(1799543420, variantJ, false);

        PreviewLambdas placeholderPreview = PreviewLambdas.placeholderPreview;
        lambdaSecond = new ComposableLambda(2129264321, placeholderPreview, false);

        PreviewLambdas listPreview = PreviewLambdas.listPreview;
        lambdaThird = new ComposableLambda(-1734786174, listPreview, false);
    }
}
