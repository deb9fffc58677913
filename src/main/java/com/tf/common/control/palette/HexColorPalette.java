/*
 * Draws a fixed honeycomb of preset colors as hexagon cells and lets the user pick one with the
 * mouse or the arrow keys, reporting through the ColorListener events inherited from PaletteBase.
 * The static COLORS table and CELLS polygons share one row and column layout, so a single
 * row/column pair indexes both a color and its shape. Mouse presses, drags and arrow keys update
 * row, column and selected, repaint, and fire colorChanged; a double click or Enter fires
 * colorSelected. Focus events keep a focused flag that picks the cursor color and select the first
 * cell on first focus.
 */
package com.tf.common.control.palette;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.KeyStroke;

/**
 * A snapshot color picker class.
 */
public class HexColorPalette extends PaletteBase {

    //---------------------------------------------------------------------
    // variables.

    private static final int WIDTH = 184;
    /**
     * The palette has a fixed size of 184 by 200 pixels, and buildCells lays out its cell
     * coordinates for these dimensions.
     */
    private static final int HEIGHT = 200;

    private static final Dimension PREFERRED_SIZE = new Dimension(WIDTH, HEIGHT); // This is Dimension for the Color Dialog.

    /**
     * Rows hold 7, 8, 9, 10, 11, 12 and 13 colors, then shrink back to 7, and row 13 holds 17
     * grays from white to black. Because the rows are ragged, every loop must use COLORS[i].length
     * rather than a fixed width.
     */
    private static final Color[][] COLORS =
    {
        { new Color(0x00, 0x33, 0x66), new Color(0x33, 0x66, 0x99), new Color(0x33, 0x66, 0xCC), new Color(0x00, 0x33, 0x99), new Color(0x00, 0x00, 0x99), new Color(
            0x00, 0x00, 0xCC), new Color(0x00, 0x00, 0x66), },
        { new Color(0x00, 0x66, 0x66), new Color(0x00, 0x66, 0x99), new Color(0x00, 0x99, 0xCC), new Color(0x00, 0x66, 0xCC), new Color(0x00, 0x33, 0xCC), new Color(
            0x00, 0x00, 0xff), new Color(0x33, 0x33, 0xff), new Color(0x33, 0x33, 0x99), },
        { new Color(0x00, 0x80, 0x80), new Color(0x00, 0x99, 0x99), new Color(0x33, 0xCC, 0xCC), new Color(0x00, 0xCC, 0xff), new Color(0x00, 0x99, 0xff), new Color(
            0x00, 0x66, 0xff), new Color(0x33, 0x66, 0xff), new Color(0x33, 0x33, 0xcc), new Color(0x66, 0x66, 0x99), },
        { new Color(0x33, 0x99, 0x66), new Color(0x00, 0xCC, 0x99), new Color(0x00, 0xFF, 0xCC), new Color(0x00, 0xff, 0xff), new Color(0x33, 0xcc, 0xff), new Color(
            0x33, 0x99, 0xff), new Color(0x66, 0x99, 0xff), new Color(0x66, 0x66, 0xff), new Color(0x66, 0x00, 0xff), new Color(0x66, 0x00, 0xCC), },
        { new Color(0x33, 0x99, 0x33), new Color(0x00, 0xCC, 0x66), new Color(0x00, 0xFF, 0x99), new Color(0x66, 0xff, 0xCC), new Color(0x66, 0xff, 0xff), new Color(
            0x66, 0xcc, 0xff), new Color(0x99, 0xcc, 0xff), new Color(0x99, 0x99, 0xff), new Color(0x99, 0x66, 0xff), new Color(0x99, 0x33, 0xff), new Color(0x99, 0x00,
            0xff), },
        { new Color(0x00, 0x66, 0x00), new Color(0x00, 0xCC, 0x00), new Color(0x00, 0xff, 0x00), new Color(0x66, 0xff, 0x99), new Color(0x99, 0xff, 0xCC), new Color(
            0xCC, 0xff, 0xff), new Color(0xCC, 0xEC, 0xff), new Color(0xCC, 0xcc, 0xff), new Color(0xCC, 0x99, 0xff), new Color(0xCC, 0x66, 0xff), new Color(0xCC, 0x00,
            0xff), new Color(0x99, 0x00, 0xCC), },
        { new Color(0x00, 0x33, 0x00), new Color(0x00, 0x80, 0x00), new Color(0x33, 0xCC, 0x33), new Color(0x66, 0xff, 0x66), new Color(0x99, 0xff, 0x99), new Color(
            0xCC, 0xff, 0xCC), new Color(0xff, 0xff, 0xff), new Color(0xff, 0xCC, 0xff), new Color(0xff, 0x99, 0xff), new Color(0xff, 0x66, 0xff), new Color(0xff, 0x00,
            0xff), new Color(0xCC, 0x00, 0xCC), new Color(0x66, 0x00, 0x66), },
        { new Color(0x33, 0x66, 0x00), new Color(0x00, 0x99, 0x00), new Color(0x66, 0xff, 0x33), new Color(0x99, 0xff, 0x66), new Color(0xCC, 0xff, 0x99), new Color(
            0xff, 0xff, 0xCC), new Color(0xff, 0xCC, 0xCC), new Color(0xff, 0x99, 0xCC), new Color(0xff, 0x66, 0xCC), new Color(0xff, 0x33, 0xCC), new Color(0xCC, 0x00,
            0x99), new Color(0x80, 0x00, 0x80), },
        { new Color(0x33, 0x33, 0x00), new Color(0x66, 0x99, 0x00), new Color(0x99, 0xff, 0x33), new Color(0xCC, 0xff, 0x66), new Color(0xff, 0xff, 0x99), new Color(
            0xff, 0xCC, 0x99), new Color(0xff, 0x99, 0x99), new Color(0xff, 0x66, 0x99), new Color(0xff, 0x33, 0x99), new Color(0xCC, 0x33, 0x99), new Color(0x99, 0x00,
            0x99), },
        { new Color(0x66, 0x66, 0x33), new Color(0x99, 0xCC, 0x00), new Color(0xCC, 0xff, 0x33), new Color(0xff, 0xff, 0x66), new Color(0xff, 0xCC, 0x66), new Color(
            0xff, 0x99, 0x66), new Color(0xff, 0x7C, 0x80), new Color(0xff, 0x00, 0x66), new Color(0xD6, 0x00, 0x93), new Color(0x99, 0x33, 0x66), },
        { new Color(0x80, 0x80, 0x00), new Color(0xCC, 0xCC, 0x00), new Color(0xff, 0xff, 0x00), new Color(0xff, 0xCC, 0x00), new Color(0xff, 0x99, 0x33), new Color(
            0xff, 0x66, 0x00), new Color(0xff, 0x50, 0x50), new Color(0xCC, 0x00, 0x66), new Color(0x66, 0x00, 0x33), },
        { new Color(0x99, 0x66, 0x33), new Color(0xCC, 0x99, 0x00), new Color(0xff, 0x99, 0x00), new Color(0xCC, 0x66, 0x00), new Color(0xff, 0x33, 0x00), new Color(
            0xff, 0x00, 0x00), new Color(0xCC, 0x00, 0x00), new Color(0x99, 0x00, 0x33), },
        { new Color(0x66, 0x33, 0x00), new Color(0x99, 0x66, 0x00), new Color(0xCC, 0x33, 0x00), new Color(0x99, 0x33, 0x00), new Color(0x99, 0x00, 0x00), new Color(
            0x80, 0x00, 0x00), new Color(0xA5, 0x00, 0x21), },
        { new Color(0xff, 0xff, 0xff), new Color(0xf8, 0xf8, 0xf8), new Color(0xea, 0xea, 0xea), new Color(0xdd, 0xdd, 0xdd), new Color(0xC0, 0xC0, 0xC0), new Color(
            0xb2, 0xb2, 0xb2), new Color(0x96, 0x96, 0x96), new Color(0x80, 0x80, 0x80), new Color(0x77, 0x77, 0x77), new Color(0x5f, 0x5f, 0x5f), new Color(0x4D, 0x4D,
            0x4D), new Color(0x33, 0x33, 0x33), new Color(0x29, 0x29, 0x29), new Color(0x1C, 0x1C, 0x1C), new Color(0x11, 0x11, 0x11), new Color(0x08, 0x08, 0x08),
            new Color(0x00, 0x00, 0x00), }, };

    /**
     * Filled once by buildCells in the static block below, which must come after COLORS in
     * declaration order because it reads that table.
     */
    private static Polygon[][] CELLS = new Polygon[14][];
    // polygons for each color cell, and it's size is 14*17.

    static {
        buildCells();
    }

    /**
     * Row and column of the current cell in both COLORS and CELLS. They start at 0,0 and only
     * affect painting while selected is true.
     */
    private int row;
    private int column;
    private boolean selected = false;
    /**
     * Set and cleared in processFocusEvent; hasFocus returns this flag rather than the component's
     * own focus state.
     */
    private boolean focused = false;

    //---------------------------------------------------------------------
    // public methods.

    public boolean hasFocus() {
        return focused;
    }

    /**
     * Rows 0 to 12 are centered hexagon rows. Each cell is 14 pixels wide and rows step 12 pixels
     * down. Each row starts 7 pixels further left while rows grow and 7 pixels further right
     * afterwards. For example, row 0 runs from x 50 to 134 at y 10, and row 6 starts at x 8 with
     * 13 cells reaching 176, all centered on x0 = 92.
     */
    private static void buildCells() {
        int x0 = WIDTH / 2; // horizontal center of the palette
        int y0 = 80;

        int x = x0 - 42;
        int y = y0 - 72 + 2;

        for (int i = 0; i < COLORS.length; i++) {
            CELLS[i] = new Polygon[COLORS[i].length];

            for (int j = 0; j < COLORS[i].length; j++) {
                CELLS[i][j] = createHexagon(x, y);
                x += 14;
            }

            y += 12;

            // (14 - 1) / 2 is 6, so rows 0 to 5 shift the next row left and rows 6 onward shift it
            // right.
            if (i < (CELLS.length - 1) / 2) {
                // x has advanced 14 per cell, so subtracting 14 times the row length returns it to
                // the row's start before the half-cell shift.
                x = x - 14 * COLORS[i].length - 7;

            } else {
                x = x - 14 * COLORS[i].length + 7;
            }
        }

        //initialize the last cell of left
        CELLS[13] = new Polygon[17];
        // The loop above also built row 13 from ordinary hexagons, which the 17-slot array has
        // replaced. Its two end cells are larger hexagons, about twice a normal cell, centered at
        // (15, 184) and (168, 184).
        int cx = 15;
        int cy = 184;
        int[] mx = { cx, cx + 14, cx + 14, cx, cx - 14, cx - 14 };
        int[] my = { cy + 15, cy + 8, cy - 9, cy - 16, cy - 9, cy + 8 };
        CELLS[13][0] = new Polygon(mx, my, 6);
        //initialize the middle cells
        x = x0;
        x -= 56;

        // Slots 1 to 15 are small cells stepping 7 pixels right from x 43 and alternating between
        // y 180 and 192. For example, slot 1 is at (43, 180), slot 2 at (50, 192) and slot 15 at
        // (141, 180).
        for (int i = 1; i < CELLS[13].length - 1; i++) {
            x += 7;
            y = 180 + (12 * ((i - 1) % 2));
            CELLS[13][i] = createHexagon(x, y);
        }

        //initialize last cell of right
        cx = 168;
        cy = 184;
        // The right end cell uses the same shape as the left one, moved to x 168.
        int[] fx = { cx, cx + 14, cx + 14, cx, cx - 14, cx - 14 };
        int[] fy = { cy + 15, cy + 8, cy - 9, cy - 16, cy - 9, cy + 8 };
        CELLS[13][CELLS[13].length - 1] = new Polygon(fx, fy, 6);
    }

    public HexColorPalette() {
        super();
        this.initialize();
    }

    private void initialize() {
        // Enabling these event masks makes the process*Event overrides below receive events even
        // when no listener is registered.
        this.enableEvents(AWTEvent.KEY_EVENT_MASK | AWTEvent.FOCUS_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK
            | AWTEvent.MOUSE_MOTION_EVENT_MASK);

        // Binds the 'a' key to a no-op action name.
        this.getInputMap().put(KeyStroke.getKeyStroke('a'), "dummy");
    }

    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;

        // Each cell is filled with the color at the same row and column, so COLORS and CELLS must
        // keep identical shapes.
        for (int i = 0; i < CELLS.length; i++) {
            for (int j = 0; j < CELLS[i].length; j++) {
                g2.setColor(COLORS[i][j]);
                g2.fill(CELLS[i][j]);
            }
        }

        if (selected) {
            int x = selectedX();
            int y = selectedY();
            Color color;

            // The cursor is black while focused and light gray otherwise.
            if (hasFocus()) {
                color = Color.black;
            } else {
                color = Color.lightGray;
            }

            // The two end cells of the gray row are the large hexagons, so they get the larger
            // cursor.
            if (row == 13 && (column == 0 || column == COLORS[13].length - 1)) {
                drawLargeCursor(g2, x, y, color);
            } else {
                drawCursor(g2, x, y, color);
            }
        }
    }

    /**
     * Draws five nested hexagon outlines around the cell center: the innermost and outermost in
     * the cursor color, the three between them in white.
     */
    private void drawCursor(Graphics2D g2, int x, int y, Color color) {
        g2.setColor(color);

        int[] x1 = { x, x + 5, x + 5, x - 0, x - 5, x - 5 };
        int[] y1 = { y + 5, y + 2, y - 3, y - 6, y - 3, y + 2 };
        g2.draw(new Polygon(x1, y1, 6));

        g2.setColor(Color.white);

        int[] x2 = { x, x + 6, x + 6, x - 0, x - 6, x - 6 };
        int[] y2 = { y + 6, y + 3, y - 4, y - 7, y - 4, y + 3 };
        g2.draw(new Polygon(x2, y2, 6));

        int[] x3 = { x, x + 7, x + 7, x - 0, x - 7, x - 7 };
        int[] y3 = { y + 7, y + 4, y - 5, y - 8, y - 5, y + 4 };
        g2.draw(new Polygon(x3, y3, 6));

        int[] x4 = { x, x + 8, x + 8, x - 0, x - 8, x - 8 };
        int[] y4 = { y + 7, y + 3, y - 4, y - 8, y - 4, y + 3 };
        g2.draw(new Polygon(x4, y4, 6));

        g2.setColor(color);

        int[] x5 = { x, x + 8, x + 8, x - 0, x - 8, x - 8 };
        int[] y5 = { y + 8, y + 4, y - 5, y - 9, y - 5, y + 4 };
        g2.draw(new Polygon(x5, y5, 6));
    }

    /**
     * Same five-outline pattern as drawCursor, sized for the large end cells of row 13.
     */
    private void drawLargeCursor(Graphics2D g2, int x, int y, Color color) {
        g2.setColor(color);

        int[] x1 = { x, x + 12, x + 12, x - 0, x - 12, x - 12 };
        int[] y1 = { y + 13, y + 7, y - 7, y - 14, y - 7, y + 7 };
        g2.draw(new Polygon(x1, y1, 6));

        g2.setColor(Color.white);

        int[] x2 = { x, x + 13, x + 13, x - 0, x - 13, x - 13 };
        int[] y2 = { y + 14, y + 7, y - 8, y - 15, y - 8, y + 7 };
        g2.draw(new Polygon(x2, y2, 6));

        int[] x3 = { x, x + 14, x + 14, x - 0, x - 14, x - 14 };
        int[] y3 = { y + 15, y + 8, y - 9, y - 16, y - 9, y + 8 };
        g2.draw(new Polygon(x3, y3, 6));

        int[] x4 = { x, x + 15, x + 15, x - 0, x - 15, x - 15 };
        int[] y4 = { y + 14, y + 7, y - 8, y - 15, y - 8, y + 7 };
        g2.draw(new Polygon(x4, y4, 6));

        g2.setColor(color);

        int[] x5 = { x, x + 15, x + 15, x - 0, x - 15, x - 15 };
        int[] y5 = { y + 16, y + 9, y - 10, y - 17, y - 10, y + 9 };
        g2.draw(new Polygon(x5, y5, 6));
    }

    /**
     * xpoints[0] is the bottom vertex, which lies on the cell's center x.
     */
    private int selectedX() {
        return CELLS[row][column].xpoints[0];
    }

    /**
     * Midpoint of the bottom and top vertices; for a cell built at y 10 that is (18 + 1) / 2 = 9.
     */
    private int selectedY() {
        Polygon p = CELLS[row][column];

        return (p.ypoints[0] + p.ypoints[3]) / 2;
    }

    /**
     * Vertex 0 is the bottom point and vertex 3 the top point, which selectedX and selectedY rely
     * on. The cell is 14 pixels wide and spans y - 9 to y + 8.
     */
    private static Polygon createHexagon(int x, int y) {
        int[] mx = { x, x + 7, x + 7, x - 0, x - 7, x - 7 };
        int[] my = { y + 8, y + 4, y - 5, y - 9, y - 5, y + 4 };

        return new Polygon(mx, my, 6);
    }

    /**
     * Scans row by row and takes the first cell containing the point. On a miss it returns false
     * and leaves row, column and selected unchanged.
     */
    private boolean selectCellAt(int x, int y) {
        for (int i = 0; i < CELLS.length; i++) {
            for (int j = 0; j < CELLS[i].length; j++) {
                if (CELLS[i][j].contains(x, y)) {
                    row = i;
                    column = j;
                    selected = true;

                    return true;
                }
            }
        }

        return false;
    }

    //---------------------------------------------------------------------
    // event handling stuffs

    protected void processMouseEvent(MouseEvent e) {
        // Only presses act; super.processMouseEvent is not called for any mouse event here.
        if (e.getID() != MouseEvent.MOUSE_PRESSED) {
            return;
        }

        // Focus is requested even when the press misses every cell.
        requestFocus();

        if (!selectCellAt(e.getX(), e.getY())) {
            return;
        }

        repaint();

        // The first press of a double click fires colorChanged, and the second, with a click count
        // of 2, fires colorSelected for the same cell.
        if (e.getClickCount() > 1) {
            fireColorSelected(COLORS[row][column]);
        } else {
            fireColorChanged(COLORS[row][column]);
        }
    }

    protected void processMouseMotionEvent(MouseEvent e) {
        // Each drag event over a cell fires colorChanged; dragging over gaps keeps the last cell.
        if (e.getID() != MouseEvent.MOUSE_DRAGGED) {
            return;
        }

        if (!selectCellAt(e.getX(), e.getY())) {
            return;
        }

        repaint();
        fireColorChanged(COLORS[row][column]);
    }

    protected void processKeyEvent(KeyEvent e) {
        // super runs first, so the input map bindings see the key before navigation does.
        super.processKeyEvent(e);

        if (e.getID() != KeyEvent.KEY_PRESSED) {
            return;
        }

        switch (e.getKeyCode()) {
        case KeyEvent.VK_LEFT:
            moveLeft();
            break;

        case KeyEvent.VK_RIGHT:
            moveRight();
            break;

        case KeyEvent.VK_DOWN:
            moveDown();
            break;

        case KeyEvent.VK_UP:
            moveUp();
            break;

        // Enter reports the current cell without moving or repainting.
        case KeyEvent.VK_ENTER:
            fireColorSelected(COLORS[row][column]);

            return;

        default:
            return;
        }

        // Only the four arrow keys reach this point.
        repaint();
        fireColorChanged(COLORS[row][column]);
    }

    protected void processFocusEvent(FocusEvent e) {
        if (e.getID() == FocusEvent.FOCUS_GAINED) {
            focused = true;
        } else if (e.getID() == FocusEvent.FOCUS_LOST) {
            focused = false;
        }

        // The first focus gain with nothing selected selects row 0, column 0, giving the keyboard
        // a starting cell.
        if ((e.getID() == FocusEvent.FOCUS_GAINED) && !selected) {
            row = column = 0;
            selected = true;
        }

        repaint(); // Repaint whether focus gained or lost, 
    }

    /**
     * Moves to the upper-left neighbour. In rows 1 to 6 the row above starts half a cell to the
     * right, so the column drops by one; in rows 7 to 12 it starts half a cell left, so the column
     * is kept. Row 13 just moves left. For example, row 1, column 0 becomes row 0, column -1,
     * which clampSelection turns into row 0, column 6.
     */
    private void moveUp() {
        if (row <= 0) {
            return;
        }

        if (0 < row && row <= 6) {
            row--;
            column--;
        } else if (6 < row && row < 13) {
            row--;
        } else {
            this.moveLeft();
        }

        clampSelection();
    }

    /**
     * Moves to the lower-right neighbour by the mirrored rule; rows 12 and 13 move right instead.
     * For example, row 6, column 12 becomes row 7, column 12, which is past that row's 12 cells,
     * so clampSelection wraps it to row 8, column 0.
     */
    private void moveDown() {
        if (row < 6) {
            row++;
            column++;
        } else if (6 <= row && row < 12) {
            row++;
        } else {
            this.moveRight();
        }

        clampSelection();
    }

    private void moveLeft() {
        // Stops at the very first cell; any other step left may wrap to the end of the previous
        // row.
        if (row == 0 && column == 0) {
            return;
        }

        column--;
        clampSelection();
    }

    private void moveRight() {
        // Stops at the last gray cell; any other step right may wrap to the start of the next row.
        if ((row == 13) && (column == COLORS[13].length - 1)) {
            return;
        }

        column++;
        clampSelection();
    }

    /**
     * Keeps the row within 0..13 and wraps an out-of-range column onto a neighbouring row. A
     * column below 0 goes to the end of the previous row, and one past the end goes to column 0 of
     * the next. At row 0 the row cannot move back, so row 0, column -1 becomes row 0, column 6.
     */
    private void clampSelection() {
        row = Math.max(0, Math.min(13, row));

        if (column < 0) {
            row = Math.max(0, Math.min(13, row - 1));
            column = COLORS[row].length - 1;
        } else if (column >= COLORS[row].length) {
            row = Math.max(0, Math.min(13, row + 1));
            column = 0;
        }
    }

    /**
     * Preferred, minimum and maximum sizes are all the fixed 184 by 200, so a layout cannot
     * stretch the cell coordinates.
     */
    public Dimension getPreferredSize() {
        return PREFERRED_SIZE;
    }

    public Dimension getMaximumSize() {
        return getPreferredSize();
    }

    public Dimension getMinimumSize() {
        return getPreferredSize();
    }

    /**
     * Return the current color.
     */
    public Color getSelectedColor() {
        // Reads the stored cell even when selected is false; before any selection that is row 0,
        // column 0.
        return COLORS[row][column];
    }

    /**
     * Makes a given color be in select state.
     * @param color the color to be selected. may be null.
     */
    public void setSelectedColor(Color color) {
        // null clears the selection flag but keeps the stored row and column.
        if (color == null) {
            selected = false;

            return;
        }

        // Searches row by row, and the first equal color wins. White appears both in row 6 and at
        // row 13, column 0, so white selects the row 6 cell. No repaint is requested here.
        for (int i = 0; i < COLORS.length; i++) {
            for (int j = 0; j < COLORS[i].length; j++) {
                if (color.equals(COLORS[i][j])) {
                    row = i;
                    column = j;
                    selected = true;

                    return;
                }
            }
        }

        // the color is not in the palette: set unselected status
        selected = false;
    }
    
    /**
     * Returns whether a cell of the palette is selected.
     */
    public boolean isSelected() {
    	
    	return selected;
    }

}
