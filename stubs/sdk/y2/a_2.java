// Stand-in for an obfuscated Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package y2;

public class a_2 {
    public static a_2 f = new a_2();

    public long a;
    public int e;
}
