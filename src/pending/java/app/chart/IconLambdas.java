/*
 * Nine shared composable lambdas, each a ComposableLambdaImpl built once in the static initializer
 * from a fixed key and a body taken from ChartLambdaBodies. Callers such as
 * ConditionalContentLambda read these fields directly, so every use shares the same instance.
 */
package app.chart;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class IconLambdas {


    public static final ComposableLambdaImpl lambdaOne;
    public static final ComposableLambdaImpl lambdaTwo;
    public static final ComposableLambdaImpl lambdaThree;

    public static final ComposableLambdaImpl lambdaFour ;
    public static final ComposableLambdaImpl lambdaFive;
    public static final ComposableLambdaImpl lambdaSix ;

    public static final ComposableLambdaImpl lambdaSeven;
    public static final ComposableLambdaImpl lambdaEight ;
    public static final ComposableLambdaImpl lambdaNine;

    static {
        // The false argument builds each lambda as untracked, and no two of the nine keys are the
        // same.
        lambdaOne = new ComposableLambdaImpl(-1775738000, false, ChartLambdaBodies.lambdaOneBody);
        lambdaTwo = new ComposableLambdaImpl(1630876735, false, ChartLambdaBodies.lambdaTwoBody);
        lambdaThree = new ComposableLambdaImpl(-1682037848, false, ChartLambdaBodies.lambdaThreeBody);


        lambdaFour = new ComposableLambdaImpl(126235911, false, ChartLambdaBodies.lambdaFourBody);
        lambdaFive = new ComposableLambdaImpl(1266720671, false, ChartLambdaBodies.lambdaFiveBody);
        lambdaSix = new ComposableLambdaImpl(-1185952928, false, ChartLambdaBodies.lambdaSixBody);


        lambdaSeven = new ComposableLambdaImpl(1573237553, false, ChartLambdaBodies.lambdaSevenBody);
        lambdaEight = new ComposableLambdaImpl(-1082247128, false, ChartLambdaBodies.lambdaEightBody);
        lambdaNine = new ComposableLambdaImpl(1929973879, false, ChartLambdaBodies.lambdaNineBody);
    }
}
