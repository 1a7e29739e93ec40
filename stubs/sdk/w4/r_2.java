// Stand-in for an obfuscated Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package w4;

public class r_2 {
    public static e.d_2 a;
}
