/*
 * JUnit tests of the chooser buttons. The demo's arrow button opens a one-column popup whose
 * clicked item becomes the chooser's action. The main button performs the current action and
 * notifies chooser listeners. The toggle variant keeps its checked state, and the flat variant
 * uses a compact grid of small items. Listeners and actions record into heard and performed, which
 * the tests then read.
 */
package com.tf.common.control.chooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ChooserButtonTest {
    /**
     * Action events the chooser passes to its listeners, in the order they arrive.
     */
    private final List<ActionEvent> heard = new ArrayList<ActionEvent>();
    private final List<Action> performed = new ArrayList<Action>();

    private Action[] actions() {
        Action[] actions = new Action[3];
        for (int i = 0; i < actions.length; i++) {
            actions[i] = new AbstractAction("a" + i, new ImageIcon(new java.awt.image.BufferedImage(18, 18, 2))) {
                public void actionPerformed(ActionEvent e) {
                    // Records which action ran, so a test can tell which one the main button
                    // performed.
                    performed.add(this);
                }
            };
        }
        return actions;
    }

    /**
     * Depth-first search for the first ChooserButton under the container, returning null when
     * there is none; a nested container that holds one is searched twice, once to test and once to
     * return.
     */
    private static ChooserButton find(Container container) {
        for (Component c : container.getComponents()) {
            if (c instanceof ChooserButton) {
                return (ChooserButton) c;
            }
            if (c instanceof Container && find((Container) c) != null) {
                return find((Container) c);
            }
        }
        return null;
    }

    @Test
    public void demoArrowOpensPopupAndChosenItemBecomesMainAction() throws Exception {
        SwingUtilities.invokeAndWait(new ChooserDemo());
        // Searches the last frame Frame.getFrames returns, which the test takes to be the window
        // the demo opened.
        final ChooserButton chooser = find(Frame.getFrames()[Frame.getFrames().length - 1]);
        chooser.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                heard.add(e);
            }
        });
        // The popup checks run on the event thread, where Swing components are meant to be used.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ChooserUI ui = chooser.getChooserUI();
                // A left-button press at (2, 2) on the arrow button is all it takes to open the
                // popup; no release or click is sent.
                ui.arrowButton.dispatchEvent(new MouseEvent(ui.arrowButton, MouseEvent.MOUSE_PRESSED,
                    0, MouseEvent.BUTTON1_DOWN_MASK, 2, 2, 1, false, MouseEvent.BUTTON1));
                JPopupMenu popup = ui.getPopupMenu();
                assertTrue(popup.isVisible());
                assertEquals(3, popup.getComponentCount());
                // The three items are laid out in a single column.
                assertEquals(1, ((GridLayout) popup.getLayout()).getColumns());
                ((ChooserMenuItem) popup.getComponent(2)).doClick();
                assertFalse(popup.isVisible());
                // Choosing the third item makes its action the chooser's action, while the main
                // button keeps the text "text" and the chooser's icon; listeners hear exactly one
                // event.
                assertSame(chooser.getActions()[2], chooser.getAction());
                assertEquals("text", ui.mainButton.getText());
                assertSame(chooser.getIcon(), ui.mainButton.getIcon());
                assertEquals(1, heard.size());
            }
        });
        // Disposes the demo window so it does not stay open after the test.
        SwingUtilities.getWindowAncestor(chooser).dispose();
    }

    @Test
    public void mainButtonPerformsCurrentActionAndNotifiesChooser() {
        Action[] actions = actions();
        // refreshChooser is called before the main button and popup items are used.
        ChooserButton chooser = new ChooserButton("text", null, actions, 1);
        chooser.refreshChooser();
        chooser.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                heard.add(e);
            }
        });
        chooser.getChooserUI().mainButton.doClick();
        assertEquals(1, performed.size());
        // With no item chosen yet, the main button performs the first action and the event reaches
        // listeners with the chooser as its source.
        assertSame(actions[0], performed.get(0));
        assertSame(chooser, heard.get(0).getSource());
        ((ChooserMenuItem) chooser.getChooserUI().getPopupMenu().getComponent(1)).doClick();
        chooser.getChooserUI().mainButton.doClick();
        assertSame(actions[1], performed.get(performed.size() - 1));
    }

    @Test
    public void toggleChooserKeepsCheckedStateAndDisablesItems() {
        ToggleChooserButton chooser = new ToggleChooserButton("text", null, actions(), 1);
        chooser.refreshChooser();
        // Disabling the chooser must also disable every item of its popup.
        chooser.setEnabled(false);
        for (Component item : chooser.getChooserUI().getPopupMenu().getComponents()) {
            assertFalse(item.isEnabled());
        }
        assertFalse(chooser.isChecked());
        chooser.setChecked(true);
        assertTrue(chooser.isChecked());
        assertTrue(chooser.getChooserUI().mainButton.isSelected());
        // resetState must leave the checked state as it was.
        chooser.getChooserUI().resetState();
        assertTrue(chooser.isChecked());
    }

    @Test
    public void flatChooserHasCompactGridOfSmallItems() {
        Action[] actions = actions();
        FlatChooserButton chooser = new FlatChooserButton(actions, 2);
        chooser.refreshChooser();
        JPopupMenu popup = chooser.getChooserUI().getPopupMenu();
        assertTrue(popup instanceof ChooserCompactPopupMenu);
        // The column count given to the constructor, 2, becomes the popup's grid width.
        assertEquals(2, ((GridLayout) popup.getLayout()).getColumns());
        assertTrue(chooser.getChooserUI().mainButton instanceof ChooserStandardButton);
        ChooserSmallMenuItem item = (ChooserSmallMenuItem) popup.getComponent(2);
        // Small items are 21 pixels wide.
        assertEquals(21, item.getPreferredSize().width);
        item.doClick();
        assertSame(actions[2], chooser.getAction());
    }
}
