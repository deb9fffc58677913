package com.tf.common.util;

/**
 * Tells the environment the code runs in.
 */
public class EnvUtil {
    /**
     * Returns true when the code runs as an applet, that is when the applet's
     * code base is given in the tfo.applet.codebase property.
     */
    public static boolean isApplet() {
        return System.getProperty("tfo.applet.codebase") != null;
    }
}
