/*
 * Converts between RGB and HSB with the hexagonal hue model: hue is a position around six colour
 * sectors, scaled to the range 0 to 1.
 */
package com.tf.common.awt;

/**
 * Converts colours between RGB and HSB, every component a float from 0 to 1.
 */
public class ColorConversion {
    /**
     * Returns hue, saturation and brightness of the colour.
     */
    public static float[] rgbToHsb(float r, float g, float b) {
        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        float delta = max - min;
        float h = 0;
        if (delta > 0) {
            if (max == r) {
                h = (g - b) / delta;
            } else if (max == g) {
                h = 2 + (b - r) / delta;
            } else {
                h = 4 + (r - g) / delta;
            }
            // The sector offsets 0, 2 and 4 span 0 to 6, so dividing by 6 gives 0 to 1. When red
            // is the maximum and blue is above green, the hue goes negative: r=1, g=0, b=0.5 gives
            // -0.083, which wraps to 0.917.
            h /= 6;
            if (h < 0) {
                h += 1;
            }
        }
        return new float[] { h, max > 0 ? delta / max : 0, max };
    }

    /**
     * Returns red, green and blue of the colour.
     */
    public static float[] hsbToRgb(float h, float s, float b) {
        float sector = (h - (float) Math.floor(h)) * 6;
        // A hue just below a whole number can round to a sector of 6, which % 6 turns back to 0.
        int i = (int) sector % 6;
        float f = sector - (int) sector;
        float p = b * (1 - s);
        float q = b * (1 - s * f);
        float t = b * (1 - s * (1 - f));
        switch (i) {
        case 0:
            return new float[] { b, t, p };
        case 1:
            return new float[] { q, b, p };
        case 2:
            return new float[] { p, b, t };
        case 3:
            return new float[] { p, q, b };
        case 4:
            return new float[] { t, p, b };
        default:
            return new float[] { b, p, q };
        }
    }
}
