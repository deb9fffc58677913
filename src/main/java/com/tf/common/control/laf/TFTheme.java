package com.tf.common.control.laf;

import java.awt.Color;

/**
 * The colours of the suite's theme.
 */
public class TFTheme {
    private static final Color BORDER_COLOR = new Color(127, 157, 185);
    private static final Color SELECTION_COLOR = new Color(187, 211, 248);

    /**
     * Returns the colour of control borders.
     */
    public static Color getBorderColor() {
        return BORDER_COLOR;
    }

    /**
     * Returns the background colour of selected cells.
     */
    public static Color getSelectionColor() {
        return SELECTION_COLOR;
    }
}
