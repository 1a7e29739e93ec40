// Stand-in for an obfuscated Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package s2;

public class m_2 {
    public final p2.c_2 a;
    public final byte[] b;

    public m_2(p2.c_2 a, byte[] b) {
        this.a = a;
        this.b = b;
    }
}
