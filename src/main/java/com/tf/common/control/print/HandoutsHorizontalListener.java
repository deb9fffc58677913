package com.tf.common.control.print;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handouts pane의 액션 이벤트를 처리하여 현재 이미지 pane을 가로 순서로 설정하는 리스너.
 */
class HandoutsHorizontalListener implements ActionListener{
	private final TFPsHandoutsPane pane;
	
	HandoutsHorizontalListener(TFPsHandoutsPane pane) {this.pane = pane;}
	
	public void actionPerformed(ActionEvent ev) {
		TFPsHandoutsPane.getCurrentImagePane(pane).setRowOrder();
		TFPsHandoutsPane.getCurrentImagePane(pane).repaint();
	}
}
