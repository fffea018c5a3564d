/*
 * Extends IllegalArgumentException, so handlers that catch that type also catch this one.
 */
package app.meta;

public class SerializationException extends IllegalArgumentException {
    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
