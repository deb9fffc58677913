package com.tf.common.control.print;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PageRangeFocusAdapter extends FocusAdapter {
  /**
   * TFPsCVPageRangesPane.
   */
  private final TFPsCVPageRangesPane pageRangesPane;

  /**
   * Constructor with references.
   */
  PageRangeFocusAdapter(TFPsCVPageRangesPane pageRangesPane) {
    this.pageRangesPane = pageRangesPane;
  } // end constructor

  /** {@inheritDoc} */
  public void focusGained(FocusEvent e) {
    pageRangesPane.selectRangeButton.setSelected(true);
  } // end focusGained()
  
} // end class PageRangeFocusAdapter
