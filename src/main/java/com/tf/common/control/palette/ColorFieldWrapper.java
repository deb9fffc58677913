/*
 * Holds a ColorSelectionPanel reference and reports its preferred size as its maximum size, so
 * layouts that honour maximum size do not stretch it.
 */
package com.tf.common.control.palette;

import java.awt.Dimension;

import javax.swing.JPanel;

class ColorFieldWrapper extends JPanel {

	private final ColorSelectionPanel picker;

	ColorFieldWrapper(ColorSelectionPanel picker) {
		this.picker = picker;

	}

	public Dimension getMaximumSize() {
		return this.getPreferredSize();
	}
}
