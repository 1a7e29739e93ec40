/*
 * Counts bytes written without keeping them: one per single byte, and the array length per whole
 * array.
 */
package app.protobuf;

import java.io.OutputStream;

/**
 * Discards what is written and counts the bytes, for measuring a nested message.
 */
public final class CountingStream extends OutputStream {
    public long count;

    @Override
    public void write(int b) {
        this.count++;
    }

    @Override
    public void write(byte[] b) {
        this.count += b.length;
    }
}
