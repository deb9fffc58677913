package com.tf.common.control;

import javax.swing.JButton;

/**
 * The suite's push button, the base of the chooser buttons.
 */
public class ControlButton extends JButton {
    public ControlButton() {
        super();
    }
}
