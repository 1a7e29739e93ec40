/*
 * Counterpart to MessageEncoder for values written whole through a ValueWriter, not as fields.
 */
package encoding;

import java.io.IOException;

/**
 * Encodes an object as one value.
 */
public interface ScalarEncoder {
    void encode(Object obj, ValueWriter writer) throws IOException;
}
