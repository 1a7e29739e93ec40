/*
 * Lets a scalar encoder write its value through the parent encoder, under the field and skip flag
 * the parent set just before the call. Only one value is accepted per reset: the first write sets
 * closed, and any later write throws EncodeException.
 */
package app.protobuf;

import java.io.IOException;

import encoding.EncodeException;
import encoding.FieldSpec;
import encoding.ValueWriter;

public final class ProtobufValueContext implements ValueWriter {
    public boolean closed = false;
    public boolean ignoreDefault = false;
    public FieldSpec key;
    public final ProtobufOutputEncoder parent;

    public ProtobufValueContext(ProtobufOutputEncoder encoder) {
        this.parent = encoder;
    }

    @Override
    public ValueWriter writeString(String value) throws IOException {
        if (!this.closed) {
            this.closed = true;
            this.parent.encodeObject(this.key, value, this.ignoreDefault);
            return this;
        }
        throw new EncodeException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public ValueWriter writeBoolean(boolean value) throws IOException {
        if (!this.closed) {
            this.closed = true;
            // Booleans are written as 0 or 1 using the field's own integer encoding.
            this.parent.encodeInt(this.key, value ? 1 : 0, this.ignoreDefault);
            return this;
        }
        throw new EncodeException("Cannot encode a second value in the ValueEncoderContext");
    }
}
