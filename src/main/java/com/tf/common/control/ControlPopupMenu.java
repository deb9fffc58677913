package com.tf.common.control;

import javax.swing.JPopupMenu;

/**
 * The suite's popup menu.
 */
public class ControlPopupMenu extends JPopupMenu {
    public ControlPopupMenu() {
        super();
    }
}
