package com.tf.common.control.print;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Pane contains pane that supporting page ranges selection.
 */
public class TFPsPageRangesPane extends PrintResourcePane {
  JTextField rangeField;    // 선택된 슬라이드의 페이지 범위를 알려준다.

  JRadioButton allRadio,    // 모든 시트를 선택한다.
               currentRadio,// 현재 시트를 선택한다.
               customRadio;// 사용자가 선택한 페이지 시트를 선택한다.

  ButtonGroup rangeGroup;   // 라디오 버튼을 그룹화 해 주는 변수

  String rangeType;         // 페이지 범위에 대한 String값을 가져온다.
  
  String[] rangeParts = null;

  /**
   * Default constructor.
   */
  public TFPsPageRangesPane() {
    // loadUi is overridable and runs before initControls, so a subclass can load its own layout as
    // long as it defines the same component ids.
    loadUi();
    initControls();
  } // end default constructor

  /** Load user interface designs from xml file. */
  protected void loadUi() {
    setResourceClassLoader(getClass().getClassLoader());
    loadLayout("com/tf/common/control/resources/PageRangesPane.ui",
      "com.tf.common.control.resources.PsPrintDlgResource",
      getClass().getClassLoader());
  } // end loadUi();
  
  private void initControls() {
    rangeGroup = new ButtonGroup();
    allRadio = (JRadioButton)findComponent("IDC_DLG_PRINT_ALLRANGE_RADIO");
    allRadio.addActionListener(new PageRangesAllListener(this));
    rangeGroup.add(allRadio);
    
    currentRadio = (JRadioButton)findComponent("IDC_DLG_PRINT_CURRENTRANGE_RADIO");
    currentRadio.addActionListener(new PageRangesCurrentListener(this));
    rangeGroup.add(currentRadio);
    
    customRadio  = (JRadioButton)findComponent("IDC_DLG_PRINT_CUSTOMRANGE_RADIO");
    customRadio.addActionListener(new PageRangesUserListener(this));
    rangeGroup.add(customRadio);
    
    rangeField = (JTextField)findComponent("IDC_DLG_PRINT_SLIDESFIELD");
  } // end initControls()

  /** Reset page ranges to all of it. */
  public void resetToAll() {
    // rangeType starts null, and fillSettings and validateRanges call equals on it, so this must
    // run before them.
    rangeType = "All";
    allRadio.setSelected(true);
    // fillSettings reads the field only for "User". For "All" it is emptied and made read-only.
    rangeField.setEditable(false);
    rangeField.setText("");
  } // end resetToAll()

  /** Collect the settings to print_settings hash. */
  public void fillSettings(HashMap print_settings) throws NumberFormatException {
    // Any other rangeType value puts nothing in the map.
    if (rangeType.equals("All")) {
      print_settings.put("range_type", rangeType);
    } else if (rangeType.equals("Current")) {
      print_settings.put("range_type", rangeType);
    } else if (rangeType.equals("User")) {
      print_settings.put("range_type", rangeType);
      String str = rangeField.getText();
      // Only plain spaces are removed before splitting. A part that is not a number or a number
      // pair makes parseInt throw NumberFormatException.
      str = str.replaceAll(" ", "");
      str = normalizeRanges(str.split(","));
      print_settings.put("ranges", str);
    } // end if - else
  } // end fillSettings()
  
  /** Validate ranges of current configuration. */
  public void validateRanges() {
    if (rangeType.equals("All") || rangeType.equals("Current")) {
      // Always valid.
    } else {
      // Validating for User setting.
      final Pattern pattern =
              Pattern.compile("(([1-9]([0-9])*)((,([1-9]([0-9])*))|(-([1-9]([0-9])*)))*)");
      // Spaces are removed before matching. The pattern accepts numbers from 1 without leading
      // zeros, joined by commas or hyphens, for example "1,3-5". "0", "01" or an empty field fail.
      Matcher matcher = pattern.matcher(rangeField.getText().replaceAll(" ", ""));
      if (matcher.matches() == false) {
        throw new NumberFormatException();
      } // end if
    } // end if-else
  } // end validateRanges
  
  /** Reassemble cleanly normalized string. */
  private static String normalizeRanges(String [] ranges) throws NumberFormatException {
    // Reversed pairs are swapped, equal pairs become one number, and each part is followed by a
    // comma. For example, "5-2, 7, 3-3" becomes "2-5,7,3,".
    StringBuffer buffer = new StringBuffer();
    int hyphen_index, start_index, end_index;

    for (int i = 0; i < ranges.length; ++i) {
      hyphen_index = ranges[i].indexOf("-");
      if (hyphen_index != -1) {
        start_index = end_index = 0;
        start_index = Integer.parseInt(ranges[i].substring(0, hyphen_index));
        end_index = Integer.parseInt(ranges[i].substring(hyphen_index + 1));
        if (start_index > end_index) { // swap indices
          buffer.append(end_index).append("-").append(start_index);
        } else if (start_index == end_index) { // convert to index
          buffer.append(start_index);
        } else
          // start_index < end_index
          buffer.append(ranges[i]);
      } else { // just copy it
        buffer.append(ranges[i]);
      } // end if - else
      buffer.append(",");
    } // end for

    return buffer.toString();
  } // end normalizeRanges()


} // end class TFPsPageRangesPane
