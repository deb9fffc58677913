package com.tf.common.control.chooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChooserActionForwarder
    implements ActionListener {
    private final ChooserUI chooser;

    ChooserActionForwarder(ChooserUI chooser) {
        super();
        this.chooser = chooser;
    }

    public void actionPerformed(ActionEvent event) {
        this.chooser.chooser.fireActionPerformed(event);
    }

}
