package com.tf.common.control.print;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 페이지 범위 pane에서 범위를 "User"로 지정하는 액션 리스너.
 */
class PageRangesUserListener implements ActionListener {
	private final TFPsPageRangesPane pane;
	
	PageRangesUserListener(TFPsPageRangesPane pane) {this.pane = pane;}

	public void actionPerformed(ActionEvent ev) {
		pane.rangeType = "User";		// 페이지 범위를 "User"로 놓는다.
		pane.rangeField.setEditable(true);	// 입력 필드를 설정 가능..
	}
}
