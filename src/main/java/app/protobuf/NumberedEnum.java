/*
 * Declares the one method that yields an enum constant's protobuf number.
 */
package app.protobuf;

/**
 * An enum that is written as its protobuf number instead of its ordinal.
 */
public interface NumberedEnum {
    int getNumber();
}
