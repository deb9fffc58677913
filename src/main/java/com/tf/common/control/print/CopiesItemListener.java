/*
 * Mirrors an item's selection into the owning copies pane's shared collated flag and pushes that
 * flag to the pane's collate image, repainting it so the preview follows the selection.
 */
package com.tf.common.control.print;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * 사본 pane에서 한 개의 아이템에서 발생하는 이벤트를 처리하는 클래스.
 */
class CopiesItemListener implements ItemListener {
	private final TFPsCopiesPane pane;
	
	CopiesItemListener(TFPsCopiesPane pane) {this.pane = pane;}

	public void itemStateChanged(ItemEvent ev) {
		// Only SELECTED and DESELECTED change anything; any other state change leaves the flag and
		// image untouched.
		if(ev.getStateChange() == ItemEvent.SELECTED) {
			pane.collated = true;
			pane.collateImagePane.setCollated(pane.collated);
			pane.collateImagePane.repaint();
		} else if(ev.getStateChange() == ItemEvent.DESELECTED) {
			pane.collated = false;
			pane.collateImagePane.setCollated(pane.collated);
			pane.collateImagePane.repaint();
		}
	}
}
