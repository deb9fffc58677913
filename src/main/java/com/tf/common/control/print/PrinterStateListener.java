package com.tf.common.control.print;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * PrinterPane의 아이템 상태에 따라 파일 출력 여부를 지정하는 리스너.
 */
class PrinterStateListener implements ItemListener{
	private final TFPsPrinterPane pane;
	
	PrinterStateListener(TFPsPrinterPane pane) {this.pane = pane;}
	
	public void itemStateChanged(ItemEvent e) {
		if(e.getStateChange() == ItemEvent.SELECTED) {
			// 파일에 쓰기 상태로 지정.
			pane.toFile = true;

		} else if(e.getStateChange() == ItemEvent.DESELECTED) {
			pane.toFile = false;
		}
	}
}
