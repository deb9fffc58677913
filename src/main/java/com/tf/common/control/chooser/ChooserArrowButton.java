/*
 * Arrow half of the chooser: a fixed 10 by 10 button that paints a small downward triangle over
 * its normal look and does not request focus when clicked.
 */
package com.tf.common.control.chooser;

import com.tf.common.control.ControlButton;

import java.awt.Dimension;
import java.awt.Graphics;

public class ChooserArrowButton
    extends ControlButton {
    private final Dimension size;
    private final ChooserUI chooserUI;

    protected ChooserArrowButton(ChooserUI chooserUI) {
        super();
        this.chooserUI = chooserUI;
        this.size = new Dimension(10, 10);
        setRequestFocusEnabled(false);
    }

    public Dimension getPreferredSize() {
        return this.size;
    }

    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        paintArrow(g, 3);
    }

    // Draws a small downward-pointing triangle around the center.
    private void paintArrow(Graphics g, int size) {
        Dimension d = getSize();

        int centerX = (d.width / 2);

        int centerY = (d.height / 2);

        // With size 3, step takes the values 2, 1 and 0. On a 10 by 10 button (center 5,5) this
        // draws x 3..7 at y 6, x 4..6 at y 7 and x 5 at y 8, so the rows narrow downward.
        int step = size;
        while (true) {
            step--;
            if (step < 0) {
                break;
            }
            g.drawLine((centerX - step), ((centerY - step) + size), (centerX
                + step), ((centerY - step) + size));
        }
    }

}
