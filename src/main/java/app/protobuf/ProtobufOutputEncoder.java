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

/**
 * Writes protobuf wire format to out. Each field starts with a key of (tag << 3) | wire type: 0
 * varint, 1 fixed 64-bit, 2 length-delimited, 5 fixed 32-bit. Example: tag 3 holding a string
 * gives key 26.
 */
public final class ProtobufOutputEncoder implements FieldWriter {
    /**
     * keyDescriptor and valueDescriptor carry tags 1 and 2, the field numbers protobuf gives a map
     * entry's key and value.
     */
    public static final FieldSpec keyDescriptor;
    public static final EntryEncoder lengthEncoder = new EntryEncoder(1);
    public static final FieldSpec valueDescriptor;
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public final MessageEncoder fallbackEncoder;
    public final Map objectEncoders;
    /**
     * Not final, because encodeNested swaps it for a counting stream during its measuring pass.
     */
    public OutputStream out;
    /**
     * One shared context, reset before each scalar-encoder call. A nested scalar-encoded value
     * overwrites its key and flags.
     */
    public final ProtobufValueContext valueContext = new ProtobufValueContext(this);
    public final Map valueEncoders;

    static {
        ProtobufBuilder keyBuilder = ProtobufBuilder.create();
        keyBuilder.tag = 1;
        HashMap hashMap = MapHelper.mapOf(Protobuf.class, keyBuilder.build());
        keyDescriptor = new FieldSpec("key", MapHelper.freeze(hashMap));
        ProtobufBuilder valueBuilder = ProtobufBuilder.create();
        valueBuilder.tag = 2;
        HashMap hashMap2 = MapHelper.mapOf(Protobuf.class, valueBuilder.build());
        valueDescriptor = new FieldSpec("value", MapHelper.freeze(hashMap2));
    }

    public ProtobufOutputEncoder(ByteArrayOutputStream byteArrayOutputStream, Map map, Map map2, MessageEncoder encoder) {
        this.out = byteArrayOutputStream;
        this.valueEncoders = map;
        this.objectEncoders = map2;
        this.fallbackEncoder = encoder;
    }

    /**
     * Throws EncodeException when the descriptor carries no Protobuf property.
     */
    public static int getTag(FieldSpec descriptor) {
        Protobuf protobuf = (Protobuf) ((Annotation) descriptor.properties.get(Protobuf.class));
        if (protobuf != null) {
            return ((ProtobufAnnotation) protobuf).tag;
        }
        throw new EncodeException("Field has no @Protobuf config");
    }

    public ProtobufOutputEncoder encodeObject(FieldSpec descriptor, Object obj, boolean skipEmpty) throws IOException {
        // Null writes nothing, also for null elements of a collection.
        if (obj == null) {
            return this;
        }
        int i = 0;
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (!skipEmpty || charSequence.length() != 0) {
                writeVarInt32((getTag(descriptor) << 3) | 2);
                byte[] bytes = charSequence.toString().getBytes(UTF8);
                // The length prefix counts UTF-8 bytes, not chars: "é" is 1 char but 2 bytes.
                writeVarInt32(bytes.length);
                this.out.write(bytes);
                return this;
            }
            return this;
        } else if (obj instanceof Collection) {
            // Each element gets its own key, unpacked. Elements pass skipEmpty false, so zeros and
            // empty strings inside a collection are still written.
            for (Object element : (Collection) obj) {
                encodeObject(descriptor, element, false);
            }
            return this;
        } else if (obj instanceof Map) {
            for (Object obj2 : ((Map) obj).entrySet()) {
                // Each entry becomes a nested message under the map's tag. skipEmpty false keeps
                // an entry even if it encodes to zero bytes.
                encodeNested(lengthEncoder, descriptor, (Map.Entry) obj2, false);
            }
            return this;
        } else if (obj instanceof Double) {
            double doubleValue = ((Double) obj).doubleValue();
            // -0.0 equals 0.0, so negative zero is skipped as well. NaN is written.
            if (!skipEmpty || doubleValue != 0.0) {
                writeVarInt32((getTag(descriptor) << 3) | 1);
                this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
                return this;
            }
            return this;
        } else if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (!skipEmpty || floatValue != 0.0f) {
                writeVarInt32((getTag(descriptor) << 3) | 5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                return this;
            }
            return this;
        } else if (obj instanceof Number) {
            encodeLong(descriptor, ((Number) obj).longValue(), skipEmpty);
            return this;
        } else if (obj instanceof Boolean) {
            // Booleans become varint 0 or 1, so false is skipped under skipEmpty.
            if (((Boolean) obj).booleanValue()) {
                i = 1;
            }
            encodeInt(descriptor, i, skipEmpty);
            return this;
        } else if (obj instanceof byte[]) {
            byte[] data = (byte[]) obj;
            if (!skipEmpty || data.length != 0) {
                writeVarInt32((getTag(descriptor) << 3) | 2);
                writeVarInt32(data.length);
                this.out.write(data);
                return this;
            }
            return this;
        } else {
            // Lookup is by exact class, so a subclass of a registered type falls through. Message
            // encoders are tried before scalar encoders.
            MessageEncoder encoder = (MessageEncoder) this.valueEncoders.get(obj.getClass());
            if (encoder != null) {
                encodeNested(encoder, descriptor, obj, skipEmpty);
                return this;
            }
            ScalarEncoder scalarEncoder = (ScalarEncoder) this.objectEncoders.get(obj.getClass());
            if (scalarEncoder != null) {
                ProtobufValueContext protobufValueContext = this.valueContext;
                protobufValueContext.closed = false;
                protobufValueContext.key = descriptor;
                protobufValueContext.ignoreDefault = skipEmpty;
                scalarEncoder.encode(obj, protobufValueContext);
                return this;
            } else if (obj instanceof NumberedEnum) {
                // Enums always skip their zero value, whatever skipEmpty says: number 0 or the
                // first constant writes nothing.
                encodeInt(descriptor, ((NumberedEnum) obj).getNumber(), true);
                return this;
            } else if (obj instanceof Enum) {
                encodeInt(descriptor, ((Enum) obj).ordinal(), true);
                return this;
            } else {
                encodeNested(this.fallbackEncoder, descriptor, obj, skipEmpty);
                return this;
            }
        }
    }

    /**
     * The intEncoding ordinal picks the form: 0 plain varint, 1 zig-zag varint, 2 fixed 32-bit
     * little-endian. Under skipEmpty, zero returns before the descriptor is checked, so a field
     * without config only throws for nonzero values.
     */
    public void encodeInt(FieldSpec descriptor, int i, boolean skipEmpty) throws IOException {
        if (!skipEmpty || i != 0) {
            Protobuf protobuf = (Protobuf) ((Annotation) descriptor.properties.get(Protobuf.class));
            if (protobuf == null) {
                throw new EncodeException("Field has no @Protobuf config");
            }
            ProtobufAnnotation protobufAnnotation = (ProtobufAnnotation) protobuf;
            int ordinal = protobufAnnotation.intEncoding.ordinal();
            int tag = protobufAnnotation.tag;
            if (ordinal == 0) {
                writeVarInt32(tag << 3);
                // A negative int takes 5 bytes here.
                writeVarInt32(i);
            } else if (ordinal == 1) {
                // zig-zag encoding for signed values
                writeVarInt32(tag << 3);
                // Example: 0→0, -1→1, 1→2, -2→3, so small negatives stay short.
                writeVarInt32((i >> 31) ^ (i << 1));
            } else if (ordinal == 2) {
                writeVarInt32((tag << 3) | 5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array());
            }
        }
    }

    /**
     * Same scheme as encodeInt on 64 bits. Ordinal 2 writes 8 little-endian bytes with wire type
     * 1.
     */
    public void encodeLong(FieldSpec descriptor, long j, boolean skipEmpty) throws IOException {
        if (!skipEmpty || j != 0) {
            Protobuf protobuf = (Protobuf) ((Annotation) descriptor.properties.get(Protobuf.class));
            if (protobuf == null) {
                throw new EncodeException("Field has no @Protobuf config");
            }
            ProtobufAnnotation protobufAnnotation = (ProtobufAnnotation) protobuf;
            int ordinal = protobufAnnotation.intEncoding.ordinal();
            int tag = protobufAnnotation.tag;
            if (ordinal == 0) {
                writeVarInt32(tag << 3);
                // A negative long takes 10 bytes.
                writeVarInt64(j);
            } else if (ordinal == 1) {
                // zig-zag encoding for signed values
                writeVarInt32(tag << 3);
                writeVarInt64((j >> 63) ^ (j << 1));
            } else if (ordinal == 2) {
                writeVarInt32((tag << 3) | 1);
                this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(j).array());
            }
        }
    }

    /**
     * The length prefix comes before the body, so the body is encoded twice. encoder.encode must
     * write the same bytes on both runs and tolerate being called twice.
     */
    public void encodeNested(MessageEncoder encoder, FieldSpec descriptor, Object obj, boolean skipEmpty) throws IOException {
        long j;
        // first pass only measures the encoded length
        try (CountingStream counter = new CountingStream()) {
            OutputStream outputStream = this.out;
            this.out = counter;
            try {
                encoder.encode(obj, this);
            } finally {
                // Runs even if the encoder throws, so later writes never land in the counter.
                this.out = outputStream;
            }
            j = counter.count;
        }
        // Under skipEmpty, a message that encodes to zero bytes is omitted, key included.
        if (!skipEmpty || j != 0) {
            writeVarInt32((getTag(descriptor) << 3) | 2);
            writeVarInt64(j);
            encoder.encode(obj, this);
        }
    }

    /**
     * Seven bits per byte, low group first, with the high bit set on all but the last byte.
     * Example: 300 gives 0xAC 0x02.
     */
    public void writeVarInt32(int i) throws IOException {
        while ((i & -128) != 0) {
            this.out.write((i & 127) | 128);
            // An unsigned shift ends negative values after 5 bytes; a signed shift would keep them
            // negative and never stop.
            i >>>= 7;
        }
        this.out.write(i & 127);
    }

    public void writeVarInt64(long j) throws IOException {
        while ((-128 & j) != 0) {
            this.out.write((((int) j) & 127) | 128);
            // The unsigned shift ends negative values after 10 bytes.
            j >>>= 7;
        }
        this.out.write(((int) j) & 127);
    }

    @Override
    public FieldWriter writeLong(FieldSpec descriptor, long j) throws IOException {
        encodeLong(descriptor, j, true);
        return this;
    }

    @Override
    public FieldWriter writeInt(FieldSpec descriptor, int i) throws IOException {
        encodeInt(descriptor, i, true);
        return this;
    }

    @Override
    public FieldWriter writeObject(FieldSpec descriptor, Object obj) throws IOException {
        encodeObject(descriptor, obj, true);
        return this;
    }
}
