/*
 * ChooserButton whose UI comes from ToggleChooserUI. Its checked state is read and written through
 * that UI, so refreshChooser must have installed the UI before isChecked or setChecked is called.
 */
package com.tf.common.control.chooser;

import java.awt.Component;
import java.awt.EventQueue;

import javax.swing.Action;
import javax.swing.Icon;

public class ToggleChooserButton
    extends ChooserButton {
    /**
     * Placeholder whose class the disabled demo passes to IconLoader for icon lookup.
     */
    private static Component toggleSharedComponent = new SpacerChooserComponent();

    public ToggleChooserButton() {
        this(null, null, null, 0);
    }

    public ToggleChooserButton(Action[] actions, int index) {
        this(null, null, actions, index);
    }

    public ToggleChooserButton(String text, Action[] actions, int index) {
        this(text, null, actions, index);
    }

    public ToggleChooserButton(Icon icon, Action[] actions, int index) {
        this(null, icon, actions, index);
    }

    public ToggleChooserButton(String text, Icon icon, Action[] actions,
        int index) {
        super(text, icon, actions, index);
    }

    protected ChooserUI createUI() {
        // refreshChooser calls this, so the toggle UI is installed instead of the plain ChooserUI.
        return ToggleChooserUI.createToggleUI();
    }

    public boolean isChecked() {
        return ((ToggleChooserUI) this.ui).isChecked();
    }

    public void setChecked(boolean checked) {
        ((ToggleChooserUI) this.ui).setChecked(checked);
    }

    public static void main(String[] args) {
        // Runs the disabled demo on the event thread.
        EventQueue.invokeLater(new ChooserDisabledDemo());
    }

    static Component getToggleSharedComponent() {
        return toggleSharedComponent;
    }

}
