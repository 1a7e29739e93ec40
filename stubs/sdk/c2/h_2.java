// Stand-in for an obfuscated Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package c2;

public class h_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
}
