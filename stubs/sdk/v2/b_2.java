// Stand-in for an obfuscated Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package v2;

public class b_2 {
    public b_2(f_2 storage) {
    }
}
