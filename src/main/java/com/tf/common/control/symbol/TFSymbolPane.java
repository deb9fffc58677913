package com.tf.common.control.symbol;

import com.tf.common.awt.GraphicsUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * The grid of symbols of the symbol dialog, shown a page at a time.
 */
public class TFSymbolPane extends JComponent {
    private static final int COLUMNS = 16;
    private static final int ROWS = 8;

    /** The character codes of the cells of the loaded page. */
    final int[] cells = new int[COLUMNS * ROWS];

    public TFSymbolPane() {
        setPreferredSize(new Dimension(COLUMNS * 31 + 1, ROWS * 31 + 1));
        setFont(new Font("Dialog", Font.PLAIN, 20));
    }

    /**
     * Puts the characters of the page in the cells: page p starts at the
     * code p times the cells of a page.
     */
    public void loadPage(int page) {
        for (int i = 0; i < cells.length; i++) {
            cells[i] = page * cells.length + i;
        }
        repaint();
    }

    public void paintComponent(Graphics g) {
        Graphics gg = GraphicsUtils.prepare(g);
        gg.setColor(Color.WHITE);
        gg.fillRect(0, 0, COLUMNS * 31, ROWS * 31);
        gg.setColor(Color.BLACK);
        gg.setFont(getFont());
        FontMetrics fm = gg.getFontMetrics();
        for (int i = 0; i < cells.length; i++) {
            int x = (i % COLUMNS) * 31;
            int y = (i / COLUMNS) * 31;
            gg.drawRect(x, y, 31, 31);
            gg.drawString(String.valueOf((char) cells[i]), x + (31 - fm.charWidth(cells[i])) / 2, y + 23);
        }
    }
}
