/*
 * Swing UI delegate that turns a ChooserButton into a main button with an arrow button to its
 * east, plus a popup menu of the chooser's actions. installUI builds the two buttons and the
 * popup. It then wires a shared mouse handler to both buttons, an action forwarder to the main
 * button, and a popup listener to the popup. Those listeners and the popup drive the look through
 * resetState, showHover, showPressed and showSelected. ChooserButton's setters forward here, so
 * they need an installed UI.
 */
package com.tf.common.control.chooser;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.plaf.ComponentUI;

public class ChooserUI
    extends ComponentUI {
    protected ChooserButton chooser;
    protected JButton mainButton;
    protected JButton arrowButton;
    protected JPopupMenu popupMenu;
    protected String toolTip;
    protected ChooserMouseHandler mouseHandler;
    protected ActionListener actionHandler;
    protected ChooserPopupListener popupListener;
    /**
     * While true, the next getPreferredSize call recomputes the size; after that, cachedSize is
     * reused until installUI sets this flag again.
     */
    protected boolean sizeDirty = true;
    protected Dimension cachedSize = new Dimension(0, 0);

    protected ChooserUI() {
        super();
    }

    public static ChooserUI create() {
        return new ChooserUI();
    }

    public void installUI(JComponent component) {
        this.sizeDirty = true;
        this.chooser = (ChooserButton) component;
        // Components are built before listeners are installed, because installListeners attaches
        // to the buttons and popup that buildComponents creates.
        buildComponents();
        installListeners();
    }

    public void uninstallUI(JComponent component) {
        // removeAll detaches both buttons from the chooser. Listeners come off the buttons and
        // popup while the fields still hold them, and only then are the fields nulled.
        clearComponents();
        uninstallListeners();
        this.mainButton = null;
        this.arrowButton = null;
        this.popupMenu = null;
        this.chooser = null;
        this.mouseHandler = null;
        this.actionHandler = null;
    }

    private void buildComponents() {
        this.mainButton = createMainButton();
        this.arrowButton = createArrowButton();
        // Both buttons start unselected and without rollover.
        resetState();
        this.chooser.setLayout(new BorderLayout());
        this.chooser.add(this.mainButton, BorderLayout.CENTER);
        this.chooser.add(this.arrowButton, BorderLayout.EAST);
        // The popup is created last and reads the chooser's actions and index at that moment.
        this.popupMenu = createPopupMenu(this.chooser);
    }

    private void clearComponents() {
        if (this.chooser != null) {
            this.chooser.removeAll();
        }

    }

    private void installListeners() {

        // One handler serves both buttons and tells them apart by the event source.
        this.mouseHandler = new ChooserMouseHandler(this);
        this.mainButton.addMouseListener(this.mouseHandler);
        this.arrowButton.addMouseListener(this.mouseHandler);
        this.actionHandler = new ChooserActionForwarder(this);
        // Only the main button forwards clicks to the chooser's listeners; the arrow button only
        // toggles the popup through the mouse handler.
        this.mainButton.addActionListener(this.actionHandler);
        this.popupListener = new ChooserPopupListener(this);
        this.popupMenu.addPopupMenuListener(this.popupListener);
    }

    private void uninstallListeners() {
        if (this.mainButton != null) {
            this.mainButton.removeMouseListener(this.mouseHandler);
            this.mainButton.removeActionListener(this.actionHandler);
        }
        if (this.arrowButton != null) {
            this.arrowButton.removeMouseListener(this.mouseHandler);
        }
        if (this.popupMenu != null) {
            this.popupMenu.removePopupMenuListener(this.popupListener);
        }
    }

    /**
     * These setters act on the buttons directly, so installUI must have run first.
     */
    protected void setText(String text) {
        this.mainButton.setText(text);
    }

    protected void setIcon(Icon icon) {
        this.mainButton.setIcon(icon);
    }

    protected Action getAction() {
        return this.mainButton.getAction();
    }

    protected void setAction(Action action) {
        this.mainButton.setAction(action);
    }

    protected void setToolTip(String toolTip) {
        // The tool tip is kept so that ChooserMainButton and ChooserStandardButton can re-apply it
        // after their action changes.
        this.toolTip = toolTip;
        this.mainButton.setToolTipText(toolTip);
        this.arrowButton.setToolTipText(toolTip);
    }

    /**
     * Computes the preferred size from both buttons once and caches it.
     * @return the preferred dimensions
     */
    public Dimension getPreferredSize(JComponent component) {
        if (!this.sizeDirty) {
            return new Dimension(this.cachedSize);
        }
        // Example with zero insets, a 20 by 10 main button and a 10-wide arrow: width is 0+20+10 =
        // 30 and height is 0+10 = 10. The arrow's height is not used.
        Insets insets = component.getInsets();
        Dimension main = this.mainButton.getPreferredSize();
        int width = ((insets.left + insets.right) + main.width)
            + this.arrowButton.getPreferredSize().width;
        int height = (insets.top + insets.bottom) + main.height;
        this.cachedSize.setSize(width, height);
        this.sizeDirty = false;
        return this.cachedSize;
    }

    /**
     * Creates the main button.
     *
     * @return the button
     */
    protected JButton createMainButton() {
        return new ChooserMainButton(this);
    }

    /**
     * Creates the arrow button that opens the popup menu.
     *
     * @return the button
     */
    protected JButton createArrowButton() {
        ChooserArrowButton button = new ChooserArrowButton(this);
        // Copies the value a JComboBox stores under doNotCancelPopup. Swing's popup handling
        // checks this key so that pressing this button does not close the open popup by itself,
        // leaving togglePopup to close it.
        button.putClientProperty("doNotCancelPopup",
            new JComboBox().getClientProperty("doNotCancelPopup"));
        return button;
    }

    /**
     * Returns the chooser's custom popup menu, or creates one.
     *
     * @return the popup menu
     */
    protected JPopupMenu createPopupMenu(ChooserButton chooser) {
        // A popup set on the chooser before installUI is used as is and gets no items from the
        // chooser's actions.
        if (chooser.getPopupMenu() != null) {
            return chooser.getPopupMenu();
        }
        return new ChooserPopupMenu(chooser);
    }

    /**
     * Returns the popup menu.
     *
     * @return the popup menu
     */
    protected JPopupMenu getPopupMenu() {
        return this.popupMenu;
    }

    protected void togglePopup() {

        if (!this.popupMenu.isVisible()) {
            // Shows the popup just below the main button, aligned with its left edge.
            this.popupMenu.show(this.mainButton, 0, this.mainButton
                .getHeight());
            showPressed();
        } else {

            this.popupMenu.setVisible(false);
            resetState();
        }

    }

    public void setEnabled(boolean enabled) {
        // The flag reaches only the popup, whose ChooserPopupMenu version also disables its items;
        // the two buttons are left as they are here.
        this.popupMenu.setEnabled(enabled);
    }

    public void resetState() {

        // Plain look: neither button is selected or rolled over. It is used on mouse exit, when
        // the popup hides, and before first display.
        this.mainButton.setSelected(false);
        this.arrowButton.setSelected(false);

        this.mainButton.getModel().setRollover(false);
        this.arrowButton.getModel().setRollover(false);
    }

    public void showHover() {
        // Hover look: both buttons are rolled over but not selected.
        this.mainButton.getModel().setRollover(true);
        this.arrowButton.getModel().setRollover(true);

        this.mainButton.setSelected(false);
        this.arrowButton.setSelected(false);

    }

    public void showPressed() {
        // Pressed look while the popup is open: both buttons are selected, with no rollover.
        this.mainButton.getModel().setRollover(false);
        this.arrowButton.getModel().setRollover(false);

        this.mainButton.setSelected(true);
        this.arrowButton.setSelected(true);

    }

    public void showSelected() {

        // Main-button press: only the main button becomes selected and only the arrow gets
        // rollover; every other flag keeps its value.
        this.mainButton.setSelected(true);

        this.arrowButton.getModel().setRollover(true);

    }

}
