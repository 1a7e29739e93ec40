// Stand-in for an obfuscated Google DataTransport internal (event store code the app never starts; compile-only, plain bodies). It is an event builder that only shares the package name with AppCompat.
package androidx.appcompat.widget;

import java.util.Map;

public class w_2 {
    public Integer b;
    public long d;
    public long e;
    public Map f;

    public w_2(int kind) {
    }

    public void j(s2.m_2 payload) {
    }

    public void l(String name) {
    }

    public Object c() {
        return null;
    }
}
