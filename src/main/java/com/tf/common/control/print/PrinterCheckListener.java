package com.tf.common.control.print;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * CV 프린터 pane의 아이템 상태에 따라 파일 출력 여부를 지정하는 리스너
 */
class PrinterCheckListener implements ItemListener {
	private final TFPsCVPrinterPane pane;
	
	PrinterCheckListener(TFPsCVPrinterPane pane) {this.pane = pane;}

	public void itemStateChanged(ItemEvent ev) {
		if(ev.getStateChange() == ItemEvent.SELECTED) 
			pane.toFile = true;
		else if(ev.getStateChange() == ItemEvent.DESELECTED) 
			pane.toFile = false;
	}
}
