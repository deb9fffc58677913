package com.tf.common.control;

import javax.swing.JComboBox;

/**
 * The suite's combo box.
 */
public class TFComboBox extends JComboBox {
    public TFComboBox() {
        super();
    }
}
