package com.tf.common.control.print;

import com.tf.common.control.TFComboBox;

import java.util.HashMap;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * Panel holds properties of printing.
 */
public class TFPsPropertiesPane extends PrintResourcePane {

  private ButtonGroup colorGroup;

  private JRadioButton monochromeRadio, colorRadio;

  /** Paper size for printing. */
  private TFComboBox paperSizeCombo;

  /** Color print or not. */
  private boolean color;

  /** Default constructor. Initialize global variables. */
  public TFPsPropertiesPane() {
    // loadUi is overridable and runs before initControls. The layout it loads must define every id
    // that initControls looks up.
    loadUi();
    initControls();
  } // end default constructor
  
  /** Load pane's user interface design from xml file. */
  protected void loadUi() {
    setResourceClassLoader(getClass().getClassLoader());
    loadLayout("com/tf/common/control/resources/PrintProperties.ui",
      "com.tf.common.control.resources.PsPrintDlgResource",
      getClass().getClassLoader());
  } // end loadUi()

  /** Initialize components. */
  private void initControls() {
    colorGroup = new ButtonGroup();
    monochromeRadio = (JRadioButton)findComponent("IDC_DLG_PRINT_MONOCHROME_RADIO");
    monochromeRadio.addActionListener(new PropertiesMonochromeListener(this));
    colorGroup.add(monochromeRadio);
    colorRadio = (JRadioButton)findComponent("IDC_DLG_PRINT_COLOR_RADIO");
    colorRadio.addActionListener(new PropertiesColorListener(this));
    colorGroup.add(colorRadio);
    paperSizeCombo = (TFComboBox)findComponent("IDC_DLG_PRINT_PAPERSIZE_COMBO");
  } // end initControls()

  /** Set default settings for print. */
  public void applyDefaults() {
    monochromeRadio.setSelected(true);
    // The flag is set along with the radio because fillSettings reports the flag, not the radio
    // state.
    color = false;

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
  } // end fillSettings()

  /**
   * Lets other classes in this package change the private color flag that fillSettings reports.
   */
  static void setColor(TFPsPropertiesPane pane, boolean color) { pane.color = color; }

} // end class TFPsPropertiesPane
