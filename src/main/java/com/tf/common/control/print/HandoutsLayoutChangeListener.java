package com.tf.common.control.print;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handouts pane의 페이지당 슬라이드 콤보 박스에서 발생하는 액션 이벤트를 처리하는 리스너.
 */
class HandoutsLayoutChangeListener implements ActionListener{
	private final TFPsHandoutsPane pane;
	
	HandoutsLayoutChangeListener(TFPsHandoutsPane pane) {this.pane = pane;}
	
	public void actionPerformed(ActionEvent ev) {
		int selectedIndex = TFPsHandoutsPane.getPerPageCombo(pane)
				.getSelectedIndex();
		TFPsHandoutsPane.getCurrentImagePane(pane).setLayoutType(selectedIndex);
		
		// 인덱스 0, 1이면 방향 선택을 사용 불능으로, 2~4이면 사용 가능으로 한다.
		switch(selectedIndex) {
		case 0 :
		case 1:
			TFPsHandoutsPane.getHorizontalRadio(pane).setEnabled(false);
			TFPsHandoutsPane.getVerticalRadio(pane).setEnabled(false);
			break;
		case 2 :
		case 3 :
		case 4 :
			TFPsHandoutsPane.getHorizontalRadio(pane).setEnabled(true);
			TFPsHandoutsPane.getVerticalRadio(pane).setEnabled(true);
			break;
		}
		TFPsHandoutsPane.getCurrentImagePane(pane).repaint();
	}
}
