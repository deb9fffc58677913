/*
 * Item listener that stores the toggle's selection in the printer pane's duplex flag and forwards
 * the same value to the dialog owner's setDuplex.
 */
package com.tf.common.control.print;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * PrinterPane의 아이템 상태에 따라 양면 인쇄 여부를 지정하고 대화상자에 알리는 리스너.
 */
class PrinterDuplexListener implements ItemListener {
	private final TFPsPrinterPane pane;
	
	PrinterDuplexListener(TFPsPrinterPane pane) {this.pane = pane;}
	
	public void itemStateChanged(ItemEvent ev) {
		// Other state changes leave both the flag and the dialog untouched.
		if(ev.getStateChange() == ItemEvent.SELECTED) {
			pane.duplex = true;
			TFPsPrinterPane.getDialogOwner(pane).setDuplex(pane.duplex);
		} else if(ev.getStateChange() == ItemEvent.DESELECTED) {
			pane.duplex = false;
			TFPsPrinterPane.getDialogOwner(pane).setDuplex(pane.duplex);
		}
	}
}
