// Stand-in for an obfuscated Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package y2;

public class b_2 {
    public b_2(long id, s2.j_2 transportContext, Object event) {
    }
}
