package app.chart;

/**
 * Holds the preview composable lambdas, built once when the class loads.
 */
public abstract class PreviewLambdas {
    public static final e0.d_2 primaryLambda;
    public static final e0.d_2 secondaryLambda;

    static {
        // Each integer is a fixed key that pairs with its body.
        primaryLambda = new e0.d_2(-2080194590, ChartLambdaBodies.primaryBody, false);
        secondaryLambda = new e0.d_2(-1353156730, ChartLambdaBodies.secondaryBody, false);
    }
}
