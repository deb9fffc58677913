/*
 * Default popup for a ChooserButton. It builds one menu item per owner action, in a grid when the
 * owner's index is positive. Choosing an item makes its action the owner's current action, hides
 * the popup, and passes the event to the owner's listeners.
 */
package com.tf.common.control.chooser;

import com.tf.common.control.ControlPopupMenu;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.MenuSelectionManager;

public class ChooserPopupMenu
    extends ControlPopupMenu
    implements ActionListener {
    private ChooserButton owner;
    private Action[] actions;
    private int columns;

    private Dimension size;
    private Point location = new Point();

    /** 스크린의 크기 */
    private Dimension screenSize;

    private static final int MAX_SIZE = 50;

    public ChooserPopupMenu(ChooserButton owner) {
        super();
        this.screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        this.owner = owner;
        this.actions = owner.getActions();
        this.columns = owner.getIndex();
        // Called from the constructor, so an overriding populateItems runs before the subclass's
        // own fields are set. Actions and columns are read once here, so a later setActions call
        // on the owner does not change this popup.
        populateItems(this.owner, this.actions, this.columns);
    }

    public void setEnabled(boolean enabled) {

        super.setEnabled(enabled);

        // Enabling cascades to every button-type child, so the items of a disabled chooser cannot
        // be chosen.
        Component[] components = getComponents();
        for (int i = 0; i < components.length; i += 1) {
            if (components[i] instanceof AbstractButton) {
                components[i].setEnabled(enabled);
            }
        }
    }

    /**
     * Handles the event.
     */
    public void actionPerformed(ActionEvent event) {
        MenuSelectionManager.defaultManager().clearSelectedPath();
        AbstractButton button;

        button = (AbstractButton) event.getSource();

        button.getModel().setRollover(false);
        // The chosen action becomes the main button's action, so a later click on the main button
        // repeats it; ChooserMainButton.setAction then restores the chooser's own text and icon.
        this.owner.setAction(button.getAction());
        setVisible(false);
        // The event passed on still has the menu item as its source, not the chooser.
        this.owner.fireActionPerformed(event);

    }

    protected void populateItems(ChooserButton owner, Action[] actions,
        int columns) {

        // A GridLayout with 0 rows adds rows as needed, e.g. 5 actions in 2 columns give 3 rows; a
        // column count of 0 or less keeps the popup's default layout.
        if (columns > 0) {
            setLayout(new GridLayout(0, columns));

        }

        if ((actions != null) && (actions.length > 0)) {

            for (int i = 0; i < actions.length; i += 1) {
                ChooserMenuItem menuItem = new ChooserMenuItem(this, actions[i]);

                add(menuItem);

                menuItem.addActionListener(this);
            }
        }
    }

}
