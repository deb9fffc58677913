package com.tf.common.debug;

/**
 * Debug switches.
 */
public class Debug {
    /** On when the system property tfo.debug is true. */
    public static boolean enabled = Boolean.getBoolean("tfo.debug");
}
