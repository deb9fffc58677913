/*
 * Item listener that copies a toggle's selection into the duplex pane's oddOrder flag and hands
 * that flag to the left preview image, which it then repaints.
 */
package com.tf.common.control.print;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * 양면 처리 pane의 아이템 이벤트를 처리하여 홀수 순서 상태와 왼쪽 이미지를 갱신하는 리스너.
 */
class DuplexOddOrderListener implements ItemListener {
	private final TFPsDuplexPane pane;
	
	DuplexOddOrderListener(TFPsDuplexPane pane) {this.pane = pane;}
	
	public void itemStateChanged(ItemEvent ev) {
		// Only SELECTED and DESELECTED change state; the flag is written before being read back,
		// so pane and preview never disagree.
		if(ev.getStateChange() == ItemEvent.SELECTED) {
			pane.oddOrder = true;
			pane.leftDuplexImagePane.setReversedOdd(pane.oddOrder);
			pane.leftDuplexImagePane.repaint();
		} else if(ev.getStateChange() == ItemEvent.DESELECTED) {
			pane.oddOrder = false;
			pane.leftDuplexImagePane.setReversedOdd(pane.oddOrder);
			pane.leftDuplexImagePane.repaint();
		}
	}
}
