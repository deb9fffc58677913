/*
 * Tests the symbol picker's parts: the recent-font pane through the demo frame, FontCacheManager's
 * cache files, jar reading and compression, FontDataBuffers byte conversion, SymbolCursor grid
 * moves, the scroll bar's adjusting flag, the Unicode block table and the background page loader.
 * Helpers find components by type in a depth-first walk and feed synthetic key and mouse events
 * straight to the pane's listener methods. The cache tests point the tfo.home system property at a
 * temporary folder before building each manager.
 */
package com.tf.common.control.symbol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.tf.common.dlg.SymbolDialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SymbolTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Walks depth-first, adding a match before descending into it, so nested components are found
     * and the list keeps that pre-order.
     */
    private static void collect(Container container, Class type, List found) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                found.add(c);
            }
            if (c instanceof Container) {
                collect((Container) c, type, found);
            }
        }
    }

    /**
     * Returns the first match in walk order; with no match, get(0) throws
     * IndexOutOfBoundsException.
     */
    private static Object first(Container container, Class type) {
        List found = new ArrayList();
        collect(container, type, found);
        return found.get(0);
    }

    private static void key(RecentFontPane pane, int code) {
        // Calls the listener method directly with a synthetic KEY_PRESSED event; no event queue is
        // involved.
        pane.keyPressed(new KeyEvent(pane, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
    }

    private static void press(RecentFontPane pane, int cell, int clicks) {
        // x lands 5 pixels into the given cell, taking cells as 31 pixels wide, so cell 3 gives x
        // 98; the same event goes to mousePressed then mouseClicked, and a click count of 2 makes
        // it a double click.
        MouseEvent e = new MouseEvent(pane, MouseEvent.MOUSE_PRESSED, 0, 0, cell * 31 + 5, 5, clicks, false);
        pane.mousePressed(e);
        pane.mouseClicked(e);
    }

    @Test
    public void testFrameSelectsShowsCodeAndInserts() throws Exception {
        // Runs the demo on the event dispatch thread and waits, so its frame and dialog exist
        // before the search below.
        SwingUtilities.invokeAndWait(new RecentFontDemo());
        Frame frame = null;
        // If several displayable frames carry the demo title, the last one found is used.
        for (Frame f : Frame.getFrames()) {
            if ("SymbolPanel Test".equals(f.getTitle()) && f.isDisplayable()) {
                frame = f;
            }
        }
        final RecentFontPane pane = (RecentFontPane) first(frame, RecentFontPane.class);
        final JTextField field = (JTextField) first(frame, JTextField.class);
        final SymbolDialog dialog = (SymbolDialog) frame.getOwnedWindows()[0];
        final JTextField code = (JTextField) first(dialog, JTextField.class);
        assertTrue(dialog.isVisible());
        // The Swing components are driven and read on the event dispatch thread.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Arrow keys move the selection and the dialog's code field shows the selected
                // code; Enter inserts the selected symbol into the text field and disposes the
                // dialog.
                key(pane, KeyEvent.VK_RIGHT);
                key(pane, KeyEvent.VK_RIGHT);
                assertEquals("0022", code.getText());
                key(pane, KeyEvent.VK_LEFT);
                assertEquals("0021", code.getText());
                key(pane, KeyEvent.VK_ENTER);
                assertEquals("!", field.getText());
                assertFalse(dialog.isDisplayable());
                press(pane, 3, 1);
                assertEquals("0023", code.getText());
                // A double click inserts directly, appending to the earlier text.
                press(pane, 4, 2);
                assertEquals("!$", field.getText());

                // Adding a recent font makes it the pane's current font name.
                pane.addRecentFont("Serif", 0x24);
                assertEquals("Serif", pane.getFontName());
                pane.addRecentFont("Dialog", 0x263A);
                // Cell 0 holds the most recently added entry.
                press(pane, 0, 1);
                assertEquals(0x263A, pane.getFontCode());
                press(pane, 5, 1);
                assertEquals("Serif", pane.getFontName());
                pane.addRecentFont("Dialog", -1);
                pane.addRecentFont("Monospaced", 0x41);
                // After the -1 call and Monospaced, cell 0 is Monospaced and cell 1 still holds
                // the earlier Dialog code.
                press(pane, 0, 1);
                assertEquals(0x41, pane.getFontCode());
                press(pane, 1, 1);
                assertEquals(0x263A, pane.getFontCode());
            }
        });
        frame.dispose();
    }

    private FontCacheManager manager(File home) {
        // The folder is created and tfo.home is set before the constructor runs, so each manager
        // built here sees the temporary folder; the property is JVM-wide.
        new File(home, "3.0/package").mkdirs();
        System.setProperty("tfo.home", home.getPath());
        return new FontCacheManager();
    }

    @Test
    public void cacheFileRoundTrip() throws Exception {
        FontCacheManager writer = manager(folder.getRoot());
        writer.addEntry("Batang", 7, new int[] { 1, -2, 300000 }, new int[] { 5, 6 }, 16);
        // A second entry for the same font replaces the first, which is why one entry remains and
        // the loaded values are 8, {9} and {10}.
        writer.addEntry("Batang", 8, new int[] { 9 }, new int[] { 10 }, 16);
        assertEquals(1, writer.getEntries().size());
        writer.saveEntries();
        assertTrue(new File(writer.fontDir, "Batang.cache").isFile());

        FontDataBuffers entry = manager(folder.getRoot()).loadEntry("Batang");
        assertEquals("Batang", entry.getFontName());
        assertEquals(8, entry.getTableOffset());
        assertEquals(16, entry.getEntrySize());
        assertArrayEquals(new int[] { 9 }, entry.readInts(entry.getTableBuffer()));
        assertArrayEquals(new int[] { 10 }, entry.readInts(entry.getSecondaryBuffer()));
    }

    @Test
    public void cacheJarEntriesAreReadFromTheJar() throws Exception {
        FontCacheManager writer = manager(folder.getRoot());
        writer.addEntry("Gulim", 3, new int[] { 4, 5 }, new int[] { 6 }, 32);
        writer.saveEntries();
        File cache = new File(writer.fontDir, "Gulim.cache");
        // Copies the saved cache bytes into the jar under a different name, so reads from the jar
        // can be told apart from the disk file.
        JarOutputStream jar = new JarOutputStream(new FileOutputStream(writer.cacheJarPath));
        jar.putNextEntry(new JarEntry("InJar.cache"));
        jar.write(Files.readAllBytes(cache.toPath()));
        jar.close();

        FontCacheManager reader = manager(folder.getRoot());
        assertArrayEquals(new String[] { "InJar.cache" }, reader.listJarEntries());
        assertEquals(3, reader.readEntry("InJar.cache").getTableOffset());
        reader.loadEntries();
        assertEquals(1, reader.getEntries().size());
        FontDataBuffers entry = (FontDataBuffers) reader.getEntries().get(0);
        assertArrayEquals(new int[] { 4, 5 }, entry.readInts(entry.getTableBuffer()));
        assertEquals("Gulim", reader.loadEntry("Gulim").getFontName());
        // A name found in neither the jar nor the folder gives null.
        assertEquals(null, reader.readEntry("Missing.cache"));
        assertArrayEquals(Files.readAllBytes(cache.toPath()),
            reader.readCacheFile(new File(reader.fontDir), "Gulim.cache"));
        String jarPath = new File(reader.cacheJarPath).getCanonicalPath();
        // Scans this process's open descriptors through the Linux /proc path and asserts none
        // resolves to the jar, so every read above closed it; a descriptor that closes during the
        // scan throws IOException and is skipped.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                assertFalse(jarPath.equals(Files.readSymbolicLink(fd.toPath()).toString()));
            } catch (IOException closedMeanwhile) {
            }
        }
    }

    @Test
    public void deflateThenInflateGivesBytesBack() {
        FontCacheManager manager = new FontCacheManager();
        byte[] data = new byte[5000];
        for (int i = 0; i < data.length; i++) {
            // Values cycle 0 to 6, repetitive enough for the packed form to be shorter than the
            // 5000 input bytes.
            data[i] = (byte) (i % 7);
        }
        byte[] packed = manager.deflate(data);
        assertTrue(packed.length < data.length);
        // inflate is given the original length to size its output.
        assertArrayEquals(data, manager.inflate(packed, data.length));
    }

    @Test
    public void fontDataBuffersConvertIntsAndBytes() {
        FontDataBuffers buffers = new FontDataBuffers();
        int[] values = { 0, 1, -1, 0x12345678, Integer.MIN_VALUE, 255, 256 };
        byte[] bytes = buffers.intsToBytes(values);
        // Ints are written big-endian, most significant byte first.
        assertArrayEquals(new byte[] { 0x12, 0x34, 0x56, 0x78 }, buffers.intToBytes(0x12345678));
        assertArrayEquals(values, buffers.bytesToInts(bytes));
        assertArrayEquals(values, buffers.readInts(ByteBuffer.wrap(bytes)));
        // A byte count not divisible by four puts the short group first: seven bytes give 1,2,3 as
        // 0x010203, then 4 to 7 as 0x04050607.
        assertArrayEquals(new int[] { 0x0102 }, buffers.bytesToInts(new byte[] { 1, 2 }));
        assertArrayEquals(new int[] { 0x010203, 0x04050607 }, buffers.bytesToInts(new byte[] { 1, 2, 3, 4, 5, 6, 7 }));
    }

    @Test
    public void cursorStaysInsideTheGrid() {
        SymbolCursor cursor = new SymbolCursor(0, 18, 5, 4);
        // Index 7 is row 1, column 2, matching five columns per row (7 = 1*5 + 2).
        assertTrue(cursor.setIndex(7));
        assertEquals(1, cursor.getRow());
        assertEquals(2, cursor.getColumn());
        // Only indices 0 to 17 are valid; a rejected move returns false and keeps the index.
        assertFalse(cursor.setIndex(18));
        assertFalse(cursor.setIndex(-1));
        // From 7, a move of -8 would reach -1.
        assertFalse(cursor.moveBy(-8));
        // Two rows down from 7 is 17; one more row (22) or one more cell (18) is rejected.
        assertTrue(cursor.moveRows(2));
        assertEquals(17, cursor.getIndex());
        assertFalse(cursor.moveRows(1));
        assertFalse(cursor.moveBy(1));
        assertEquals(17, cursor.getIndex());
        // Column 0 of row 3 is index 15.
        assertTrue(cursor.moveToColumn(0));
        assertEquals(15, cursor.getIndex());
        // Lands on 9, which is row 1, column 4.
        assertTrue(cursor.setPosition(4, 0, 1));
        assertEquals(9, cursor.getIndex());
    }

    @Test
    public void scrollBarTellsWhetherItWasAdjusted() {
        TFSymbolScrollBar bar = new TFSymbolScrollBar(TFSymbolScrollBar.VERTICAL, 0, 10, 0, 100);
        bar.setValue(20);
        // setValue raises the adjusting flag, which stays up until clearAdjusting.
        assertTrue(bar.isAdjusting());
        bar.clearAdjusting();
        assertFalse(bar.isAdjusting());
        bar.setValue(30);
        // setValueNoAdjust leaves the flag false even though setValue(30) had just raised it.
        bar.setValueNoAdjust(40, true);
        assertFalse(bar.isAdjusting());
        assertEquals(40, bar.getValue());
    }

    @Test
    public void unicodeBlocksAreOrderedAndNamed() {
        int[][] ranges = UnicodeBlocks.unicodeRanges;
        assertEquals(ranges.length, UnicodeBlocks.blockNames.length);
        for (int i = 0; i < ranges.length; i++) {
            // Each range is non-empty and starts after the previous one ends, so the blocks are
            // ordered without overlap.
            assertTrue(ranges[i][0] <= ranges[i][1]);
            assertTrue(i == 0 || ranges[i - 1][1] < ranges[i][0]);
        }
        // The table ends at 0xFFFF.
        assertEquals(0xFFFF, ranges[ranges.length - 1][1]);
    }

    @Test
    public void threadLoadsPageInTheBackground() throws Exception {
        final CountDownLatch loaded = new CountDownLatch(1);
        final Thread[] loader = new Thread[1];
        TFSymbolPane pane = new TFSymbolPane() {
            // Records the thread that ran loadPage, then counts down; the latch makes these writes
            // and the filled cells visible to the test thread after await returns.
            public void loadPage(int page) {
                super.loadPage(page);
                loader[0] = Thread.currentThread();
                loaded.countDown();
            }
        };
        new SymbolPaneThread(pane, 2).startThread();
        // Fails if loading takes longer than five seconds.
        assertTrue(loaded.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), loader[0]);
        // For page 2 the checked cells hold 2*cells.length plus their own index, e.g. cell 5 holds
        // 2*cells.length + 5.
        assertEquals(2 * pane.cells.length, pane.cells[0]);
        assertEquals(2 * pane.cells.length + 5, pane.cells[5]);
    }
}
