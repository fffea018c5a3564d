package app.meta;

/**
 * Unchecked, as an IllegalArgumentException, so callers need not declare it.
 */
public class InvalidInputException extends IllegalArgumentException {
    public InvalidInputException(String message) {
        super(message);
    }

    public InvalidInputException(String message, Throwable cause) {
        super(message, cause);
    }
}
