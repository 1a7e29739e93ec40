// Stand-in for an obfuscated Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package y2;

public interface h_2 {
    Object apply(Object obj);
}
