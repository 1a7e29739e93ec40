// Stand-in for an obfuscated Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package x2;

public interface c_2 {
    void a(s2.j_2 transportContext, int attempt, boolean force);
}
