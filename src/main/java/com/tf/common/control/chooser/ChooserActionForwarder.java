/*
 * Relays each action event from the chooser's main button to the owning ChooserButton, whose
 * fireActionPerformed passes it on to the chooser's own listeners.
 */
package com.tf.common.control.chooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChooserActionForwarder
    implements ActionListener {
    private final ChooserUI chooserUI;

    ChooserActionForwarder(ChooserUI chooserUI) {
        super();
        this.chooserUI = chooserUI;
    }

    public void actionPerformed(ActionEvent event) {
        this.chooserUI.chooser.fireActionPerformed(event);
    }

}
