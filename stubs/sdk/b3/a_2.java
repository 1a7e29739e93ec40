// Stand-in for an obfuscated Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package b3;

public class a_2 {
    public static int a(Object priority) {
        return 0;
    }

    public static Object b(int value) {
        return null;
    }
}
