package encoding;

import java.util.Map;

/**
 * Describes one field: its name and its properties keyed by annotation type.
 */
public final class FieldSpec {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldSpec(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }
}
