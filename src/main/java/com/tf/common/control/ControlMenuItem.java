package com.tf.common.control;

import javax.swing.Action;
import javax.swing.JMenuItem;

/**
 * The suite's menu item, made from an <code>Action</code>.
 */
public class ControlMenuItem extends JMenuItem {
    public ControlMenuItem(Action a) {
        super(a);
    }
}
