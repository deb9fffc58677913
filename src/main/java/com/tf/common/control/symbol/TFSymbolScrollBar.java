/*
 * Scroll bar that records whether its value was last changed through setValue, which raises the
 * adjusting flag, or through setValueNoAdjust, which clears it; callers read it with isAdjusting
 * and reset it with clearAdjusting.
 */
package com.tf.common.control.symbol;

import javax.swing.JScrollBar;

public class TFSymbolScrollBar extends JScrollBar {
	private boolean adjusting = false;
	
	public TFSymbolScrollBar(){
		super();
	}
	public TFSymbolScrollBar(int orientation){
		super(orientation);
	}
	public TFSymbolScrollBar(int orientation, int value, int extent, int min, int max){
		super(orientation, value, extent, min, max);
	}

	public void setValue(int i){
		// Set before the superclass call so listeners notified during that call already see
		// adjusting as true.
		adjusting = true;
		super.setValue(i);
    }
	
    public void setValueNoAdjust(int i, boolean adjust){
		// Cleared first, so listeners fired by this change see false.
		adjusting = false;
		super.setValue(i);
    }

	public boolean isAdjusting() {
		return adjusting;
	}

	public void clearAdjusting(){
		adjusting = false;
	}
    
}
