// Stand-in for Vungle's obfuscated base ad class (y): the ad handed to a z_2 listener.
package com.vungle.ads;

public class y_2 {
}
