package app.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at run time, so it can be read by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Serializable {
    /**
     * Defaults to the KSerializer interface itself when no class is named.
     */
    Class with() default KSerializer.class;
}
