/*
 * Gives the chooser a main button backed by a toggle model, so the button's selected flag holds a
 * checked state that isChecked and setChecked read and write. The show and reset methods set the
 * rollover and selection flags on the inherited main and arrow buttons to draw the hover, pressed
 * and idle looks.
 */
package com.tf.common.control.chooser;

import javax.swing.JButton;
import javax.swing.JToggleButton;

public class ToggleChooserUI
    extends ChooserUI {
    public ToggleChooserUI() {
        super();
    }

    public static ChooserUI createToggleUI() {
        return new ToggleChooserUI();
    }

    /**
     * Creates the main button with a toggle model.
     *
     * @return the button
     */
    protected JButton createMainButton() {
        ChooserMainButton button = new ChooserMainButton(this);
        // replace button model
        button.setModel(new JToggleButton.ToggleButtonModel());
        return button;
    }

    boolean isChecked() {
        return this.mainButton.isSelected();
    }

    void setChecked(boolean checked) {
        this.mainButton.setSelected(checked);
    }

    public void setEnabled(boolean enabled) {

        this.popupMenu.setEnabled(enabled);
    }

    public void resetState() {

        this.arrowButton.setSelected(false);

        this.mainButton.getModel().setRollover(false);

        this.arrowButton.getModel().setRollover(false);

    }

    public void showHover() {
        this.mainButton.getModel().setRollover(true);

        this.arrowButton.getModel().setRollover(true);

        this.arrowButton.setSelected(false);
    }

    public void showPressed() {

        this.mainButton.getModel().setRollover(false);

        this.arrowButton.getModel().setRollover(false);

        // Selecting both buttons holds the pressed look, and resetState clears only the arrow's
        // selection, so the main button stays checked.
        this.mainButton.setSelected(true);
        this.arrowButton.setSelected(true);

    }

    public void showSelected() {

        this.arrowButton.getModel().setRollover(true);

    }
}
