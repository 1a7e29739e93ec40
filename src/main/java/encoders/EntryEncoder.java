/*
 * Writes a Map.Entry as a two-field message through a FieldWriter, using the key and value
 * descriptors shared from ProtobufOutputEncoder.
 */
package encoders;

import app.protobuf.ProtobufOutputEncoder;

import encoding.FieldWriter;
import encoding.MessageEncoder;

import java.io.IOException;
import java.util.Map;

/**
 * Encodes a map entry as a message: the key under tag 1, the value under tag 2.
 */
public final class EntryEncoder implements MessageEncoder {
    public EntryEncoder(int kind) {
    }

    @Override
    public void encode(Object obj, FieldWriter writer) throws IOException {
        // Anything other than a Map.Entry fails here with ClassCastException before any field is
        // written.
        Map.Entry entry = (Map.Entry) obj;
        writer.writeObject(ProtobufOutputEncoder.keyDescriptor, entry.getKey());
        writer.writeObject(ProtobufOutputEncoder.valueDescriptor, entry.getValue());
    }
}
