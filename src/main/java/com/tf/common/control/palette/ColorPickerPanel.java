/*
 * Lays out a localized color label above a ColorSelectionPanel, which is centered at its preferred
 * size in a FlowLayout panel. The empty border pads the top, left and right by 5 pixels and leaves
 * the bottom open. getColorPicker returns the embedded ColorSelectionPanel so the enclosing dialog
 * can reach it.
 */
package com.tf.common.control.palette;

import com.tf.common.util.ResourceLoader;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ColorPickerPanel extends JPanel {
    private static ResourceLoader resources = 
        ResourceLoader.load("com.tf.common.dlg.resources.DialogResource", Locale.getDefault(),
                ColorPickerPanel.class.getClassLoader());
    private ColorSelectionPanel colorPicker;
    
    public ColorPickerPanel() {
        setLayout(new BorderLayout());
        
        JLabel colorString = new JLabel(
                resources.getString("TFColorSelectionDialog.colorLabel"));
        add(colorString, BorderLayout.NORTH);
        
        // The bottom inset is 0, unlike ColorChooserPanel's uniform 5-pixel border.
        setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
        
        JPanel panel = new JPanel();
        panel.setLayout(new FlowLayout(FlowLayout.CENTER));
        
        colorPicker = new ColorSelectionPanel();
        
        panel.add(colorPicker);
        add(panel, BorderLayout.CENTER);
    }
    
    public ColorSelectionPanel getColorPicker() {
        return colorPicker;
    }
}
