/*
 * Deflates a byte array into an in-memory zlib stream and inflates it back, reading the inflater
 * to its end through XFUtil.readAllBytes.
 */
package com.tf.common.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import com.tf.io.XFUtil;

/**
 * Compresses bytes with the deflate method.
 */
public class CompressUtil {
    /**
     * Returns the deflated bytes.
     */
    public static byte[] compress(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DeflaterOutputStream deflater = new DeflaterOutputStream(out);
        deflater.write(data);
        // Closing finishes the deflater and flushes its last compressed bytes into out, so
        // toByteArray must come after it.
        deflater.close();
        return out.toByteArray();
    }

    /**
     * Returns the bytes that {@link #compress(byte[])} was given.
     */
    public static byte[] decompress(byte[] data) throws IOException {
        InflaterInputStream inflater = new InflaterInputStream(new ByteArrayInputStream(data));
        try {
            return XFUtil.readAllBytes(inflater);
        } finally {
            inflater.close();
        }
    }
}
