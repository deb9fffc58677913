package com.tf.common.control.print;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 페이지 범위 pane에서 범위를 "ALL"로 지정하는 액션 리스너.
 */
class PageRangesAllListener implements ActionListener {
	private final TFPsPageRangesPane pane;
	
	PageRangesAllListener(TFPsPageRangesPane pane) {this.pane = pane;}

	public void actionPerformed(ActionEvent ev) {
		pane.rangeType = "All";	// 페이지 범위를 "ALL"로 놓는다.
		pane.rangeField.setEditable(false);		// 입력 필드 설정 불가능..
		pane.rangeField.setText("");		// 입력 필드를 비운다.
	}
}
