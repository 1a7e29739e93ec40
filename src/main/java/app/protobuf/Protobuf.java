package app.protobuf;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Protobuf field configuration, stored in a FieldSpec's properties under Protobuf.class. Its tag
 * and intEncoding are carried by ProtobufAnnotation, the value built in code.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Protobuf {
}
