package com.tf.common.control.chooser;

import com.tf.common.control.ControlButton;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;

/**
 * Main half of a chooser. It shows the chooser's text and icon rather than the action's.
 */
public class ChooserMainButton
    extends ControlButton {
    private final ChooserUI chooserUI;

    protected ChooserMainButton(ChooserUI chooserUI) {
        super();
        this.chooserUI = chooserUI;
        // hideActionText keeps setAction from putting the action's name on the button.
        putClientProperty("hideActionText", Boolean.TRUE);
        setRequestFocusEnabled(false);
    }

    /**
     * Notifies the action listeners with the chooser as the event source.
     */
    protected void fireActionPerformed(ActionEvent event) {
        Object[] listeners = listenerList.getListenerList();
        ActionEvent e = null;
        // The listener list holds class and listener pairs, so it steps by 2 from the end. One
        // event, with the chooser as its source, is built lazily and shared by every listener.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == ActionListener.class) {
                if (e == null) {
                    String arg;
                    arg = event.getActionCommand();
                    // Falls back to this button's command when the incoming event has none.
                    if (arg == null) {
                        arg = getActionCommand();
                    }
                    e = new ActionEvent(this.chooserUI.chooser, ActionEvent.ACTION_PERFORMED, arg,
                        event.getModifiers());
                }
                ((ActionListener) listeners[(i + 1)]).actionPerformed(e);
            }
        }
    }

    /**
     * Returns the button's preferred size. 
     * Falls back to 20x10 when there is none or it is narrower than 10.
     */
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        if ((size == null) || (size.width < 10)) {
            size = new Dimension(20, 10);
        }

        return size;
    }

    /**
     * Set the attached action
     * @param a the Action
     */
    public void setAction(Action a) {
        super.setAction(a);

        // init content

        setText(this.chooserUI.chooser.getText());

        setIcon(this.chooserUI.chooser.getIcon());

        setToolTipText(this.chooserUI.toolTip);

    }

}
