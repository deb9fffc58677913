package com.tf.common.control.print;

import com.tf.common.control.TFComboBox;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.JCheckBox;

public class TFPsCVPrinterPane extends PrintResourcePane {
  private TFComboBox printerCombo;

  private JCheckBox printToFileCheck;

  private JCheckBox duplexCheck;

  protected String printerName;

  protected Vector printers;

  protected boolean toFile;

  /**
   * Default constructor
   */
  public TFPsCVPrinterPane() {
    setResourceClassLoader(getClass().getClassLoader());
    loadLayout("com/tf/common/control/resources/CVPrinterPane.ui",
      "com.tf.common.control.resources.PsPrintDlgResource",
      getClass().getClassLoader());
    initComponents();
  } // end default constructor

  /** Initialize components. */
  private void initComponents() {
    printerCombo = (TFComboBox)findComponent("IDC_DLG_PRINT_PRINTERNAME_COMBO");
    printerCombo.setActionCommand("PRINTER_NAME");
    printToFileCheck = (JCheckBox)findComponent("IDC_DLG_PRINT_PRINTTOFILE_CHECK");
    printToFileCheck.addItemListener(new PrinterCheckListener(this));
  } // end initComponents()

  /**
   * Fill the printer list, select the default printer and reset the
   * "print to file" option.
   */
  public void setPrinterList(String default_name, Vector printer_list) {
    printerName = default_name;
    printers = printer_list;
    printerCombo.removeAllItems();

    for (int i = 0; i < printer_list.size(); ++i) {
      printerCombo.addItem(printer_list.get(i));
    } // end for

    printerCombo.setSelectedItem(default_name);
    toFile = false;
    printToFileCheck.setSelected(toFile);
  } // end setPrinterList()

  /** Fill print settings to collection. */
  public void fillSettings(HashMap print_settings) {
    print_settings.put("printer", printerCombo.getSelectedItem());
    print_settings.put("tofile", new Boolean(toFile));
  } // end fillSettings()
  
  /** This method return "To file" ("Print" to file) checkbox state. */
  public boolean getToFile() {
    return toFile;
  }

  public String getPrinterName() {
    return (String)printerCombo.getSelectedItem();
  }

} // end class TFPsCVPrinterPane
