/*
 * Holds a field's properties keyed by annotation class. The map is kept as given, not copied, so
 * later changes to it show through.
 */
package encoding;

import java.util.Map;

/**
 * Describes one field: its properties keyed by annotation type (the name it is made with is not
 * read).
 */
public final class FieldSpec {
    public final Map<Class<?>, Object> properties;

    public FieldSpec(String name, Map<Class<?>, Object> properties) {
        this.properties = properties;
    }
}
