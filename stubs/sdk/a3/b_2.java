// Stand-in for an obfuscated Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package a3;

public interface b_2 {
    long a();
}
