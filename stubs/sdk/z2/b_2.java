// Stand-in for an obfuscated Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package z2;

public interface b_2 {
    Object execute();
}
