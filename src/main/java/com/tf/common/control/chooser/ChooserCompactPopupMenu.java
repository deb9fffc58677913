/*
 * Popup variant used by FlatChooserUI that fills itself with icon-sized ChooserSmallMenuItem cells
 * instead of full menu items; choosing a cell is handled by the inherited actionPerformed.
 */
package com.tf.common.control.chooser;

import java.awt.GridLayout;

import javax.swing.Action;

public class ChooserCompactPopupMenu
    extends ChooserPopupMenu {
    public ChooserCompactPopupMenu(ChooserButton button) {
        super(button);
    }

    protected void populateItems(ChooserButton owner, Action[] actions,
        int columns) {
        if (columns > 0) {
            setLayout(new GridLayout(0, columns));
        }
        if ((actions != null) && (actions.length > 0)) {
            for (int i = 0; i < actions.length; i += 1) {
                // Each action needs a SMALL_ICON, because the cell's preferred size is its icon
                // plus 3 pixels each way, e.g. an 18 by 18 icon gives 21 by 21.
                ChooserSmallMenuItem menuItem = new ChooserSmallMenuItem(this, actions[i]);
                add(menuItem);
                menuItem.addActionListener(this);
            }
        }
    }

}
