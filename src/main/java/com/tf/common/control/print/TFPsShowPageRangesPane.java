/*
 * Turns the chosen page range into print settings and then back into zero-based page indices.
 * setPageInfo resets the pane to "All" and stores the current and last page. It must run before
 * fillSettings, which reads rangeType and those page values. fillSettings writes "range_type" and
 * a 1-based "ranges" string. indicesFor takes that pair and expands it through parseIndices,
 * expandRange and toIntArray into an int array.
 */
package com.tf.common.control.print;

import java.util.HashMap;
import java.util.Vector;

/**
 * Pane contains pane that supporting page ranges selection.
 */
public class TFPsShowPageRangesPane extends TFPsPageRangesPane {

  /**
   * Load user interface design designated for show type.
   */
  @Override
  protected void loadUi() {
    setResourceClassLoader(getClass().getClassLoader());
    loadLayout("com/tf/common/control/resources/ShowPageRangesPane.ui",
      "com.tf.common.control.resources.PsPrintDlgResource",
      getClass().getClassLoader());
  } // end loadUi();

  /** Reset page ranges to all of it and store the page information. */
  public void setPageInfo(int currentPage_param, int lastPage_param) {
    // This is the same reset as resetToAll, so each call starts from "All" with an empty,
    // read-only range field.
    rangeType = "All";
    allRadio.setSelected(true);
    rangeField.setEditable(false);
    rangeField.setText("");
    
    currentPage = currentPage_param;
    lastPage = lastPage_param;
  } // end setPageInfo()
  
  /**
   * Zero-based: fillSettings adds one when writing the "Current" range, and indicesFor subtracts
   * it again.
   */
  int currentPage;
  /**
   * Used as-is as the upper bound of "1-N" for "All", so it acts as a 1-based page count; for
   * example, 12 gives "1-12".
   */
  int lastPage;

  /** Collect the settings to print_settings hash. */
  @Override
  public void fillSettings(HashMap print_settings) throws NumberFormatException {
    if (rangeType.equals("All")) {
      print_settings.put("range_type", rangeType);
      print_settings.put("ranges", new String("1-" +lastPage));
    } else if (rangeType.equals("Current")) {
      print_settings.put("range_type", rangeType);
      print_settings.put("ranges", new Integer(currentPage + 1).toString());
    } else if (rangeType.equals("User")) {
      print_settings.put("range_type", rangeType);
      String str = rangeField.getText();
      str = str.replaceAll(" ", "");
      
      // Spaces are removed first, so "3 - 1, 5" becomes "3-1,5" and then "1-3,5,".
      str = normalizeRanges(str.split(","));
      
      print_settings.put("ranges", str);
    } // end if - else
  } // end fillSettings()
  
  
  /** Reassemble cleanly normalized string. */
  private static String normalizeRanges(String [] ranges)
    throws NumberFormatException {
    
    StringBuffer buffer = new StringBuffer();
    int hyphen_index, start_index, end_index;
    for (int i = 0; i < ranges.length; ++i) {
      hyphen_index = ranges[i].indexOf("-");
      // For example, "7-3" becomes "3-7", "4-4" becomes "4" and "2-6" is kept; a part with an
      // empty or non-numeric side, such as "-3", throws NumberFormatException.
      if (hyphen_index != -1) { // Re-ordering and remove unnecessary hyphen.
        start_index = end_index = 0;
        start_index = Integer.parseInt(ranges[i].substring(0, hyphen_index));
        end_index = Integer.parseInt(ranges[i].substring(hyphen_index + 1));
        if (start_index > end_index) { // swap indices
          buffer.append(end_index).append("-").append(start_index);
        } else if (start_index == end_index) { // convert to index
          buffer.append(start_index);
        } else { // start_index < end_index
          buffer.append(ranges[i]);
        } // end if - else
      } else { // just copy it
        buffer.append(ranges[i]);
      } // end if - else
      // Every part, the last included, is followed by a comma; String.split drops that trailing
      // empty part when indicesFor splits the string again.
      buffer.append(",");
    } // end for
    
    return buffer.toString();
  } // end normalizeRanges()
  
  /**
   * The range is inclusive and keeps the given direction: (2,4) gives 2,3,4 and (4,2) gives 4,3,2;
   * equal bounds give one element.
   */
  private static Vector expandRange(int start, int end)
  {
    Vector indices = new Vector();
    if (start <= end)
    {
      for (int ii = 0; ii < (end - start + 1); ++ii)
        indices.add(new Integer(start + ii));
    }
    else if (start > end)
    {
      for (int ii = 0; ii < (start - end + 1); ++ii)
        indices.add(new Integer(start - ii));
    } // end if - else if
    return indices;
  } // end expandRange()
  
  private static Vector parseIndices(String [] ranges)
  {
    Vector ranges_list = new Vector();

    int hyphen_index;
    for (int i = 0; i < ranges.length; ++i)
    {
      hyphen_index = ranges[i].indexOf("-");
      if (hyphen_index != -1)
      {
        int start_index = 0;
        int end_index = 0;
        // Subtracting one maps 1-based page numbers to 0-based indices, so "3-5" adds 2,3,4 and
        // "7" adds 6; overlapping parts add duplicates, which are kept.
        start_index = Integer.parseInt(ranges[i].substring(0, hyphen_index)) - 1;
        end_index = Integer.parseInt(ranges[i].substring(hyphen_index + 1)) - 1;
        ranges_list.addAll(expandRange(start_index, end_index));
      } // if-else
      else
      {
        int index = Integer.parseInt(ranges[i]) - 1;
        ranges_list.add(new Integer(index));
      }
    } // for

    return ranges_list;
  }
  
  private static int [] toIntArray(Vector parsed_ranges)
  {
    // Each element must be an Integer, as parseIndices and expandRange produce; anything else
    // fails the cast.
    Object [] obj_parsed_ranges = parsed_ranges.toArray();
    final int [] int_parsed_ranges = new int[parsed_ranges.size()];

    for (int i = 0; i < int_parsed_ranges.length; ++i)
      int_parsed_ranges[i] = ((Integer) obj_parsed_ranges[i]).intValue();
    return int_parsed_ranges;
  } // end toIntArray()

  public static int [] parseToIndices(String [] ranges) {
    return toIntArray(parseIndices(ranges));
  } // end parseToIndices()
  
  public static int[] indicesFor(String rangeType, String ranges)
  {
    if (rangeType.equals("All")) {
      // Expects the "1-N" form written by fillSettings; "1-12" yields 0 through 11.
      int hyphen_index = ranges.indexOf("-");
      return toIntArray(expandRange(Integer.parseInt(ranges.substring(0, hyphen_index)) 
                                    - 1,
                                    Integer.parseInt(ranges.substring(hyphen_index + 1)) 
                                    - 1));
    }
    else if (rangeType.equals("Current"))
    {
      // Undoes the +1 from fillSettings and returns the stored currentPage.
      return new int [] { new Integer(ranges).intValue() - 1 };
    } 
    else if (rangeType.equals("User")) 
    {
      String [] user_ranges_parts = ranges.split(",");
      return toIntArray(parseIndices(user_ranges_parts));
    }
    // Any other range type gives null, so callers must check the result.
    return null;
  } // end indicesFor()
  
 
} // end class TFPsShowPageRangesPane
