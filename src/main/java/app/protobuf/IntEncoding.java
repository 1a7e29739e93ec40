package app.protobuf;

/**
 * How an int or long field is written; ProtobufOutputEncoder switches on the ordinal.
 */
public enum IntEncoding {
    /** plain varint */
    DEFAULT,
    /** zig-zag varint */
    SIGNED,
    /** fixed 32 or 64 bits, little-endian */
    FIXED
}
