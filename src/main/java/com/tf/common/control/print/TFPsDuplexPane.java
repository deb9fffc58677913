package com.tf.common.control.print;

import java.util.HashMap;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Pane for the page order of duplex printing. The left image pane previews the odd pass and the
 * right one the even pass.
 */
public class TFPsDuplexPane extends PrintResourcePane {
  JPanel leftPanel;
  
  JPanel rightPanel;
  
  /**
   * 0페이지의 앞쪽 면에 인쇄를 할 것인가 아닌가를 결정하기위한 체크박스
   */
  JCheckBox frontSheetCheck;
  
  /**
   * 0페이지의 뒷쪽 면에인쇄를 할 것인가 아닌가를 결정하기 위한 체크박스
   */
  JCheckBox backSheetCheck;
  
  /**
   * 양면 인쇄를 실행하기 위해 페이지를 앞, 뒷쪽 면으로 나누어 이미지로 보여주기
   * 위한 패널
   */
  TFPrintDuplexImagePane leftDuplexImagePane;
  
  /**
   * 양면 인쇄를 실행하기 위해 페이지를 앞, 뒷쪽 면으로 나누어 이미지로 보여주기
   * 위한 패널
   */
  TFPrintDuplexImagePane rightDuplexImagePane;
  
  /**
   * 왼쪽 이미지의 순서를 뒤집어 줌으로 양면 인쇄의 순서를 결정을 해 준다
   */
  boolean oddOrder;
  
  /**
   * 오른쪽 이미지의 순서를 뒤집어 줌으로 양면 인쇄의 순서를 결정을 해 준다
   */
  boolean evenOrder;
  
  /**
   * Default constructor
   */
  public TFPsDuplexPane() {
    setResourceClassLoader(getClass().getClassLoader());
    loadLayout("com/tf/common/control/resources/DuplexPane.ui",
      "com.tf.common.control.resources.PsPrintDlgResource",
      getClass().getClassLoader());
    initComponents();
  } // end default constructor

  private void initComponents() {
    leftPanel = (JPanel)findComponent("IDC_DLG_PRINT_LEFTPANEL");
    rightPanel = (JPanel)findComponent("IDC_DLG_PRINT_RIGHTPANEL");
    leftDuplexImagePane = (TFPrintDuplexImagePane)findComponent("IDC_DLG_PRINT_LEFTDUPLEXIMAGEPANEL");
    leftDuplexImagePane.setOddPass(true);
    frontSheetCheck = (JCheckBox)findComponent("IDC_DLG_PRINT_FRONTSHEET_CHECK");
    frontSheetCheck.addItemListener(new DuplexOddOrderListener(this));
    
    rightDuplexImagePane = (TFPrintDuplexImagePane)findComponent("IDC_DLG_PRINT_RIGHTDUPLEXIMAGEPANEL");
    rightDuplexImagePane.setOddPass(false);
    backSheetCheck = (JCheckBox)findComponent("IDC_DLG_PRINT_BACKSHEET_CHECK");
    backSheetCheck.addItemListener(new DuplexEvenOrderListener(this));
    
  } // end initComponents()

  /** Apply defaults on this pane. */
  public void applyDefaults() {
    oddOrder = false;
    // Each flag is pushed to its preview right after it is set, so the image and the value sent by
    // fillSettings start out the same.
    leftDuplexImagePane.setReversedOdd(oddOrder);
    evenOrder = false;
    rightDuplexImagePane.setReversedEven(evenOrder);
  } // end applyDefaults()

  /** Enable or disable the components of the pane. */
  public void setEnabled(boolean enabled) {
    // Enables or disables every component in the pane's tree, not only the panel itself.
    setTreeEnabled(this, enabled);
  } // end setEnabled()

  /** Store the settings to print_settings hash. */
  public void fillSettings(HashMap print_settings) {
    // Reports the stored flags, not the check box states.
    print_settings.put("odd_order", new Boolean(oddOrder));
    print_settings.put("even_order", new Boolean(evenOrder));
  }

} // end class TFPsDuplexPane
