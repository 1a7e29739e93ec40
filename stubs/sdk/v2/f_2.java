// Stand-in for an obfuscated Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package v2;

public class f_2 {
    public f_2(long used, long max) {
    }
}
