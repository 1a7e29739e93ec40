/*
 * Implementations such as EntryEncoder emit each field of obj through the given writer.
 */
package encoding;

import java.io.IOException;

/**
 * Encodes an object as a message, one field at a time.
 */
public interface MessageEncoder {
    void encode(Object obj, FieldWriter writer) throws IOException;
}
