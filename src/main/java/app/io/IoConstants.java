/*
 * Holds a zero constant and fetches the okio.Okio logger on class load.
 */
package app.io;

import java.util.logging.Logger;

public abstract class IoConstants {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        Logger.getLogger("okio.Okio");
    }
}
