/*
 * Each write returns a FieldWriter, so several field writes can be chained in one expression.
 */
package encoding;

import java.io.IOException;

/**
 * Writes the fields of a message.
 */
public interface FieldWriter {
    FieldWriter writeObject(FieldSpec descriptor, Object obj) throws IOException;

    FieldWriter writeInt(FieldSpec descriptor, int i) throws IOException;

    FieldWriter writeLong(FieldSpec descriptor, long j) throws IOException;
}
