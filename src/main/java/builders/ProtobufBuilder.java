/*
 * Turns a tag into a ProtobufAnnotation whose encoding is always IntEncoding.DEFAULT.
 */
package builders;

import app.protobuf.IntEncoding;
import app.protobuf.ProtobufAnnotation;

/**
 * Builds a Protobuf field configuration with a plain varint int encoding.
 */
public final class ProtobufBuilder {
    /**
     * Starts at 0; set it before calling build(), which reads it.
     */
    public int tag;

    public static ProtobufBuilder create() {
        return new ProtobufBuilder();
    }

    public ProtobufAnnotation build() {
        return new ProtobufAnnotation(this.tag, IntEncoding.DEFAULT);
    }
}
