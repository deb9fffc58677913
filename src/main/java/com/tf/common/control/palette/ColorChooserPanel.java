/*
 * Lays out a dialog section with a localized color label above a HexColorPalette. The palette sits
 * inside a centered FlowLayout panel so it keeps its preferred size instead of stretching, and
 * getColorPicker exposes it to the caller.
 */
package com.tf.common.control.palette;

import com.tf.common.util.ResourceLoader;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ColorChooserPanel extends JPanel {
    private static ResourceLoader resources = 
        ResourceLoader.load("com.tf.common.dlg.resources.DialogResource", Locale.getDefault(),
                ColorChooserPanel.class.getClassLoader());
    private HexColorPalette colorPicker;
    
    public ColorChooserPanel() {
        setLayout(new BorderLayout());
        
        add(new JLabel(resources.getString("TFColorSelectionDialog.colorLabel")),
                BorderLayout.NORTH);
        // A nested FlowLayout panel keeps the palette centered at its own size inside the CENTER
        // slot of the outer BorderLayout.
        JPanel panel = new JPanel();
        panel.setLayout(new FlowLayout(FlowLayout.CENTER));
        colorPicker = new HexColorPalette();
        panel.add(colorPicker);
        add(panel, BorderLayout.CENTER);
        
        // Leaves a 5-pixel empty margin on all four sides.
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    }
    
    public HexColorPalette getColorPicker() {
        return colorPicker;
    }
}
