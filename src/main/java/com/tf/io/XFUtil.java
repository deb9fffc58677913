package com.tf.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream utilities.
 */
public class XFUtil {
    /**
     * Reads the stream to its end.
     */
    public static byte[] readAllBytes(InputStream in) throws IOException {
        return readAllBytes(in, Long.MAX_VALUE);
    }

    /**
     * Reads at most length bytes, fewer when the stream ends first.
     */
    public static byte[] readAllBytes(InputStream in, long length) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        long left = length;
        int n;
        while (left > 0 && (n = in.read(buffer, 0, (int) Math.min(buffer.length, left))) != -1) {
            out.write(buffer, 0, n);
            left -= n;
        }
        return out.toByteArray();
    }
}
