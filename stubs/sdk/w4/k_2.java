// Stand-in for an obfuscated Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package w4;

public class k_2 {
    public static Object c;
}
