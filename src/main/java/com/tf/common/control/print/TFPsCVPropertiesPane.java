package com.tf.common.control.print;

import com.tf.common.control.TFComboBox;

import java.util.HashMap;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * Pane for color mode, print target and paper size. Its controls come from CVPrintProperties.ui,
 * so every id looked up in initComponents must exist in that layout.
 */
public class TFPsCVPropertiesPane extends PrintResourcePane {
  /**
   * 색상 타입을 전환하기 위한 라디오버튼을 가지고 있으며
   * 인쇄 범위를 선택하기 위한 라디오버튼을 가지고 있는 버튼그룹 
   */
  private ButtonGroup colorGroup, targetGroup;
  
  /**
   * 색상 타입를 결정하기 위한 라디오버튼
   */
  private JRadioButton monochromeRadio, colorRadio;
  
  /**
   * 인쇄 범위를 결정하기 위한 라디오버튼
   */
  private JRadioButton rangeRadio, sheetRadio;

  /** Paper size for printing. */
  private TFComboBox paperSizeCombo;

  /** Color print or not. */
  private boolean color;

  /**
   * Default constructor
   */
  public TFPsCVPropertiesPane() {
    setResourceClassLoader(getClass().getClassLoader());
    loadLayout("com/tf/common/control/resources/CVPrintProperties.ui",
      "com.tf.common.control.resources.PsPrintDlgResource",
      getClass().getClassLoader());
    initComponents();
  } // end default constructor

  /** Initialize components to respective class members. */
  private void initComponents() {
    colorGroup = new ButtonGroup();
    monochromeRadio = (JRadioButton)findComponent("IDC_DLG_PRINT_MONOCHROME_RADIO");
    monochromeRadio.addActionListener(new CVPropertiesMonochromeListener(this));
    colorGroup.add(monochromeRadio); // 색상 타입 변경을 위한 버튼을 colorGroup에 추가한다.
    
    colorRadio = (JRadioButton)findComponent("IDC_DLG_PRINT_COLOR_RADIO");
    colorRadio.addActionListener(new CVPropertiesColorListener(this));
    colorGroup.add(colorRadio);    
    
    targetGroup = new ButtonGroup();
    
    rangeRadio = (JRadioButton)findComponent("IDC_DLG_PRINT_SELECTED_RANGE_RADIO");
    targetGroup.add(rangeRadio);    // # 1. 페이지가 셀 범위임.
    
    sheetRadio = (JRadioButton)findComponent("IDC_DLG_PRINT_SELECTED_SHEET_RADIO");
    targetGroup.add(sheetRadio);    // # 1. 페이지가 여러장의 시트임.
    
    paperSizeCombo = (TFComboBox)findComponent("IDC_DLG_PRINT_PAPERSIZE_COMBO");
  } // end initComponents()

  /** Set default settings for print. */
  public void applyDefaults() {
    monochromeRadio.setSelected(true);
    // The flag is set along with the radio because fillSettings reports the flag, not the radio
    // state.
    color = false;
    rangeRadio.setSelected(true);

    // Items are appended without clearing, so a second call lists each size twice.
    paperSizeCombo.addItem("ISO A5");
    paperSizeCombo.addItem("ISO A4");
    paperSizeCombo.addItem("ISO A3");
    paperSizeCombo.addItem("LETTER");
    paperSizeCombo.addItem("LEGAL");
    paperSizeCombo.addItem("EXECUTIVE");

    // Must follow the addItem calls so that "ISO A4" is already in the list.
    paperSizeCombo.setSelectedItem("ISO A4");
  } // end applyDefaults()

  /** Store properties setting into HashMap. */
  public void fillSettings(HashMap print_settings) {
    print_settings.put("color", new Boolean(color));
    print_settings.put("paper", paperSizeCombo.getSelectedItem());
    
    // Any state other than rangeRadio selected, including neither radio selected, is reported as
    // "SHEET".
    if(rangeRadio.isSelected() == true){
      print_settings.put("target", "RANGE");
    } else {
      print_settings.put("target", "SHEET");
    }
  } // end fillSettings()

  /**
   * Lets other classes in this package change the private color flag, which fillSettings reports
   * as it stands.
   */
  static void setColor(TFPsCVPropertiesPane pane, boolean color) { pane.color = color; }

} // end class TFPsCVPropertiesPane
