// Stand-in for an obfuscated Firebase internal (SDK code the app never starts; compile-only, plain bodies).
package y4;

public interface e_2 {
    Object apply(Object obj);
}
