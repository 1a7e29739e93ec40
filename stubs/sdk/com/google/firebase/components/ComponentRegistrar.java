// Stand-in for Firebase's ComponentRegistrar (Firebase internals not rebuilt): only the member t_2 calls.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<Object> getComponents();
}
