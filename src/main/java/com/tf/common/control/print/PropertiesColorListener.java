package com.tf.common.control.print;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 프린터 속성 pane의 상태를 true로 지정하는 액션 리스너.
 */
class PropertiesColorListener implements ActionListener {
	private final TFPsPropertiesPane pane;
	
	PropertiesColorListener(TFPsPropertiesPane pane) {this.pane = pane;}

	public void actionPerformed(ActionEvent ev) {
		// Sets the printer properties pane's color state to true. The monochrome listener sets it
		// to false.
		TFPsPropertiesPane.setColor(pane, true);
	}
}
