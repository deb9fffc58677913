/*
 * Item listener that copies a toggle's selection into the duplex pane's evenOrder flag and hands
 * that flag to the right preview image, which it then repaints.
 */
package com.tf.common.control.print;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * 양면 처리 pane의 아이템 이벤트를 처리하여 짝수 순서 상태와 오른쪽 이미지를 갱신하는 리스너.
 */
class DuplexEvenOrderListener implements ItemListener {
	private final TFPsDuplexPane pane;
	
	DuplexEvenOrderListener(TFPsDuplexPane pane) {this.pane = pane;}
	
	public void itemStateChanged(ItemEvent ev) {
		// Only SELECTED and DESELECTED change state; the flag is written before being read back,
		// so pane and preview never disagree.
		if(ev.getStateChange() == ItemEvent.SELECTED) {
			pane.evenOrder = true;
			pane.rightDuplexImagePane.setReversedEven(pane.evenOrder);
			pane.rightDuplexImagePane.repaint();
		} else if(ev.getStateChange() == ItemEvent.DESELECTED) {
			pane.evenOrder = false;
			pane.rightDuplexImagePane.setReversedEven(pane.evenOrder);
			pane.rightDuplexImagePane.repaint();
		}
	}
}
