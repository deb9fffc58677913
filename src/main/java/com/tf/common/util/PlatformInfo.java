package com.tf.common.util;

/**
 * What the platform's controls need.
 */
public class PlatformInfo {
    /**
     * Returns true where spinners need the wider size (Mac).
     */
    public static boolean usesWideControls() {
        return OsUtils.isMac();
    }
}
