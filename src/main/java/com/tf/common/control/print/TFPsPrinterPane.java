package com.tf.common.control.print;

import com.tf.common.control.TFComboBox;
import com.tf.common.dlg.PrintDialogOwner;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.JCheckBox;

/**
 * Pane for printer choice, print to file and manual duplex. fillSettings reports the combo
 * selection and the two flags.
 */
public class TFPsPrinterPane extends PrintResourcePane {
  /** Reference A dialog that holding this pane as container. */
  private PrintDialogOwner dialogOwner;

  private TFComboBox printerCombo;

  private JCheckBox printToFileCheck;

  private JCheckBox manualDuplexCheck;

  protected String printerName;

  protected Vector printers;

  protected boolean toFile;

  protected boolean duplex;

  /**
   * Default constructor
   */
  public TFPsPrinterPane() {
    setResourceClassLoader(getClass().getClassLoader());
    loadLayout("com/tf/common/control/resources/PrinterPane.ui",
      "com.tf.common.control.resources.PsPrintDlgResource",
      getClass().getClassLoader());
    initComponents();
  } // end default constructor

  /** Initialize components. */
  private void initComponents() {
    printerCombo = (TFComboBox)findComponent("IDC_DLG_PRINT_PRINTERNAME_COMBO");
    // Action events from the printer combo carry this command string.
    printerCombo.setActionCommand("PRINTER_NAME");
    printToFileCheck = (JCheckBox)findComponent("IDC_DLG_PRINT_PRINTTOFILE_CHECK");
    printToFileCheck.addItemListener(new PrinterStateListener(this));
    manualDuplexCheck = (JCheckBox)findComponent("IDC_DLG_PRINT_MANUALDUPLEX_CHECK");
    manualDuplexCheck.addItemListener(new PrinterDuplexListener(this));
  } // end initComponents()

  /**
   * Fill the printer list, select the default printer and reset the
   * "print to file" and manual duplex options.
   */
  public void setPrinterList(String default_name, Vector printer_list) {
    // printerName keeps the given default, but getPrinterName reads the combo instead, so the two
    // can differ once another printer is picked.
    printerName = default_name;
    printers = printer_list;
    // The list is cleared first, so repeated calls replace the printers rather than add to them.
    printerCombo.removeAllItems();

    for (int i = 0; i < printer_list.size(); ++i) {
      printerCombo.addItem(printer_list.get(i));
    } // end for

    printerCombo.setSelectedItem(default_name);
    // Each flag is set before its check box, so the flag already holds the new value if
    // setSelected fires the item listener.
    toFile = false;
    printToFileCheck.setSelected(toFile);
    duplex = false;
    manualDuplexCheck.setSelected(duplex);
  } // end setPrinterList()

  /** Set the dialog that holds this pane. */
  public void setDialogOwner(PrintDialogOwner owner) {
    dialogOwner = owner;
  } // end setDialogOwner()

  /** Fill print settings to collection. */
  public void fillSettings(HashMap print_settings) {
    print_settings.put("printer", printerCombo.getSelectedItem());
    print_settings.put("duplex", new Boolean(duplex));
    print_settings.put("tofile", new Boolean(toFile));
  } // end fillSettings()
  
  /** This method return "To file" ("Print" to file) checkbox state. */
  public boolean getToFile() {
    return toFile;
  } // end getToFile()

  /** This method return currently selected printer name. */
  public String getPrinterName() {
    return (String)printerCombo.getSelectedItem();
  } // end getPrinterName()

  /**
   * Static package-private access to the owner. It is null until setDialogOwner is called.
   */
  static PrintDialogOwner getDialogOwner(TFPsPrinterPane pane) { return pane.dialogOwner; }

} // end class TFPsPrinterPane
