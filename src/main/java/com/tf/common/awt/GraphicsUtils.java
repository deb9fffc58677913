package com.tf.common.awt;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Prepares graphics for drawing.
 */
public class GraphicsUtils {
    /**
     * Turns text antialiasing on and returns the same graphics.
     */
    public static Graphics prepare(Graphics g) {
        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
            RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        return g;
    }
}
