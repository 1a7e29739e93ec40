/*
 * Tests ProtobufOutputEncoder under JUnit. field builds a FieldSpec whose annotation map holds,
 * under the Protobuf key, a ProtobufAnnotation with the tag number and integer encoding. One test
 * writes one field of each kind into a byte stream and compares the bytes with the protobuf wire
 * format. The other checks that a scalar encoder giving two values for one field fails.
 */
package app.protobuf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import encoding.EncodeException;
import encoding.FieldSpec;
import encoding.MessageEncoder;
import encoding.ScalarEncoder;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ProtobufOutputEncoderTest {
    static final class Nested {
    }

    static FieldSpec field(int tag, IntEncoding intEncoding) {
        // The name is f plus the tag; the tag and IntEncoding themselves travel in the annotation.
        return new FieldSpec("f" + tag, Collections.singletonMap(Protobuf.class, new ProtobufAnnotation(tag, intEncoding)));
    }

    @Test
    public void writesTheWireFormat() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Map<Class<?>, MessageEncoder> messages = new HashMap<>();
        // Nested is written through this MessageEncoder as a message holding one int field, so
        // field 7 becomes a length-prefixed embedded message.
        messages.put(Nested.class, (obj, writer) -> writer.writeInt(field(1, IntEncoding.DEFAULT), 150));
        // The scalar map is empty and the last argument is null, so Nested can only be encoded
        // through the message map.
        ProtobufOutputEncoder encoder = new ProtobufOutputEncoder(out, messages, new HashMap<>(), null);

        encoder.writeObject(field(1, IntEncoding.DEFAULT), "hi");
        encoder.writeInt(field(2, IntEncoding.DEFAULT), 300);
        encoder.writeInt(field(3, IntEncoding.SIGNED), -2);
        encoder.writeInt(field(4, IntEncoding.FIXED), 1);
        encoder.writeLong(field(5, IntEncoding.SIGNED), -1L);
        // A map is written as a length-delimited entry, with the key as field 1 and the value as
        // field 2, the standard protobuf map layout.
        encoder.writeObject(field(6, IntEncoding.DEFAULT), Collections.singletonMap("a", 1));
        encoder.writeObject(field(7, IntEncoding.DEFAULT), new Nested());

        // Each field opens with a key byte that combines the tag and the wire type. Varints use
        // one byte below 128 and more above it, SIGNED uses zigzag, FIXED takes four little-endian
        // bytes, and strings, the map entry and the nested message carry a length prefix.
        assertArrayEquals(new byte[] {
            0x0A, 2, 'h', 'i',
            0x10, (byte) 0xAC, 0x02,
            0x18, 3,
            0x25, 1, 0, 0, 0,
            0x28, 1,
            0x32, 5, 0x0A, 1, 'a', 0x10, 1,
            0x3A, 3, 0x08, (byte) 0x96, 0x01
        }, out.toByteArray());
    }

    @Test
    public void aSecondValueThroughTheValueContextThrows() {
        Map<Class<?>, ScalarEncoder> scalars = new HashMap<>();
        // Two writeString calls are chained through one value context for a single field, and that
        // second value must raise EncodeException.
        scalars.put(Nested.class, (obj, writer) -> writer.writeString("a").writeString("b"));
        ProtobufOutputEncoder encoder = new ProtobufOutputEncoder(new ByteArrayOutputStream(), new HashMap<>(), scalars, null);

        assertThrows(EncodeException.class, () -> encoder.writeObject(field(1, IntEncoding.DEFAULT), new Nested()));
    }
}
