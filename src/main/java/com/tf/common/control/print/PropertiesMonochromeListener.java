package com.tf.common.control.print;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 프린터 속성 pane의 상태를 false로 지정하는 액션 리스너.
 */
class PropertiesMonochromeListener implements ActionListener {
	private final TFPsPropertiesPane pane;
	
	PropertiesMonochromeListener(TFPsPropertiesPane pane) {this.pane = pane;}

	public void actionPerformed(ActionEvent ev) {
		// Sets the printer properties pane's color state to false. The color listener sets it to
		// true.
		TFPsPropertiesPane.setColor(pane, false);
	}
}
