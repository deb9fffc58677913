/*
 * Action listener that, on each action, passes its pane and false to the static setColor of
 * TFPsCVPropertiesPane, opposite to the colour listener.
 */
package com.tf.common.control.print;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * CV 속성 pane의 상태를 false로 지정하는 액션 리스너
 */
class CVPropertiesMonochromeListener implements ActionListener {
	private final TFPsCVPropertiesPane pane;
	
	CVPropertiesMonochromeListener(TFPsCVPropertiesPane pane) {this.pane = pane;}

	public void actionPerformed(ActionEvent ev) {
		TFPsCVPropertiesPane.setColor(pane, false);
	}
}
