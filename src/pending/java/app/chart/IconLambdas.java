package app.chart;

/**
 * Static composable lambdas for icons, each built once when the class is loaded.
 */
public abstract class IconLambdas {


    public static final e0.d_2 lambdaOne;
    public static final e0.d_2 lambdaTwo;
    public static final e0.d_2 lambdaThree;

    public static final e0.d_2 lambdaFour ;
    public static final e0.d_2 lambdaFive;
    public static final e0.d_2 lambdaSix ;

    public static final e0.d_2 lambdaSeven;
    public static final e0.d_2 lambdaEight ;
    public static final e0.d_2 lambdaNine;

    static {
        lambdaOne = new e0.d_2(-1775738000, ChartLambdaBodies.lambdaOneBody,false);
        lambdaTwo = new e0.d_2(1630876735, ChartLambdaBodies.lambdaTwoBody,false);
        lambdaThree = new e0.d_2(-1682037848, ChartLambdaBodies.lambdaThreeBody,false);


        lambdaFour = new e0.d_2(126235911, ChartLambdaBodies.lambdaFourBody,false);
        lambdaFive = new e0.d_2(1266720671, ChartLambdaBodies.lambdaFiveBody,false);
        lambdaSix = new e0.d_2(-1185952928, ChartLambdaBodies.lambdaSixBody,false);


        lambdaSeven = new e0.d_2(1573237553, ChartLambdaBodies.lambdaSevenBody,false);
        lambdaEight = new e0.d_2(-1082247128, ChartLambdaBodies.lambdaEightBody,false);
        lambdaNine = new e0.d_2(1929973879, ChartLambdaBodies.lambdaNineBody,false);
    }
}
