package com.tf.common.control.palette;

import java.awt.Dimension;

import javax.swing.JPanel;

class HueSliderWrapper extends JPanel {
	private final ColorSelectionPanel picker;

	HueSliderWrapper(ColorSelectionPanel picker) {
		this.picker = picker;
	}

	public Dimension getMaximumSize() {
		return this.getPreferredSize();
	}
}
