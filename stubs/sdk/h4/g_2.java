// Stand-in for an obfuscated Firebase internal (SDK code the app never starts; compile-only, plain bodies).
package h4;

import com.google.firebase.components.ComponentRegistrar;
import java.util.List;

public interface g_2 {
    List a(ComponentRegistrar registrar);
}
