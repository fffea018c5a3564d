/*
 * Holds two shared, untracked composable lambdas, built once when the class loads from the primary
 * and secondary bodies in ChartLambdaBodies.
 */
package app.chart;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PreviewLambdas {
    public static final ComposableLambdaImpl primaryLambda;
    public static final ComposableLambdaImpl secondaryLambda;

    static {
        primaryLambda = new ComposableLambdaImpl(-2080194590, false, ChartLambdaBodies.primaryBody);
        secondaryLambda = new ComposableLambdaImpl(-1353156730, false, ChartLambdaBodies.secondaryBody);
    }
}
