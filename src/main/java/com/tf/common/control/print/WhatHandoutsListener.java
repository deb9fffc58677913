package com.tf.common.control.print;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * "What to print" pane의 대상 pane에 true를 지정하는 액션 리스너.
 */
class WhatHandoutsListener implements ActionListener {
	private final TFPsWhatPane pane;
	
	WhatHandoutsListener(TFPsWhatPane pane) {this.pane = pane;}

	public void actionPerformed(ActionEvent ev) {
		// Choosing handouts enables the target pane's handout options. The slides listener
		// disables them.
		TFPsWhatPane.getTargetPane(pane).setHandoutsEnabled(true);
	}
}
