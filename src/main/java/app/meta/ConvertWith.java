package app.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConvertWith {
    /**
     * Defaults to the SessionSource interface itself when no class is named.
     */
    Class with() default SessionSource.class;
}
