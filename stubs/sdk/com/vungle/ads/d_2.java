// Stand-in for Vungle's obfuscated ad config (d): made empty by the callers, nothing is read.
package com.vungle.ads;

public class d_2 {
}
