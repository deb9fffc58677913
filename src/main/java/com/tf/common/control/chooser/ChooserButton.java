package com.tf.common.control.chooser;

import com.tf.common.control.ActionFilter;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventListener;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;

/**
 * A split button: a main button runs the current action and an arrow opens a popup of all actions.
 * The UI exists only after refreshChooser, and setText, setIcon, setToolTipText, setAction and
 * setEnabled all go through it, so call refreshChooser first.
 */
public class ChooserButton
    extends JComponent
    implements ActionFilter {
    private String text;
    private Icon icon;
    private Action[] actions;
    private int index;
    private JPopupMenu popupMenu;

    /**
     * The demo uses this component's class to locate its icon resource.
     */
    private static Component sharedComponent = new EmptyChooserComponent();

    public ChooserButton() {
        this(null, null, null, 0);
    }

    public ChooserButton(Action[] actions, int index) {
        this(null, null, actions, index);
    }

    public ChooserButton(String text, Action[] actions, int index) {
        this(text, null, actions, index);
    }

    public ChooserButton(Icon icon, Action[] actions, int index) {
        this(null, icon, actions, index);
    }

    public ChooserButton(String text, Icon icon, Action[] actions, int index) {
        super();
        this.text = text;
        this.icon = icon;
        this.actions = actions;
        this.index = index;
    }

    /**
     * Accoding to the actions, fill out the popup menu. 
     * This method finds the UI of its own, and updates.
     */
    public void refreshChooser() {
        // The UI is created here rather than in the constructor. installUI builds the popup from
        // the current actions and index, so set those before calling.
        this.ui = this.createUI();
        updateUI();

        // Puts the stored text and icon on the freshly built main button. The first action becomes
        // current; null or empty actions leave none.
        setText(this.text);
        setIcon(this.icon);
        if ((this.actions != null) && (this.actions.length > 0)) {
            setAction(this.actions[0]);
        }
    }

    /**
     * All the actions showed as this text.
     */
    public void setText(String text) {
        this.text = text;
        getChooserUI().setText(text);
    }

    public String getText() {
        return this.text;
    }

    /**
     * All the actions showed as this icon.
     */
    public void setIcon(Icon icon) {
        this.icon = icon;
        getChooserUI().setIcon(icon);
    }

    public Icon getIcon() {
        return this.icon;
    }

    /**
     * Does not rebuild the popup; the change shows only after refreshChooser runs again.
     */
    public void setActions(Action[] actions) {
        this.actions = actions;
    }

    /**
     * Returns the actions what maded to this popup menu.
     */
    public Action[] getActions() {
        return this.actions;
    }

    /**
     * It means how many the action displayed the column of the popup menu.
     */
    public void setIndex(int index) {
        // Used as the popup's column count; zero or less keeps the popup's default layout.
        this.index = index;
    }

    /**
     * Returns how many the action displayed the column.
     */
    public int getIndex() {
        return this.index;
    }

    /**
     * Sets a custom popup menu that the UI uses instead of building one.
     */
    public void setPopupMenu(JPopupMenu popupMenu) {
        this.popupMenu = popupMenu;
    }

    /**
     * Returns the custom popup menu, or null if none is set.
     */
    public JPopupMenu getPopupMenu() {
        return this.popupMenu;
    }

    /**
     * All the button same tool tip text.
     */
    public void setToolTipText(String toolTipText) {
        // Applied to both inner buttons, not to this component.
        getChooserUI().setToolTip(toolTipText);
    }

    public void setAction(Action action) {
        getChooserUI().setAction(action);
    }

    public Action getAction() {
        return getChooserUI().getAction();
    }

    protected ChooserUI createUI() {
        return ChooserUI.create();
    }

    protected ChooserUI getChooserUI() {
        return (ChooserUI) ui;
    }

    /**
     * Reinstalls the current UI instance instead of asking the look and feel, so the choice made
     * by createUI is kept.
     */
    public void updateUI() {
        setUI(ui);
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        getChooserUI().setEnabled(enabled);
    }

    protected void fireActionPerformed(ActionEvent event) {
        System.out.println("fireActionPerformed!!!");
        if (event == null) {
            return;
        }
        // A null event notifies nobody. Otherwise listeners are notified last-added first, and
        // each gets the event unchanged.
        EventListener[] listeners = listenerList.getListeners(ActionListener.class);
        for (int i = listeners.length - 1; i >= 0; i -= 1) {
            ((ActionListener) listeners[i]).actionPerformed(event);
        }
    }

    public void addActionListener(ActionListener listener) {
        listenerList.add(ActionListener.class, listener);
    }

    public void removeActionListener(ActionListener listener) {
        listenerList
            .remove(ActionListener.class, listener);
    }

    /**
     * Every action event is allowed.
     */
    public boolean isActionAllowed(ActionEvent event) {
        return true;
    }

    public static void main(String[] args) {
        EventQueue.invokeLater(new ChooserDemo());
    }

    static Component getSharedComponent() {
        return sharedComponent;
    }

}
