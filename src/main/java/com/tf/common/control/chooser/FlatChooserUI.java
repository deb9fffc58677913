package com.tf.common.control.chooser;

import javax.swing.JButton;
import javax.swing.JPopupMenu;

public class FlatChooserUI
    extends ChooserUI {
    public FlatChooserUI() {
        super();
    }

    public static ChooserUI createFlatUI() {
        return new FlatChooserUI();
    }

    /**
     * Returns the chooser's custom popup menu, or creates a compact one.
     *
     * @return the popup menu
     */
    protected JPopupMenu createPopupMenu(ChooserButton chooser) {
        if (chooser.getPopupMenu() != null) {
            return chooser.getPopupMenu();
        }
        return new ChooserCompactPopupMenu(chooser);
    }

    /**
     * Creates the main button.
     *
     * @return the button
     */
    protected JButton createMainButton() {
        return new ChooserStandardButton(this);
    }

}
