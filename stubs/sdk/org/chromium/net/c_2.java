// Stand-in for an obfuscated Cronet internal (a file channel provider the app's AdCallbacks implements; compile-only).
package org.chromium.net;

import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;

public interface c_2 {
    FileChannel a() throws FileNotFoundException;
}
