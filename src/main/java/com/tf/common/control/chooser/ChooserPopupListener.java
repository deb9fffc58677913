/*
 * Returns both chooser buttons to their plain look whenever the popup hides or is cancelled, for
 * example after a choice or a click elsewhere; opening needs nothing, since togglePopup sets the
 * pressed look.
 */
package com.tf.common.control.chooser;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class ChooserPopupListener
    implements PopupMenuListener {
    private final ChooserUI chooserUI;

    ChooserPopupListener(ChooserUI chooserUI) {
        super();
        this.chooserUI = chooserUI;
    }

    public void popupMenuCanceled(PopupMenuEvent event) {
        this.chooserUI.resetState();
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
        this.chooserUI.resetState();
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent event) {}
}
