package com.tf.common.control.print;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handouts pane의 액션 이벤트를 처리하여 현재 이미지 pane을 세로 순서로 설정하는 리스너.
 */
class HandoutsVerticalListener implements ActionListener{
	private final TFPsHandoutsPane pane;
	
	HandoutsVerticalListener(TFPsHandoutsPane pane) {this.pane = pane;}
		
	public void actionPerformed(ActionEvent ev) {
		TFPsHandoutsPane.getCurrentImagePane(pane).setColumnOrder();
		TFPsHandoutsPane.getCurrentImagePane(pane).repaint();
	}
}
