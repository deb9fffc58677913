/*
 * Demo that ToggleChooserButton.main runs on the event thread. It shows a disabled
 * ToggleChooserButton with three plain actions that share one icon, in a single popup column.
 */
package com.tf.common.control.chooser;

import com.tf.common.control.ControlFrame;
import com.tf.common.swing.IconLoader;
import com.tf.common.swing.TFUIManager;

import java.awt.Container;
import java.awt.FlowLayout;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

class ChooserDisabledDemo
    implements Runnable {
    public void run() {
        TFUIManager.initialize();
        ControlFrame frame = new ControlFrame(
            "Test.....");

        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        Container contentPane = frame.getContentPane();

        contentPane.setLayout(new FlowLayout());

        JPanel mainPanel = new JPanel();

        ChooserPlainAction[] action = new ChooserPlainAction[3];
        // IconLoader resolves the icon path relative to the class of the toggle button's shared
        // placeholder component.
        Icon icon = IconLoader.getIcon(
            "com/tf/common/images/common_Open_18.png", 
            ToggleChooserButton.getToggleSharedComponent()
                .getClass());

        action[0] = new ChooserPlainAction("null", 
            "...", icon);

        action[1] = new ChooserPlainAction("null", 
            "...", icon);

        action[2] = new ChooserPlainAction("null", 
            "...", icon);

        ToggleChooserButton buttonChooser = new ToggleChooserButton(
            "text", icon, action, 1);

        JPopupMenu popUp = new JPopupMenu();
        JMenu firstItem = new JMenu(action[0]);
        JMenu secondItem = new JMenu(action[1]);
        firstItem.add(new JMenuItem(action[2]));
        popUp.add(firstItem);
        popUp.add(secondItem);
        // This has to come before setEnabled. ChooserButton.setEnabled reaches through the
        // installed UI, and that UI is only set once refreshChooser has run.
        buttonChooser.refreshChooser();
        // Disabling goes through ChooserButton.setEnabled, which disables the component itself and
        // also passes the flag on to the chooser UI.
        buttonChooser.setEnabled(false);

        mainPanel.add(buttonChooser);

        contentPane.add(mainPanel);

        frame.setSize(300, 100);
        frame.setVisible(true);
    }
}
