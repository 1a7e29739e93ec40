// Stand-in for an obfuscated Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package s2;

import java.util.Map;

public class h_2 {
    public String a;
    public Integer b;
    public m_2 c;
    public long d;
    public long e;
    public Map f;
}
