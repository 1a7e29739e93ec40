// Stand-in for Vungle's obfuscated ad error (d2): only passed to z_2 listeners; the stand-in never fails.
package com.vungle.ads;

public class d2_2 {
}
