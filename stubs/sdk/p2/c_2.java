// Stand-in for an obfuscated Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package p2;

public class c_2 {
    public final String a;

    public c_2(String a) {
        this.a = a;
    }
}
