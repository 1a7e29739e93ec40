// Stand-in for an obfuscated Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package v2;

import java.util.List;

public class e_2 {
    public e_2(String logSource, List list) {
    }
}
