package com.tf.common.control.print;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * "What to print" pane의 대상 pane에 false를 지정하는 액션 리스너.
 */
class WhatSlidesListener implements ActionListener {
	private final TFPsWhatPane pane;
	
	WhatSlidesListener(TFPsWhatPane pane) {this.pane = pane;}

	public void actionPerformed(ActionEvent ev) {
		// Choosing slides disables the target pane's handout options. The handouts listener
		// enables them.
		TFPsWhatPane.getTargetPane(pane).setHandoutsEnabled(false);
	}
}
