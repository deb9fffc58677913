package com.tf.common.control.chooser;

import com.tf.common.control.ActionFilter;
import com.tf.common.control.ControlMenuItem;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;

/**
 * Icon-only popup entry used by the compact popup menu.
 */
public class ChooserSmallMenuItem
    extends ControlMenuItem
    implements ActionFilter {
    private Icon icon;
    private Dimension size;
    private final ChooserCompactPopupMenu menu;

    /**
     * Creates a menu item from the supplied <code>Action</code>.
     *
     * @param a the <code>Action</code> for the menu item
     * @see Action
     */
    public ChooserSmallMenuItem(ChooserCompactPopupMenu menu, Action a) {
        super(a);
        this.menu = menu;
        this.icon = (Icon) a.getValue(Action.SMALL_ICON);
    }

    public Dimension getPreferredSize() {
        // Size is the icon plus 3 pixels each way; for example, an 18x18 icon gives 21x21. The
        // action must carry a SMALL_ICON.
        return new Dimension(this.icon.getIconWidth() + 3,
            this.icon.getIconHeight() + 3);
    }

    /**
     * Always allows the action event.
     *
     * @param   actionevent the source of action event 
     */
    public boolean isActionAllowed(ActionEvent actionevent) {
        return true;
    }

}
