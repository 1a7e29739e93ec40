// Stand-in for an obfuscated Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package y2;

public class g_2 implements h_2 {
    public g_2(long time, int kind) {
    }

    @Override
    public Object apply(Object obj) {
        return null;
    }
}
