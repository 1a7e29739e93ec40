// Stand-in for an obfuscated Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package y2;

public class f_2 implements h_2 {
    public f_2(j_2 store, int kind) {
    }

    @Override
    public Object apply(Object obj) {
        return null;
    }
}
