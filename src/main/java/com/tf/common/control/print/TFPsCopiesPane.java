package com.tf.common.control.print;

import com.tf.common.control.TFSpinControl;

import java.util.HashMap;

import javax.swing.JCheckBox;

public class TFPsCopiesPane extends PrintResourcePane {
  /**
   * The spin for selecting amount of copies for printing.
   */
  TFSpinControl copiesSpinner;
  
  /**
   * 인쇄된 문서 면을 나란히 배치할 것인지를 결정하기 위한 체크박스
   */
  JCheckBox collatedCheck;
  
  /**
   * 인쇄된 문서 면을 나란히 배치 해 주기위한 이미지 패널
   */
  TFPrintCollateImagePane collateImagePane;

  /**
   * Collate check or not.
   */
  boolean collated;
  
  /**
   * Default constructor
   */
  public TFPsCopiesPane() {
    setResourceClassLoader(getClass().getClassLoader());
    loadLayout("com/tf/common/control/resources/CopiesPane.ui",
      "com.tf.common.control.resources.PsPrintDlgResource",
      getClass().getClassLoader());
    initComponents();
    copiesSpinner.setVisible(true);
  } // end default constructor

  private void initComponents() {
    copiesSpinner = (TFSpinControl)findComponent("IDC_DLG_PRINT_COPIES_SPINNER");
    copiesSpinner.setMinimum(1.0);
    copiesSpinner.setMaximum(9999.0);
    copiesSpinner.setStep(1.0);
    
    collatedCheck = (JCheckBox)findComponent("IDC_DLG_PRINT_COLLATED_CHECK");
    collatedCheck.addItemListener(new CopiesItemListener(this));
    
    collateImagePane = (TFPrintCollateImagePane)findComponent("IDC_DLG_PRINT_COLLATEIMAGEPANE");
    
  } // end initComponents()

  /** Apply defaults on this pane. */
  public void applyDefaults() {
    // 인쇄 사본의 수를 1로 강제 지정한다.
    copiesSpinner.setValue(1.0);
    collated = true;
    collatedCheck.setSelected(collated);
  } // end applyDefaults()

  /** Collect the settings into print_settings hash. */
  public void fillSettings(HashMap print_settings) {
    print_settings.put("copies", new Integer((int)copiesSpinner.getValue()));
    print_settings.put("collate", new Boolean(collated));
  } // fillSettings()

} // end class TFPsCopiesPane
