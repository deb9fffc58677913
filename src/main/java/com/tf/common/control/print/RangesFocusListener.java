package com.tf.common.control.print;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * CV 페이지 범위 pane에서 액션 이벤트가 발생하면 시작 입력 컴포넌트로 포커스를
 * 옮기는 리스너
 */
class RangesFocusListener implements ActionListener {
	private final TFPsCVPageRangesPane pane;
	
	RangesFocusListener(TFPsCVPageRangesPane pane) {this.pane = pane;}
	
	public void actionPerformed(ActionEvent ev) {
		pane.startSpinner.requestFocus();
	}
}
