/*
 * Answers operating system checks by prefix matching on the lower-cased os.name property, which is
 * read once when the class loads.
 */
package com.tf.common.util;

/**
 * Tells the operating system from the os.name property.
 */
public class OsUtils {
    /**
     * The empty default makes every check false when the property is unset.
     */
    private static final String OS_NAME = System.getProperty("os.name", "").toLowerCase();

    public static boolean isWindows() {
        return OS_NAME.startsWith("windows");
    }

    public static boolean isMac() {
        return OS_NAME.startsWith("mac");
    }

    public static boolean isLinux() {
        return OS_NAME.startsWith("linux");
    }
}
