/*
 * Serializes objects into protobuf wire format on an output stream. Each field starts with a key
 * varint, the tag shifted left three bits ORed with the wire type (0 varint, 1 eight-byte, 2
 * length-delimited, 5 four-byte), followed by its payload. encodeObject dispatches on the runtime
 * type: scalars are written directly, collections repeat the field, maps become nested entries,
 * and other objects go to registered or fallback encoders. Nested messages are encoded twice,
 * first into a counting stream for their length, so encoders must produce identical bytes on both
 * passes.
 */
package app.protobuf;

import builders.ProtobufBuilder;

import encoders.EntryEncoder;

import encoding.EncodeException;
import encoding.FieldSpec;
import encoding.FieldWriter;
import encoding.MessageEncoder;
import encoding.ScalarEncoder;

import maps.MapHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufOutputEncoder implements FieldWriter {
    /**
     * Key and value descriptors for map entries, tagged 1 and 2 in the static block.
     */
    public static final FieldSpec keyDescriptor;
    public static final EntryEncoder entryEncoder = new EntryEncoder(1);
    public static final FieldSpec valueDescriptor;
    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Used for an object whose exact class has no registered encoder and which is not an enum.
     */
    public final MessageEncoder fallbackEncoder;
    public final Map scalarEncoders;
    /**
     * encodeNested swaps this for a counting stream during the measuring pass and then restores
     * it.
     */
    public OutputStream out;
    /**
     * One context is reused for every scalar encode; encodeObject resets its fields before each
     * use.
     */
    public final ProtobufValueContext valueContext = new ProtobufValueContext(this);
    public final Map messageEncoders;

    static {
        ProtobufBuilder keyBuilder = ProtobufBuilder.create();
        keyBuilder.tag = 1;
        HashMap keyProperties = MapHelper.mapOf(Protobuf.class, keyBuilder.build());
        keyDescriptor = new FieldSpec("key", MapHelper.freeze(keyProperties));
        ProtobufBuilder valueBuilder = ProtobufBuilder.create();
        valueBuilder.tag = 2;
        HashMap valueProperties = MapHelper.mapOf(Protobuf.class, valueBuilder.build());
        valueDescriptor = new FieldSpec("value", MapHelper.freeze(valueProperties));
    }

    public ProtobufOutputEncoder(ByteArrayOutputStream out, Map messageEncoders, Map scalarEncoders, MessageEncoder encoder) {
        this.out = out;
        this.messageEncoders = messageEncoders;
        this.scalarEncoders = scalarEncoders;
        this.fallbackEncoder = encoder;
    }

    public static int getTag(FieldSpec descriptor) {
        Protobuf protobuf = (Protobuf) ((Annotation) descriptor.properties.get(Protobuf.class));
        if (protobuf != null) {
            return ((ProtobufAnnotation) protobuf).tag;
        }
        throw new EncodeException("Field has no @Protobuf config");
    }

    /**
     * With skipEmpty, zero, false, and empty strings or bytes write nothing; null is always
     * skipped.
     */
    public ProtobufOutputEncoder encodeObject(FieldSpec descriptor, Object value, boolean skipEmpty) throws IOException {
        if (value == null) {
            return this;
        }
        int booleanAsInt = 0;
        if (value instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) value;
            if (!skipEmpty || charSequence.length() != 0) {
                // Wire type 2: for tag 1 the key byte is 0x0A, followed by the UTF-8 byte length
                // and the bytes.
                writeVarInt32((getTag(descriptor) << 3) | 2);
                byte[] bytes = charSequence.toString().getBytes(UTF8);
                writeVarInt32(bytes.length);
                this.out.write(bytes);
                return this;
            }
            return this;
        } else if (value instanceof Collection) {
            for (Object element : (Collection) value) {
                // Each element becomes its own field under the same tag with skipEmpty forced off,
                // so zeros inside a list are kept; nothing is packed.
                encodeObject(descriptor, element, false);
            }
            return this;
        } else if (value instanceof Map) {
            for (Object entry : ((Map) value).entrySet()) {
                // Each entry becomes a length-delimited message under this field's tag, holding
                // key and value fields.
                encodeNested(entryEncoder, descriptor, (Map.Entry) entry, false);
            }
            return this;
        } else if (value instanceof Double) {
            double doubleValue = ((Double) value).doubleValue();
            if (!skipEmpty || doubleValue != 0.0) {
                writeVarInt32((getTag(descriptor) << 3) | 1);
                this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
                return this;
            }
            return this;
        } else if (value instanceof Float) {
            float floatValue = ((Float) value).floatValue();
            if (!skipEmpty || floatValue != 0.0f) {
                writeVarInt32((getTag(descriptor) << 3) | 5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                return this;
            }
            return this;
        } else if (value instanceof Number) {
            // Other Numbers go through longValue(), so a BigDecimal loses its fraction.
            encodeLong(descriptor, ((Number) value).longValue(), skipEmpty);
            return this;
        } else if (value instanceof Boolean) {
            if (((Boolean) value).booleanValue()) {
                booleanAsInt = 1;
            }
            encodeInt(descriptor, booleanAsInt, skipEmpty);
            return this;
        } else if (value instanceof byte[]) {
            byte[] data = (byte[]) value;
            if (!skipEmpty || data.length != 0) {
                writeVarInt32((getTag(descriptor) << 3) | 2);
                writeVarInt32(data.length);
                this.out.write(data);
                return this;
            }
            return this;
        } else {
            // Lookups use the exact class, so a subclass of a registered type falls through to the
            // later checks.
            MessageEncoder encoder = (MessageEncoder) this.messageEncoders.get(value.getClass());
            if (encoder != null) {
                encodeNested(encoder, descriptor, value, skipEmpty);
                return this;
            }
            ScalarEncoder scalarEncoder = (ScalarEncoder) this.scalarEncoders.get(value.getClass());
            if (scalarEncoder != null) {
                ProtobufValueContext protobufValueContext = this.valueContext;
                protobufValueContext.closed = false;
                protobufValueContext.key = descriptor;
                protobufValueContext.ignoreDefault = skipEmpty;
                scalarEncoder.encode(value, protobufValueContext);
                return this;
            } else if (value instanceof NumberedEnum) {
                // Enums pass true here, so their zero value is skipped whatever skipEmpty was.
                encodeInt(descriptor, ((NumberedEnum) value).getNumber(), true);
                return this;
            } else if (value instanceof Enum) {
                encodeInt(descriptor, ((Enum) value).ordinal(), true);
                return this;
            } else {
                encodeNested(this.fallbackEncoder, descriptor, value, skipEmpty);
                return this;
            }
        }
    }

    /**
     * The encoding's ordinal picks the form: 0 plain varint, 1 zig-zag varint, 2 four-byte
     * little-endian; any other ordinal writes nothing.
     */
    public void encodeInt(FieldSpec descriptor, int value, boolean skipEmpty) throws IOException {
        if (!skipEmpty || value != 0) {
            Protobuf protobuf = (Protobuf) ((Annotation) descriptor.properties.get(Protobuf.class));
            if (protobuf == null) {
                throw new EncodeException("Field has no @Protobuf config");
            }
            ProtobufAnnotation protobufAnnotation = (ProtobufAnnotation) protobuf;
            int ordinal = protobufAnnotation.intEncoding.ordinal();
            int tag = protobufAnnotation.tag;
            if (ordinal == 0) {
                writeVarInt32(tag << 3);
                writeVarInt32(value);
            } else if (ordinal == 1) {
                // zig-zag encoding for signed values
                writeVarInt32(tag << 3);
                // Small magnitudes stay small: 0 maps to 0, -1 to 1, 1 to 2, -2 to 3.
                writeVarInt32((value >> 31) ^ (value << 1));
            } else if (ordinal == 2) {
                writeVarInt32((tag << 3) | 5);
                // Wire type 5, e.g. 1 is written as 01 00 00 00.
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
            }
        }
    }

    /**
     * Same three forms on 64-bit values, with the fixed form written as eight bytes under wire
     * type 1.
     */
    public void encodeLong(FieldSpec descriptor, long value, boolean skipEmpty) throws IOException {
        if (!skipEmpty || value != 0) {
            Protobuf protobuf = (Protobuf) ((Annotation) descriptor.properties.get(Protobuf.class));
            if (protobuf == null) {
                throw new EncodeException("Field has no @Protobuf config");
            }
            ProtobufAnnotation protobufAnnotation = (ProtobufAnnotation) protobuf;
            int ordinal = protobufAnnotation.intEncoding.ordinal();
            int tag = protobufAnnotation.tag;
            if (ordinal == 0) {
                writeVarInt32(tag << 3);
                writeVarInt64(value);
            } else if (ordinal == 1) {
                // zig-zag encoding for signed values
                writeVarInt32(tag << 3);
                writeVarInt64((value >> 63) ^ (value << 1));
            } else if (ordinal == 2) {
                writeVarInt32((tag << 3) | 1);
                this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
            }
        }
    }

    /**
     * Writes the key, then the byte length, then the encoder's output; any side effects in the
     * encoder happen twice.
     */
    public void encodeNested(MessageEncoder encoder, FieldSpec descriptor, Object value, boolean skipEmpty) throws IOException {
        long length;
        // first pass only measures the encoded length
        try (CountingStream counter = new CountingStream()) {
            OutputStream savedOut = this.out;
            this.out = counter;
            try {
                encoder.encode(value, this);
            } finally {
                // Restored in finally so a throwing encoder does not leave output going to the
                // counter.
                this.out = savedOut;
            }
            length = counter.count;
        }
        // With skipEmpty, a nested message encoding to zero bytes is omitted entirely.
        if (!skipEmpty || length != 0) {
            writeVarInt32((getTag(descriptor) << 3) | 2);
            writeVarInt64(length);
            encoder.encode(value, this);
        }
    }

    /**
     * Emits seven bits per byte, lowest group first, setting the high bit on all but the last
     * byte: 300 gives 0xAC (44 plus 128), then 0x02 (300 >>> 7). Because of the unsigned shift, a
     * negative int takes five bytes.
     */
    public void writeVarInt32(int value) throws IOException {
        while ((value & -128) != 0) {
            this.out.write((value & 127) | 128);
            value >>>= 7;
        }
        this.out.write(value & 127);
    }

    /**
     * Same scheme for a long; a negative value takes ten bytes.
     */
    public void writeVarInt64(long value) throws IOException {
        while ((-128 & value) != 0) {
            this.out.write((((int) value) & 127) | 128);
            value >>>= 7;
        }
        this.out.write(((int) value) & 127);
    }

    @Override
    public FieldWriter writeLong(FieldSpec descriptor, long value) throws IOException {
        encodeLong(descriptor, value, true);
        return this;
    }

    @Override
    public FieldWriter writeInt(FieldSpec descriptor, int value) throws IOException {
        encodeInt(descriptor, value, true);
        return this;
    }

    @Override
    public FieldWriter writeObject(FieldSpec descriptor, Object value) throws IOException {
        encodeObject(descriptor, value, true);
        return this;
    }
}
