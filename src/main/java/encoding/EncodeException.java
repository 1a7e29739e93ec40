/*
 * Unchecked, so encoders can throw it through interfaces that declare only IOException.
 */
package encoding;

/**
 * Thrown when a value cannot be encoded as configured.
 */
public final class EncodeException extends RuntimeException {
    public EncodeException(String message) {
        super(message);
    }
}
