/*
 * Serialization error for an unrecognised field, built either from a field index or from a ready
 * message.
 */
package app.meta;


public class UnknownFieldException extends SerializationException {
    public UnknownFieldException(int index) {
        super("An unknown field for index " + index);
    }

    public UnknownFieldException(String message) {
        super(message);
    }
}
