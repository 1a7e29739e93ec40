// Stand-in for an obfuscated Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package w2;

public class a_2 {
    public Object a;
    public Object d;
}
