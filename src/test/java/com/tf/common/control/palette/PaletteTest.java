/*
 * JUnit tests of the colour palettes. They cover hex-palette picking by mouse and arrow keys, its
 * edge and row-crossing moves, and the captions of the chooser and picker panels. They also cover
 * the selection panel that keeps its colour field, lightness slider and six spinners in step, and
 * the RGB and HSB conversions. A shared ColorListener records each event's kind in heard and its
 * colour in colors, so tests can assert on the order of changed and selected events.
 */
package com.tf.common.control.palette;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tf.common.awt.ColorConversion;
import com.tf.common.event.ColorEvent;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JSpinner;

import org.junit.Test;

public class PaletteTest {
    private final List<String> heard = new ArrayList<String>();
    private final List<Color> colors = new ArrayList<Color>();

    private final com.tf.common.event.ColorListener listener = new com.tf.common.event.ColorListener() {
        public void colorChanged(ColorEvent e) {
            heard.add("changed");
            colors.add(e.getColor());
        }

        public void colorSelected(ColorEvent e) {
            heard.add("selected");
            colors.add(e.getColor());
        }
    };

    /**
     * Builds a KEY_PRESSED event with no modifiers and an undefined key char and hands it straight
     * to processKeyEvent, so no focus or event queue is needed; any other component is cast to
     * LightnessSliderPane.
     */
    private static void key(Component c, int code) {
        KeyEvent e = new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
        if (c instanceof HexColorPalette) {
            ((HexColorPalette) c).processKeyEvent(e);
        } else if (c instanceof ColorFieldPane) {
            ((ColorFieldPane) c).processKeyEvent(e);
        } else {
            ((LightnessSliderPane) c).processKeyEvent(e);
        }
    }

    /**
     * Gathers, depth first, every component of the type under the container; the children of a
     * match are not searched.
     */
    private static void collect(Container container, Class type, List found) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                found.add(c);
            } else if (c instanceof Container) {
                collect((Container) c, type, found);
            }
        }
    }

    private static Object first(Container container, Class type) {
        List found = new ArrayList();
        collect(container, type, found);
        // Throws IndexOutOfBoundsException when nothing of the type is found.
        return found.get(0);
    }

    @Test
    public void hexPalettePicksByMouseAndKeys() {
        HexColorPalette palette = new HexColorPalette();
        palette.addColorListener(listener);
        // The single press at (168, 184) reports a change to black, and the double press at (15,
        // 184) selects white.
        palette.processMouseEvent(new MouseEvent(palette, MouseEvent.MOUSE_PRESSED, 0, 0, 168, 184, 1, false));
        palette.processMouseEvent(new MouseEvent(palette, MouseEvent.MOUSE_PRESSED, 0, 0, 15, 184, 2, false));
        // The right arrow then reports a change, and Enter selects the colour it moved to, f8f8f8.
        key(palette, KeyEvent.VK_RIGHT);
        key(palette, KeyEvent.VK_ENTER);
        assertEquals("[changed, selected, changed, selected]", heard.toString());
        assertEquals(Color.BLACK, colors.get(0));
        assertEquals(Color.WHITE, colors.get(1));
        assertEquals(new Color(0xf8, 0xf8, 0xf8), colors.get(3));
        assertEquals(new Color(0xf8, 0xf8, 0xf8), palette.getSelectedColor());
        palette.setSelectedColor(new Color(0x33, 0x66, 0x99));
        // 336699 is a colour of the palette, so it is selected; 010203 is not, so isSelected turns
        // false.
        assertTrue(palette.isSelected());
        assertEquals(new Color(0x33, 0x66, 0x99), palette.getSelectedColor());
        palette.setSelectedColor(new Color(1, 2, 3));
        assertFalse(palette.isSelected());
    }

    private static Color move(HexColorPalette palette, Color from, int code) {
        palette.setSelectedColor(from);
        key(palette, code);
        return palette.getSelectedColor();
    }

    @Test
    public void hexPaletteKeyMovesStopAtEdgesAndCrossRows() {
        HexColorPalette p = new HexColorPalette();
        Color first = new Color(0x00, 0x33, 0x66);
        Color endOfFirstRow = new Color(0x00, 0x00, 0x66);
        // Left at the first cell and right at black stay put, while left from black moves to
        // 080808.
        assertEquals(first, move(p, first, KeyEvent.VK_LEFT));
        assertEquals(Color.BLACK, move(p, Color.BLACK, KeyEvent.VK_RIGHT));
        assertEquals(new Color(0x08, 0x08, 0x08), move(p, Color.BLACK, KeyEvent.VK_LEFT));
        // Right at the end of the first row continues at 006666 on the next row, and left goes
        // back.
        assertEquals(new Color(0x00, 0x66, 0x66), move(p, endOfFirstRow, KeyEvent.VK_RIGHT));
        assertEquals(endOfFirstRow, move(p, new Color(0x00, 0x66, 0x66), KeyEvent.VK_LEFT));
        // Down and up move between 003366 and 006699; up on the first row stays, and up from
        // 336600 reaches 003300.
        assertEquals(new Color(0x00, 0x66, 0x99), move(p, first, KeyEvent.VK_DOWN));
        assertEquals(first, move(p, new Color(0x00, 0x66, 0x99), KeyEvent.VK_UP));
        assertEquals(first, move(p, first, KeyEvent.VK_UP));
        assertEquals(new Color(0x00, 0x33, 0x00), move(p, new Color(0x33, 0x66, 0x00), KeyEvent.VK_UP));
        // Right from A50021 and up from f8f8f8 both land on white.
        assertEquals(Color.WHITE, move(p, new Color(0xA5, 0x00, 0x21), KeyEvent.VK_RIGHT));
        assertEquals(Color.WHITE, move(p, new Color(0xf8, 0xf8, 0xf8), KeyEvent.VK_UP));
    }

    @Test
    public void chooserPanelShowsCaptionAndPalette() {
        // Each panel captions its picker "Colors:", and getColorPicker returns the first picker
        // component found inside it.
        ColorChooserPanel panel = new ColorChooserPanel();
        assertEquals("Colors:", ((JLabel) first(panel, JLabel.class)).getText());
        assertSame(panel.getColorPicker(), first(panel, HexColorPalette.class));
    }

    @Test
    public void pickerPanelShowsCaptionAndSelectionPanel() {
        ColorPickerPanel panel = new ColorPickerPanel();
        assertEquals("Colors:", ((JLabel) first(panel, JLabel.class)).getText());
        assertSame(panel.getColorPicker(), first(panel, ColorSelectionPanel.class));
    }

    @Test
    public void selectionPanelKeepsPickersAndSpinnersInStep() {
        ColorSelectionPanel panel = new ColorSelectionPanel();
        List<JSpinner> s = new ArrayList<JSpinner>();
        collect(panel, JSpinner.class, s);
        // Blue 0,0,255 has hue 2/3, which is 170 on the 0-255 scale, with full saturation and
        // brightness; spinner 0 holds the hue.
        panel.setRgb(0, 0, 255);
        assertArrayEquals(new int[] { 170, 255, 255 }, panel.getHsbValues());
        assertEquals(170, s.get(0).getValue());
        // Hue 85 is a third of 255, pure green, so spinner 4 (green) reads 255 and spinner 3 (red)
        // reads 0.
        panel.setHsb(85, 255, 255);
        assertArrayEquals(new int[] { 0, 255, 0 }, panel.getRgbValues());
        assertEquals(255, s.get(4).getValue());
        assertEquals(0, s.get(3).getValue());

        panel.addColorListener(listener);
        // Red 128 with green 255 gives hue 60 × (2 − 128/255) ≈ 89.9 degrees, which is 63.7 on the
        // 0-255 scale, shown as 64.
        s.get(3).setValue(128);
        assertEquals(new Color(128, 255, 0), colors.get(0));
        assertEquals(64, s.get(0).getValue());
        assertArrayEquals(new int[] { 128, 255, 0 }, panel.getRgbValues());

        Component field = (Component) first(panel, ColorFieldPane.class);
        // The right arrow in the colour field raises the hue from 64 to 74, and the hue spinner
        // follows.
        key(field, KeyEvent.VK_RIGHT);
        assertEquals(74, panel.getHsbValues()[0]);
        assertEquals(74, s.get(0).getValue());
        // The down arrow on the slider lowers brightness from 255 to 242.
        key((Component) first(panel, LightnessSliderPane.class), KeyEvent.VK_DOWN);
        assertEquals(242, panel.getHsbValues()[2]);
        assertEquals(242, s.get(2).getValue());
        key(field, KeyEvent.VK_ENTER);
        // Each of the three moves fires a change, and Enter in the field fires the selection.
        assertEquals("[changed, changed, changed, selected]", heard.subList(0, 4).toString());

        heard.clear();
        colors.clear();
        // Brightness 0 is black whatever the hue, and it sends one change event.
        s.get(2).setValue(0);
        assertEquals("[changed]", heard.toString());
        assertEquals(Color.BLACK, colors.get(0));
        BufferedImage shown = new BufferedImage(180, 130, BufferedImage.TYPE_INT_RGB);
        field.setSize(180, 130);
        // Painted at 180 by 130, the field shows pixel (150, 100) black at zero brightness; the
        // mask drops the alpha byte.
        field.paint(shown.getGraphics());
        assertEquals(0, shown.getRGB(150, 100) & 0xffffff);
    }

    @Test
    public void conversionRoundTrips() {
        // rgbToHsb takes and returns floats in 0..1: red is hue 0, blue is hue 2/3, and mid grey
        // has no saturation and brightness 0.5.
        assertArrayEquals(new float[] { 0, 1, 1 }, ColorConversion.rgbToHsb(1, 0, 0), 1e-6f);
        assertArrayEquals(new float[] { 2 / 3f, 1, 1 }, ColorConversion.rgbToHsb(0, 0, 1), 1e-6f);
        assertArrayEquals(new float[] { 0, 0, 0.5f }, ColorConversion.rgbToHsb(0.5f, 0.5f, 0.5f), 1e-6f);
        float[][] colors = { { 1, 0, 0 }, { 0.2f, 0.9f, 0.4f }, { 0.7f, 0.1f, 0.8f }, { 0.3f, 0.3f, 0.3f },
            { 0, 0, 0 }, { 0.9f, 0.6f, 0.1f }, { 0.1f, 0.5f, 0.9f } };
        // Each sample, black and grey included, must convert to HSB and back within 1e-5.
        for (float[] rgb : colors) {
            float[] hsb = ColorConversion.rgbToHsb(rgb[0], rgb[1], rgb[2]);
            assertArrayEquals(rgb, ColorConversion.hsbToRgb(hsb[0], hsb[1], hsb[2]), 1e-5f);
        }
    }
}
