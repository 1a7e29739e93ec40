// Stand-in for an obfuscated Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package s2;

public class j_2 {
    public String a;
    public byte[] b;
    public Object c;

    public static e.d_2 a() {
        return null;
    }
}
