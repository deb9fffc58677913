package com.tf.common.event;

import java.awt.Color;
import java.util.EventObject;

/**
 * A colour picked or selected in a palette.
 */
public class ColorEvent extends EventObject {
    private final Color color;

    public ColorEvent(Object source, Color color) {
        super(source);
        this.color = color;
    }

    /**
     * Returns the colour.
     */
    public Color getColor() {
        return color;
    }
}
