package com.tf.common.control.chooser;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

/**
 * Demo action that prints a line when run. Its description becomes the short description used for
 * tool tips.
 */
class ChooserSampleAction
    extends AbstractAction {
    public ChooserSampleAction(String name, String description, Icon icon) {
        super(name, icon);
        putValue(Action.SHORT_DESCRIPTION, description);
    }

    public void actionPerformed(ActionEvent e) {
        System.out.println("Chooser Action performed.....");
    }

}
