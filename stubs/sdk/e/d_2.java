// Stand-in for an obfuscated Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package e;

import java.io.IOException;
import java.io.OutputStream;

public class d_2 {
    public byte[] c;

    public Object f() {
        return null;
    }

    public void w(String name) {
    }

    public void x(Object priority) {
    }

    public void i(x4.e_2 value, OutputStream stream) throws IOException {
    }
}
