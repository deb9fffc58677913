/*
 * Builds the page-range section of the PostScript print dialog from a layout resource. It then
 * looks up two radio buttons and two page spinners by ID and wires them to focus and action
 * listeners. Because initialize looks up components by ID, it runs after loadLayout.
 * putRangeSettings writes the user's choice into a map under "range_type", plus "ranges" for a
 * custom range.
 */
package com.tf.common.control.print;

import java.util.HashMap;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * The page ranges info panel in PostScript print dialog.
 */
public class TFPsCVPageRangesPane extends PrintResourcePane {

    /**
     * the highest possible page number
     */
    private static int maxPage = 32767;

    /**
     * to select all pages.
     */
    JRadioButton allRangeButton;

    /**
     * to select specific page number range.
     */
    JRadioButton selectRangeButton;

    /**
     * ButtonGroup of allRangeButton and selectRangeButton
     */
    ButtonGroup rangeGroup;

    /**
     * start page number spinner.
     */
    JSpinner startSpinner;

    /**
     * end page number spinner.
     */
    JSpinner endSpinner;

    /**
     * specific page ranges.
     */
    String[] ranges = null;

    /**
     * Constructs an instance.
     */
    public TFPsCVPageRangesPane() {
        setResourceClassLoader(this.getClass().getClassLoader());
        
        loadLayout("com/tf/common/control/resources/CVPageRangesPane.ui",
                "com.tf.common.control.resources.PsPrintDlgResource",
                this.getClass().getClassLoader());

        initialize();
    }

    /**
     * Initializes UI components.
     */
    private void initialize() {

        rangeGroup = new ButtonGroup();

        allRangeButton = (JRadioButton) findComponent("IDC_DLG_PRINT_ALLRANGE_RADIO");
        rangeGroup.add(allRangeButton);

        selectRangeButton = (JRadioButton) findComponent("IDC_DLG_PRINT_SELECTRANGE_RADIO");
        selectRangeButton
            .addActionListener(new RangesFocusListener(this));
        rangeGroup.add(selectRangeButton);

        PageRangeFocusAdapter changeStateAdapter = new PageRangeFocusAdapter(
            this);
        startSpinner = ((JSpinner) findComponent("IDC_DLG_PRINT_START_SPIN"));
        endSpinner = ((JSpinner) findComponent("IDC_DLG_PRINT_END_SPIN"));

        // Both spinners start at page 1 and allow whole pages from 1 up to maxPage in steps of 1,
        // so their values are Integers.
        startSpinner.setModel(new SpinnerNumberModel(1, 1, maxPage, 1));
        endSpinner.setModel(new SpinnerNumberModel(1, 1, maxPage, 1));

        ((JSpinner.NumberEditor) startSpinner.getEditor()).getTextField()
            .addFocusListener(changeStateAdapter);

        ((JSpinner.NumberEditor) endSpinner.getEditor()).getTextField()
            .addFocusListener(changeStateAdapter);
    }

    /**
     * Selecting this button through the shared ButtonGroup deselects selectRangeButton.
     */
    public void selectAllRange() {

        allRangeButton.setSelected(true);
    }
    
    /**
     * If neither radio button is selected, the map is left unchanged.
     */
    public void putRangeSettings(HashMap map) throws NumberFormatException {

        if (allRangeButton.isSelected()) {
            map.put("range_type", "All");
        }
        else if (selectRangeButton.isSelected()) {
            int sVal = ((Integer) (startSpinner.getValue())).intValue();
            int eVal = ((Integer) (endSpinner.getValue())).intValue();

            map.put("range_type", "User");
            map.put("ranges", formatRange(sVal, eVal));
        }
    }

    /**
     * Puts the smaller number first, so start 9 and end 3 give "3-9", and equal values such as 5
     * and 5 give "5-5".
     */
    private String formatRange(int startVal, int endVal) {

        if (startVal <= endVal) {
            return startVal + "-" + endVal;
        }
        else if (startVal > endVal) {
            return endVal + "-" + startVal;
        }
        else {
            return null;
        }
    }
}
