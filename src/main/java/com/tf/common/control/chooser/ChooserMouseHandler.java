package com.tf.common.control.chooser;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

class ChooserMouseHandler
    extends MouseAdapter {
    private final ChooserUI chooser;

    ChooserMouseHandler(ChooserUI chooser) {
        super();
        this.chooser = chooser;
    }

    public void mouseEntered(MouseEvent event) {
        if (this.chooser.popupMenu.isVisible()) {
            return;
        }
        this.chooser.showHover();
    }

    public void mouseExited(MouseEvent event) {
        if (this.chooser.popupMenu.isVisible()) {
            return;
        }
        this.chooser.resetState();
    }

    public void mousePressed(MouseEvent event) {
        if (!SwingUtilities.isLeftMouseButton(event)) {
            return;
        }
        AbstractButton button = (AbstractButton) event.getSource();
        if (button == this.chooser.mainButton) {
            this.chooser.showSelected();
        } else if (button == this.chooser.arrowButton) {
            this.chooser.togglePopup();
        }
    }

    public void mouseReleased(MouseEvent event) {
        AbstractButton button = (AbstractButton) event.getSource();
        if (button == this.chooser.mainButton) {
            if (button.contains(event.getPoint())) {
                this.chooser.showHover();
            } else {
                this.chooser.resetState();
            }
        }
        if (button == this.chooser.arrowButton) {
            if (button.contains(event.getPoint())
                && (!this.chooser.popupMenu.isVisible())) {
                this.chooser.showHover();
            }
        }
    }

}
