/*
 * Implements the Protobuf annotation interface as a plain object, so a field's tag and integer
 * encoding can be attached at run time without a real annotation in source. Equality and hashing
 * use only these two values.
 */
package app.protobuf;

import java.lang.annotation.Annotation;

public final class ProtobufAnnotation implements Protobuf {
    public final IntEncoding intEncoding;

    public final int tag;

    public ProtobufAnnotation(int tag, IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only instances of this class compare equal; another Protobuf implementation with the
        // same values does not.
        if (!(obj instanceof ProtobufAnnotation)) {
            return false;
        }
        Protobuf protobuf = (Protobuf) obj;
        if (this.tag != ((ProtobufAnnotation) protobuf).tag || !this.intEncoding.equals(((ProtobufAnnotation) protobuf).intEncoding)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (this.intEncoding.hashCode() ^ 2041407134) + (this.tag ^ 14552422);
    }

    @Override
    public String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + this.intEncoding + ")";
    }
}
