/*
 * Provides a chooser button whose constructors all funnel into the four-argument form, passing
 * null for any omitted text or icon; the no-argument form also passes null actions and index 0.
 * The button supplies a flat UI delegate.
 */
package com.tf.common.control.chooser;

import javax.swing.Action;
import javax.swing.Icon;

public class FlatChooserButton
    extends ChooserButton {
    public FlatChooserButton() {
        this(null, null, null, 0);
    }

    public FlatChooserButton(Action[] actions, int index) {
        this(null, null, actions, index);
    }

    public FlatChooserButton(String text, Action[] actions, int index) {
        this(text, null, actions, index);
    }

    public FlatChooserButton(Icon icon, Action[] actions, int index) {
        this(null, icon, actions, index);
    }

    public FlatChooserButton(String text, Icon icon, Action[] actions, int index) {
        super(text, icon, actions, index);
    }

    /**
     * Returns the flat delegate in place of the inherited one.
     */
    protected ChooserUI createUI() {
        return FlatChooserUI.createFlatUI();
    }

}
