// Stand-in for an obfuscated Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package l8;

public class b_2 {
    public static void F(String tag, String format, Object arg) {
    }

    public static String X(String tag) {
        return tag;
    }
}
