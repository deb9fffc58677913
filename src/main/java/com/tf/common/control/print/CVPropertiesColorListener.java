package com.tf.common.control.print;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * CV 속성 pane의 상태를 true로 지정하는 액션 리스너
 */
class CVPropertiesColorListener implements ActionListener {
	private final TFPsCVPropertiesPane pane;
	
	CVPropertiesColorListener(TFPsCVPropertiesPane pane) {this.pane = pane;}
	
	public void actionPerformed(ActionEvent ev) {
		// Sets the pane's color state to true. The monochrome listener sets it to false.
		TFPsCVPropertiesPane.setColor(pane, true);
	}
}
