/*
 * Supports only string and boolean values; each write returns a ValueWriter, so calls can be
 * chained.
 */
package encoding;

import java.io.IOException;

/**
 * Writes the single value a ScalarEncoder turns its object into.
 */
public interface ValueWriter {
    ValueWriter writeString(String str) throws IOException;

    ValueWriter writeBoolean(boolean value) throws IOException;
}
