/*
 * Tests drive each print-dialog pane the way a user would, by clicking buttons looked up through
 * findComponent IDs and by setting combo or spinner values, then call fillSettings or
 * putRangeSettings into the shared settings map and compare what it holds. Maps with more than one
 * key are copied into a TreeMap before toString, so keys print in sorted order and the expected
 * strings do not depend on HashMap ordering. The page-range tests also check the static helpers
 * that turn stored range strings into zero-based page indices, and the last test checks how
 * CopiesPageable orders repeated pages.
 */
package com.tf.common.control.print;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.tf.common.control.TFComboBox;
import com.tf.common.control.TFSpinControl;
import com.tf.common.dlg.PrintDialogOwner;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.print.attribute.standard.MediaSize;
import javax.swing.AbstractButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.Test;

public class PrintPanesTest {
    /**
     * Raw map the panes write into; JUnit 4 builds a new test instance for each test method, so
     * every test starts with an empty map.
     */
    private final HashMap settings = new HashMap();

    /**
     * Looks a component up by its dialog ID and fires doClick, which runs the same listeners a
     * mouse click would; an unknown ID or a component that is not a button ends the test with an
     * exception.
     */
    private static void click(PrintResourcePane pane, String id) {
        ((AbstractButton) pane.findComponent(id)).doClick();
    }

    @Test
    public void printerPaneTellsOwnerOfManualDuplex() {
        // Records each duplex value the pane reports to its owner, in call order.
        final List<Boolean> told = new ArrayList<Boolean>();
        TFPsPrinterPane pane = new TFPsPrinterPane();
        pane.setDialogOwner(new PrintDialogOwner() {
            public void setDuplex(boolean duplex) {
                told.add(duplex);
            }
        });
        // The first argument is the printer to select, which is why the defaults below report Lab
        // rather than the first list entry.
        pane.setPrinterList("Lab", new Vector(Arrays.asList("Office", "Lab")));
        pane.fillSettings(settings);
        assertEquals("{duplex=false, printer=Lab, tofile=false}", new java.util.TreeMap(settings).toString());
        click(pane, "IDC_DLG_PRINT_PRINTTOFILE_CHECK");
        click(pane, "IDC_DLG_PRINT_MANUALDUPLEX_CHECK");
        pane.fillSettings(settings);
        assertEquals("{duplex=true, printer=Lab, tofile=true}", new java.util.TreeMap(settings).toString());
        assertTrue(pane.getToFile());
        click(pane, "IDC_DLG_PRINT_MANUALDUPLEX_CHECK");
        // Only two values arrive, one per manual-duplex click, so neither the print-to-file click
        // nor fillSettings calls setDuplex; the second click unchecks the box and reports false.
        assertEquals("[true, false]", told.toString());
    }

    @Test
    public void cvPrinterPaneCollectsPrinterAndFile() {
        TFPsCVPrinterPane pane = new TFPsCVPrinterPane();
        // Office starts selected here, so the combo change that follows is what puts Lab into the
        // settings.
        pane.setPrinterList("Office", new Vector(Arrays.asList("Office", "Lab")));
        ((TFComboBox) pane.findComponent("IDC_DLG_PRINT_PRINTERNAME_COMBO")).setSelectedItem("Lab");
        click(pane, "IDC_DLG_PRINT_PRINTTOFILE_CHECK");
        pane.fillSettings(settings);
        assertEquals("{printer=Lab, tofile=true}", new java.util.TreeMap(settings).toString());
        assertEquals("Lab", pane.getPrinterName());
    }

    @Test
    public void propertiesPanesCollectColorAndPaper() {
        // The same assertions run on both pane types, so the show variant must keep the base
        // pane's defaults and keys.
        TFPsPropertiesPane[] panes = { new TFPsPropertiesPane(), new TFPsShowPropertiesPane() };
        for (int i = 0; i < panes.length; i++) {
            // Defaults give monochrome and ISO A4 before any click.
            panes[i].applyDefaults();
            panes[i].fillSettings(settings);
            assertEquals("{color=false, paper=ISO A4}", new java.util.TreeMap(settings).toString());
            click(panes[i], "IDC_DLG_PRINT_COLOR_RADIO");
            ((TFComboBox) panes[i].findComponent("IDC_DLG_PRINT_PAPERSIZE_COMBO")).setSelectedItem("LETTER");
            panes[i].fillSettings(settings);
            assertEquals("{color=true, paper=LETTER}", new java.util.TreeMap(settings).toString());
            // Monochrome and color act as a pair, so clicking monochrome turns color back off.
            click(panes[i], "IDC_DLG_PRINT_MONOCHROME_RADIO");
            panes[i].fillSettings(settings);
            assertEquals(Boolean.FALSE, settings.get("color"));
        }
        assertSame(MediaSize.NA.LETTER, TFPsShowPropertiesPane.getMediaSize("LETTER"));
        assertSame(MediaSize.ISO.A3, TFPsShowPropertiesPane.getMediaSize("ISO A3"));
        // A name with no size of its own, here B5, comes back as ISO A4.
        assertSame(MediaSize.ISO.A4, TFPsShowPropertiesPane.getMediaSize("B5"));
    }

    @Test
    public void cvPropertiesPaneAddsTarget() {
        TFPsCVPropertiesPane pane = new TFPsCVPropertiesPane();
        pane.applyDefaults();
        pane.fillSettings(settings);
        // The CV variant writes the same two keys as the base properties pane plus target, which
        // defaults to RANGE.
        assertEquals("{color=false, paper=ISO A4, target=RANGE}", new java.util.TreeMap(settings).toString());
        click(pane, "IDC_DLG_PRINT_COLOR_RADIO");
        click(pane, "IDC_DLG_PRINT_SELECTED_SHEET_RADIO");
        pane.fillSettings(settings);
        assertEquals("{color=true, paper=ISO A4, target=SHEET}", new java.util.TreeMap(settings).toString());
    }

    @Test
    public void pageRangesPaneSwitchesRangeTypes() {
        TFPsPageRangesPane pane = new TFPsPageRangesPane();
        pane.resetToAll();
        pane.fillSettings(settings);
        // Only one key, so plain HashMap toString is already deterministic.
        assertEquals("{range_type=All}", settings.toString());
        click(pane, "IDC_DLG_PRINT_CURRENTRANGE_RADIO");
        pane.fillSettings(settings);
        assertEquals("{range_type=Current}", settings.toString());
        click(pane, "IDC_DLG_PRINT_CUSTOMRANGE_RADIO");
        // The range field is editable only while the custom radio is chosen; the All click below
        // makes it read-only again.
        assertTrue(pane.rangeField.isEditable());
        pane.rangeField.setText("5-3, 7");
        pane.fillSettings(settings);
        // The reversed pair 5-3 is stored ascending as 3-5, spaces are dropped and every part ends
        // with a comma.
        assertEquals("3-5,7,", settings.get("ranges"));
        click(pane, "IDC_DLG_PRINT_ALLRANGE_RADIO");
        assertFalse(pane.rangeField.isEditable());
        pane.validateRanges();
        // Cleared first so the assertion sees only what this call writes, not the ranges key left
        // by the custom-range step.
        settings.clear();
        pane.fillSettings(settings);
        assertEquals("{range_type=All}", settings.toString());
    }

    @Test
    public void rangeRules() {
        TFPsShowPageRangesPane pane = new TFPsShowPageRangesPane();
        // Same setup as in showPageRangesPaneUsesPageInfo, where it yields a current page of 3 and
        // an All range of 1-10.
        pane.setPageInfo(2, 10);
        click(pane, "IDC_DLG_PRINT_CUSTOMRANGE_RADIO");
        // Each entry must pass validateRanges without throwing; 12 passes although only ten pages
        // were set, and descending pairs such as 4-2 are accepted.
        String[] good = { "1", "3-5", "12,4-2", "1,2,3-9", "5-3, 7" };
        for (int i = 0; i < good.length; i++) {
            pane.rangeField.setText(good[i]);
            pane.validateRanges();
        }
        // Each entry must throw NumberFormatException: empty text, page zero, a dash with no end,
        // an empty item between commas, a letter, and a leading dash.
        String[] bad = { "", "0", "3-", "1,,2", "a", "-4" };
        for (int i = 0; i < bad.length; i++) {
            pane.rangeField.setText(bad[i]);
            try {
                pane.validateRanges();
                fail(bad[i]);
            } catch (NumberFormatException expected) {
            }
        }
        pane.rangeField.setText(" 4-4, 9-6 ,2");
        pane.fillSettings(settings);
        // 4-4 collapses to the single page 4, 9-6 turns into 6-9, surrounding spaces go, and the
        // parts keep their typed order.
        assertEquals("4,6-9,2,", settings.get("ranges"));
        // User ranges map one-based pages to zero-based indices in stored order: 4 gives 3, 6-9
        // gives 5 to 8, and 2 gives 1.
        assertArrayEquals(new int[] { 3, 5, 6, 7, 8, 1 },
            TFPsShowPageRangesPane.indicesFor("User", (String) settings.get("ranges")));
        // Parsed directly, a descending pair keeps its direction: 5-3 gives 4, 3, 2, then 7 gives
        // 6.
        assertArrayEquals(new int[] { 4, 3, 2, 6 }, TFPsShowPageRangesPane.indicesFor("User", "5-3,7"));
        assertArrayEquals(new int[] { 8, 7, 6 }, TFPsShowPageRangesPane.parseToIndices(new String[] { "9-7" }));
        // A range type other than those handled gives null rather than an empty array.
        assertNull(TFPsShowPageRangesPane.indicesFor("Other", "1"));
    }

    @Test
    public void showPageRangesPaneUsesPageInfo() {
        TFPsShowPageRangesPane pane = new TFPsShowPageRangesPane();
        pane.setPageInfo(2, 10);
        pane.fillSettings(settings);
        // With ten pages set, the All choice writes 1-10 as its ranges.
        assertEquals("1-10", settings.get("ranges"));
        assertArrayEquals(new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 }, TFPsShowPageRangesPane.indicesFor("All", "1-10"));
        click(pane, "IDC_DLG_PRINT_CURRENTRANGE_RADIO");
        pane.fillSettings(settings);
        // Current writes the one-based page 3 for current index 2, and indicesFor turns it back
        // into index 2.
        assertEquals("{range_type=Current, ranges=3}", new java.util.TreeMap(settings).toString());
        assertArrayEquals(new int[] { 2 }, TFPsShowPageRangesPane.indicesFor("Current", "3"));
    }

    @Test
    public void cvPageRangesPaneUsesSpinners() {
        TFPsCVPageRangesPane pane = new TFPsCVPageRangesPane();
        pane.selectAllRange();
        pane.putRangeSettings(settings);
        assertEquals("{range_type=All}", settings.toString());
        // The pane's PageRangeFocusAdapter listens on the start spinner's editor text field;
        // constructing a FocusEvent does not deliver it, so the listener is called by hand.
        JTextField startField = ((JSpinner.NumberEditor) pane.startSpinner.getEditor()).getTextField();
        FocusListener[] listeners = startField.getFocusListeners();
        for (int i = 0; i < listeners.length; i++) {
            if (listeners[i] instanceof PageRangeFocusAdapter) {
                listeners[i].focusGained(new FocusEvent(startField, FocusEvent.FOCUS_GAINED));
            }
        }
        // Focusing the start field is enough to switch the pane to the range button.
        assertTrue(pane.selectRangeButton.isSelected());
        pane.startSpinner.setValue(7);
        pane.endSpinner.setValue(3);
        pane.putRangeSettings(settings);
        // Start 7 and end 3 are written as 3-7, lower page first, with range_type User.
        assertEquals("{range_type=User, ranges=3-7}", new java.util.TreeMap(settings).toString());
    }

    @Test
    public void copiesPaneCollectsCopiesAndCollate() {
        TFPsCopiesPane pane = new TFPsCopiesPane();
        pane.applyDefaults();
        pane.fillSettings(settings);
        // Defaults are one copy, collated.
        assertEquals("{collate=true, copies=1}", new java.util.TreeMap(settings).toString());
        ((TFSpinControl) pane.findComponent("IDC_DLG_PRINT_COPIES_SPINNER")).setValue(3.0);
        click(pane, "IDC_DLG_PRINT_COLLATED_CHECK");
        // The collate picture follows the checkbox, so unchecking it shows uncollated pages.
        assertFalse(pane.collateImagePane.collated);
        pane.fillSettings(settings);
        assertEquals("{collate=false, copies=3}", new java.util.TreeMap(settings).toString());
        // The first child of the TFSpinControl is the JSpinner whose model holds the limits.
        JSpinner spinner = (JSpinner) pane.copiesSpinner.getComponent(0);
        pane.copiesSpinner.setValue(9999.0);
        // A null next value at 9999 and a null previous value at 1 show the copies range is 1 to
        // 9999 inclusive.
        assertNull(spinner.getNextValue());
        pane.copiesSpinner.setValue(1.0);
        assertNull(spinner.getPreviousValue());
    }

    @Test
    public void duplexPaneReversesPicturesAndGreys() {
        TFPsDuplexPane pane = new TFPsDuplexPane();
        pane.applyDefaults();
        click(pane, "IDC_DLG_PRINT_FRONTSHEET_CHECK");
        // Checking the front-sheet box reverses odd pages in the left picture and stores
        // odd_order=true.
        assertTrue(pane.leftDuplexImagePane.reverseOddPages);
        pane.fillSettings(settings);
        assertEquals("{even_order=false, odd_order=true}", new java.util.TreeMap(settings).toString());
        click(pane, "IDC_DLG_PRINT_BACKSHEET_CHECK");
        // Back sheet on and front sheet off: even pages reverse in the right picture and the left
        // picture drops its odd-page reversal.
        click(pane, "IDC_DLG_PRINT_FRONTSHEET_CHECK");
        assertTrue(pane.rightDuplexImagePane.reverseEvenPages);
        assertFalse(pane.leftDuplexImagePane.reverseOddPages);
        pane.fillSettings(settings);
        assertEquals("{even_order=true, odd_order=false}", new java.util.TreeMap(settings).toString());
        // setEnabled reaches the pictures and the back-sheet check as well as the pane.
        pane.setEnabled(true);
        assertTrue(pane.rightDuplexImagePane.enabled);
        pane.setEnabled(false);
        assertFalse(pane.backSheetCheck.isEnabled());
        assertFalse(pane.rightDuplexImagePane.enabled);
    }

    @Test
    public void handoutsPaneDrivesPagePicture() {
        TFPsHandoutsPane pane = new TFPsHandoutsPane();
        pane.applyDefaults();
        // Height-first selects the portrait height picture, which updateImagePane makes current.
        pane.setHeightFirst(true);
        pane.updateImagePane();
        TFPrintPageImagePane picture = TFPsHandoutsPane.getCurrentImagePane(pane);
        assertSame(pane.findComponent("IDC_DLG_PRINT_PAGEIMAGEPANE_HEIGHT"), picture);
        assertFalse(picture.landscape);
        TFComboBox perPage = (TFComboBox) pane.findComponent("IDC_DLG_PRINT_PERPAGE_COMBO");
        AbstractButton vertical = (AbstractButton) pane.findComponent("IDC_DLG_PRINT_VERTICAL_RADIO");
        // Three per page uses LAYOUT_1 and disables the vertical order radio; four uses LAYOUT_2
        // and enables it.
        perPage.setSelectedItem("3");
        assertEquals(TFPrintPageImagePane.LAYOUT_1, picture.layoutType);
        assertFalse(vertical.isEnabled());
        perPage.setSelectedItem("4");
        assertEquals(TFPrintPageImagePane.LAYOUT_2, picture.layoutType);
        assertTrue(vertical.isEnabled());
        vertical.doClick();
        // Vertical order clears rowOrder in the picture and is stored as slide_order 0.
        assertFalse(picture.rowOrder);
        pane.fillSettings(settings);
        assertEquals("{per_page=4, slide_order=0}", new java.util.TreeMap(settings).toString());
        click(pane, "IDC_DLG_PRINT_HORIZONTAL_RADIO");
        assertTrue(picture.rowOrder);
        // Switching to width-first swaps in the landscape width picture and hides the height one.
        pane.setHeightFirst(false);
        pane.updateImagePane();
        assertSame(pane.findComponent("IDC_DLG_PRINT_PAGEIMAGEPANE_WIDTH"), TFPsHandoutsPane.getCurrentImagePane(pane));
        assertTrue(TFPsHandoutsPane.getCurrentImagePane(pane).landscape);
        assertFalse(picture.isVisible());
        // Puts the flag back to the value set at the start of this test.
        pane.setHeightFirst(true);
    }

    @Test
    public void whatPaneEnablesHandoutsTarget() {
        TFPsWhatPane pane = new TFPsWhatPane();
        TFPsHandoutsPane handouts = new TFPsHandoutsPane();
        // Linked before applyDefaults, so the defaults also reach the handouts controls.
        pane.setTargetPane(handouts);
        pane.applyDefaults();
        AbstractButton horizontal = (AbstractButton) handouts.findComponent("IDC_DLG_PRINT_HORIZONTAL_RADIO");
        // With the default choice, stored as what 0, the handouts controls stay disabled.
        assertFalse(horizontal.isEnabled());
        pane.fillSettings(settings);
        assertEquals(0, settings.get("what"));
        // Choosing handouts stores what 1 and enables the target pane's order and per-page
        // controls; choosing slides disables them again.
        click(pane, "IDC_DLG_PRINT_HANDOUTS_RADIO");
        assertTrue(horizontal.isEnabled());
        assertTrue(handouts.findComponent("IDC_DLG_PRINT_PERPAGE_COMBO").isEnabled());
        pane.fillSettings(settings);
        assertEquals(1, settings.get("what"));
        click(pane, "IDC_DLG_PRINT_SLIDESWHAT_RADIO");
        assertFalse(horizontal.isEnabled());
    }

    @Test
    public void copiesPageableRepeatsPages() {
        // Three distinct Printables let the assertions tell pages apart by identity; print is
        // never called.
        final Printable[] pages = new Printable[3];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = new Printable() {
                public int print(java.awt.Graphics g, PageFormat f, int index) {
                    return NO_SUCH_PAGE;
                }
            };
        }
        Pageable document = new Pageable() {
            public int getNumberOfPages() {
                return pages.length;
            }

            public PageFormat getPageFormat(int index) {
                return new PageFormat();
            }

            public Printable getPrintable(int index) {
                return pages[index];
            }
        };
        // Two copies of a three-page document give six pages either way; only the order differs.
        CopiesPageable collated = new CopiesPageable(document, 2, true);
        CopiesPageable uncollated = new CopiesPageable(document, 2, false);
        assertEquals(6, collated.getNumberOfPages());
        Printable[] inOrder = new Printable[6];
        Printable[] inPairs = new Printable[6];
        for (int i = 0; i < 6; i++) {
            inOrder[i] = collated.getPrintable(i);
            inPairs[i] = uncollated.getPrintable(i);
        }
        // Collated output repeats the whole document, so copy index i maps to page i mod 3; index
        // 4 gives page 1.
        assertArrayEquals(new Printable[] { pages[0], pages[1], pages[2], pages[0], pages[1], pages[2] }, inOrder);
        // Uncollated output repeats each page in place, so index i maps to page i / 2; index 5
        // gives page 2.
        assertArrayEquals(new Printable[] { pages[0], pages[0], pages[1], pages[1], pages[2], pages[2] }, inPairs);
        // Page formats are returned for indices past the wrapped document's own page count.
        assertTrue(uncollated.getPageFormat(5) != null);
    }
}
