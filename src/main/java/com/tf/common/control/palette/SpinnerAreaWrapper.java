package com.tf.common.control.palette;

import java.awt.Dimension;

import javax.swing.JPanel;

class SpinnerAreaWrapper extends JPanel {
	private final ColorSelectionPanel picker;

	SpinnerAreaWrapper(ColorSelectionPanel picker) {
		this.picker = picker;
	}

	/**
	 * Maximum equals preferred so a BoxLayout parent never stretches the spinner area.
	 */
	public Dimension getMaximumSize() {
		return this.getPreferredSize();
	}
}
