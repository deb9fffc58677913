package com.tf.common.font;

import java.awt.Font;

/**
 * Makes the fonts the controls draw with.
 */
public class FontFactory {
    /**
     * Returns the font of the name, style and point size.
     */
    public static Font getFont(String name, int style, int size) {
        return new Font(name, style, size);
    }
}
