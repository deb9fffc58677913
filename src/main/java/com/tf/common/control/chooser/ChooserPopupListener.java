package com.tf.common.control.chooser;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class ChooserPopupListener
    implements PopupMenuListener {
    private final ChooserUI chooser;

    ChooserPopupListener(ChooserUI chooser) {
        super();
        this.chooser = chooser;
    }

    public void popupMenuCanceled(PopupMenuEvent event) {
        this.chooser.resetState();
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
        this.chooser.resetState();
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent event) {}
}
