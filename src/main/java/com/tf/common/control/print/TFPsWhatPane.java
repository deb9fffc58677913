package com.tf.common.control.print;

import com.tf.common.dlg.HandoutsTarget;

import java.util.HashMap;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * Pane choosing between slides and handouts. It reports the choice under "what".
 */
public class TFPsWhatPane extends PrintResourcePane {
  private ButtonGroup whatGroup;

  /** Slides radio button. */
  private JRadioButton slidesRadio;

  /** Handout radio button. */
  private JRadioButton handoutsRadio;

  // Reference.
  private HandoutsTarget targetPane;

  /**
   * Default constructor
   */
  public TFPsWhatPane() {
    setResourceClassLoader(getClass().getClassLoader());
    loadLayout("com/tf/common/control/resources/WhatPane.ui",
      "com.tf.common.control.resources.PsPrintDlgResource",
      getClass().getClassLoader());
    initComponents();
  } // end default constructor

  /** Init data members. */
  private void initComponents() {
    whatGroup = new ButtonGroup();
    slidesRadio = (JRadioButton)findComponent("IDC_DLG_PRINT_SLIDESWHAT_RADIO");
    slidesRadio.addActionListener(new WhatSlidesListener(this));
    whatGroup.add(slidesRadio);
    handoutsRadio = (JRadioButton)findComponent("IDC_DLG_PRINT_HANDOUTS_RADIO");
    handoutsRadio.addActionListener(new WhatHandoutsListener(this));
    whatGroup.add(handoutsRadio);
  } // end initComponents()

  /** Apply defaults into this print dialog. */
  public void applyDefaults() {
    slidesRadio.setSelected(true);
    // targetPane is null until setTargetPane runs, so that call must come before this one.
    targetPane.setHandoutsEnabled(false);
  } // end applyDefaults()

  /** Connect the handouts target to this panel. */
  public void setTargetPane(HandoutsTarget pane) {
    targetPane = pane;
  } // end setTargetPane()

  /** Fill the settings to print_settings hash. */
  public void fillSettings(HashMap print_settings) {
    if (slidesRadio.isSelected()) {
      // 0 means slides. 1 is written whenever slides is not selected, including when neither radio
      // is selected.
      print_settings.put("what", new Integer(0));
    } else {
      print_settings.put("what", new Integer(1));
    } // end if - else
  } // end fillSettings()

  /**
   * Static package-private access to the handouts target. It is null until setTargetPane is
   * called.
   */
  static HandoutsTarget getTargetPane(TFPsWhatPane pane) { return pane.targetPane; }

} // end class TFPsWhatPane
