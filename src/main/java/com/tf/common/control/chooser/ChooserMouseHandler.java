/*
 * Mouse listener shared by the main and arrow buttons that switches the chooser's look: hover on
 * enter, plain on exit, selected on a main-button press, and a popup toggle on an arrow press.
 * While the popup is open, enter and exit are ignored, so the pressed look set by togglePopup
 * stays.
 */
package com.tf.common.control.chooser;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

class ChooserMouseHandler
    extends MouseAdapter {
    private final ChooserUI chooserUI;

    ChooserMouseHandler(ChooserUI chooserUI) {
        super();
        this.chooserUI = chooserUI;
    }

    public void mouseEntered(MouseEvent event) {
        if (this.chooserUI.popupMenu.isVisible()) {
            return;
        }
        this.chooserUI.showHover();
    }

    public void mouseExited(MouseEvent event) {
        if (this.chooserUI.popupMenu.isVisible()) {
            return;
        }
        this.chooserUI.resetState();
    }

    public void mousePressed(MouseEvent event) {
        // Only the left mouse button selects or toggles; presses of other buttons leave the state
        // alone.
        if (!SwingUtilities.isLeftMouseButton(event)) {
            return;
        }
        // installListeners attaches this handler only to the two buttons, so the source is always
        // one of them.
        AbstractButton button = (AbstractButton) event.getSource();
        if (button == this.chooserUI.mainButton) {
            this.chooserUI.showSelected();
        } else if (button == this.chooserUI.arrowButton) {
            this.chooserUI.togglePopup();
        }
    }

    public void mouseReleased(MouseEvent event) {
        AbstractButton button = (AbstractButton) event.getSource();
        if (button == this.chooserUI.mainButton) {
            // A release back inside the main button shows hover; a release after dragging outside
            // returns to the plain look.
            if (button.contains(event.getPoint())) {
                this.chooserUI.showHover();
            } else {
                this.chooserUI.resetState();
            }
        }
        if (button == this.chooserUI.arrowButton) {
            // A release on the arrow while the popup is open changes nothing, which keeps the
            // pressed look until the popup closes.
            if (button.contains(event.getPoint())
                && (!this.chooserUI.popupMenu.isVisible())) {
                this.chooserUI.showHover();
            }
        }
    }

}
