package com.tf.common.control.chooser;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ChooserPlainAction
    extends AbstractAction {
    public ChooserPlainAction(String str1, String str2, Icon icon) {
        super(str1, icon);
        putValue("ShortDescription", str2);
    }

    public void actionPerformed(ActionEvent e) {
        System.out.println("Chooser Action performed.....");
    }

}
