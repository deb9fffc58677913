/*
 * Builds the handouts section of a print dialog from a loaded layout and writes the user's choices
 * into a print settings map. The constructor loads the layout, then initComponents looks up the
 * radio buttons, the per-page combo and two preview panes by their ids and attaches listeners that
 * receive this pane. fillSettings turns the selections into "per_page" and "slide_order" integers.
 * updateImagePane shows either the height or the width preview according to a static flag. The
 * package-level static accessors expose the private controls to other classes that are given a
 * pane.
 */
package com.tf.common.control.print;

import com.tf.common.control.TFComboBox;
import com.tf.common.dlg.HandoutsTarget;

import java.util.HashMap;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

public class TFPsHandoutsPane extends PrintResourcePane implements HandoutsTarget {
  private ButtonGroup orientationGroup;

  /**
   * print order : Horizontal
   */
  private JRadioButton horizontalRadio;

  /**
   * print order : Vertical
   */
  private JRadioButton verticalRadio;

  private TFComboBox perPageCombo;

  private TFPrintPageImagePane currentImagePane;

  private TFPrintPageImagePane heightImagePane;

  private TFPrintPageImagePane widthImagePane;

  /**
   * Static, so one value is shared by every instance; setHeightFirst writes it and updateImagePane
   * reads it.
   */
  private static boolean heightFirst = true;

  /**
   * Default constructor
   */
  public TFPsHandoutsPane() {
    setResourceClassLoader(getClass().getClassLoader());
    // Loaded before initComponents, which looks up its controls by the ids defined in this layout.
    loadLayout("com/tf/common/control/resources/HandoutsPane.ui",
      "com.tf.common.control.resources.PsPrintDlgResource",
      getClass().getClassLoader());
    initComponents();
  } // end default constructor

  private void initComponents() {
    orientationGroup = new ButtonGroup();

    horizontalRadio = (JRadioButton)findComponent("IDC_DLG_PRINT_HORIZONTAL_RADIO");
    horizontalRadio.addActionListener(new HandoutsHorizontalListener(this));
    // Both radios join one group so that selecting one deselects the other.
    orientationGroup.add(horizontalRadio);

    verticalRadio = (JRadioButton)findComponent("IDC_DLG_PRINT_VERTICAL_RADIO");
    verticalRadio.addActionListener(new HandoutsVerticalListener(this));
    orientationGroup.add(verticalRadio);

    perPageCombo = (TFComboBox)findComponent("IDC_DLG_PRINT_PERPAGE_COMBO");
    perPageCombo.addItem("2");
    perPageCombo.addItem("3");
    perPageCombo.addItem("4");
    perPageCombo.addItem("6");
    perPageCombo.addItem("9");
    // Items are numeric strings because fillSettings parses the selected item into an Integer.
    perPageCombo.setSelectedItem("6");
    perPageCombo.addActionListener(new HandoutsLayoutChangeListener(this));

    heightImagePane =
            (TFPrintPageImagePane)findComponent("IDC_DLG_PRINT_PAGEIMAGEPANE_HEIGHT");
    widthImagePane =
            (TFPrintPageImagePane)findComponent("IDC_DLG_PRINT_PAGEIMAGEPANE_WIDTH");
  } // end initComponents()

  /** Apply defaults to this pane. */
  public void applyDefaults() {
    horizontalRadio.setSelected(true);
  } // end applyDefaults()

  /** Fill the print_settings hash. */
  public void fillSettings(HashMap print_settings) {
    // For example, the selection "6" is stored as Integer 6; only the listed numeric strings are
    // ever added.
    print_settings.put("per_page",
                       new Integer((String)perPageCombo.getSelectedItem()));
    // Any state other than horizontal being selected, including neither radio being selected,
    // records 0.
    if (horizontalRadio.isSelected())
      print_settings.put("slide_order", new Integer(1)); // HORIZONTAL
    else
      print_settings.put("slide_order", new Integer(0)); // VERTICAL
  } // end fillSettings()

  public void setEnabled(boolean enabled) {
    setTreeEnabled(this, enabled);
  } // end setEnabled()

  /** Enable the pane when handouts are printed. */
  public void setHandoutsEnabled(boolean enabled) {
    setEnabled(enabled);
  } // end setHandoutsEnabled()

  public void setHeightFirst(boolean is_height_first) {
    heightFirst = is_height_first;
  } // end setHeightFirst

  /** Update image pane according to the orientation. */
  public void updateImagePane() {
    // When true, the height preview is shown in portrait; otherwise the width preview is shown in
    // landscape. currentImagePane stays null until this method first runs.
    if (heightFirst == true) {
      widthImagePane.setVisible(false);
      heightImagePane.setVisible(true);
      currentImagePane = heightImagePane;
      currentImagePane.setPortrait();
    } else {
      widthImagePane.setVisible(true);
      heightImagePane.setVisible(false);
      currentImagePane = widthImagePane;
      currentImagePane.setLandscape();
    } // end if - else
    currentImagePane.repaint();
  } // end updateImagePane()

  /**
   * Static helpers that take a pane, so that other classes in this package can reach its private
   * controls.
   */
  static TFPrintPageImagePane getCurrentImagePane(TFPsHandoutsPane pane) { return pane.currentImagePane; }

  static TFComboBox getPerPageCombo(TFPsHandoutsPane pane) { return pane.perPageCombo; }

  static JRadioButton getHorizontalRadio(TFPsHandoutsPane pane) { return pane.horizontalRadio; }

  static JRadioButton getVerticalRadio(TFPsHandoutsPane pane) { return pane.verticalRadio; }

} // end class TFPsHandoutsPane
