package com.tf.common.control;

import javax.swing.JFrame;

/**
 * The suite's top level frame.
 */
public class ControlFrame extends JFrame {
    public ControlFrame(String title) {
        super(title);
    }
}
