// Stand-in for an obfuscated Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package v2;

import java.util.List;

public class a_2 {
    public a_2(Object window, List list, b_2 storage, String appNamespace) {
    }
}
