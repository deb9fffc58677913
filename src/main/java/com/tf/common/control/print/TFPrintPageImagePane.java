/*
 * Paints a page thumbnail showing how several pages are placed on one sheet. The layout type
 * selects the grid, and the orientation changes its shape: portrait uses 1x2, 1x3, 2x2, 2x3 or 3x3
 * (columns by rows) and landscape uses 2x1, 3x1, 2x2, 3x2 or 3x3. Each cell is numbered in
 * row-major or column-major order. paint draws the white sheet, its frame and shadow, then calls
 * drawPageGrid. Only setEnabled repaints; the other setters take effect on the next paint.
 */
package com.tf.common.control.print;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JLabel;

public class TFPrintPageImagePane extends JLabel {

    /**
     * static finals
     */
    public static final int LAYOUT_0 = 0;
    public static final int LAYOUT_1 = 1;
    public static final int LAYOUT_2 = 2;
    public static final int LAYOUT_3 = 3;
    public static final int LAYOUT_4 = 4;
    
    public static final boolean OPTION_A_ON = true;
    public static final boolean OPTION_A_OFF = false;
    public static final boolean OPTION_B_ON = true;
    public static final boolean OPTION_B_OFF = false;
    
    /**
     * Expected to be one of LAYOUT_0 to LAYOUT_4. Any other value matches no switch case, which
     * leaves rows and columns at 0, so only the frame is drawn.
     */
    int layoutType;
    boolean enabled;
    boolean rowOrder;
    boolean landscape;
    
    /**
     * Used for both the frame and the grid when the pane is not enabled.
     */
    Color disabledColor = new Color(153, 153, 153); 
    
    /**
     * Defaults to the six-cell grid in row order, portrait orientation and disabled.
     */
    public TFPrintPageImagePane() {
        layoutType = LAYOUT_3;
        enabled = false;
        rowOrder = true;
        landscape = false;
    }
    
    /**
     * APIs
     */
    public void setEnabled(boolean enabled) {
        // Does not call the superclass setEnabled, so Component.isEnabled is not affected.
        this.enabled = enabled;
        repaint();
    }
    
    /**
     * Like the orientation and layout setters, this only stores the value and does not repaint.
     */
    public void setRowOrder() {
        this.rowOrder = true;
    }
    
    public void setColumnOrder() {
        this.rowOrder = false;
    }
    
    public void setLandscape() {
        this.landscape = true;
    }
    
    public void setPortrait() {
        this.landscape = false;
    }
    
    public void setLayoutType(int layout) {
        this.layoutType = layout;
    }
    
    public void paint(Graphics g) {
        super.paint(g);

        int width = this.getSize().width;
        int height = this.getSize().height;
        
        // The white fill covers whatever super.paint drew for the label.
        g.setColor(Color.white);
        g.fillRect(0, 0, width, height);
        
        if (enabled)
            g.setColor(Color.black);
        else
            g.setColor(disabledColor);

        // The frame stops two pixels short of the edge, which leaves the last column and row free
        // for the shadow lines at width-1 and height-1.
        g.drawRect(0, 0, width-2, height-2);
        
        //   - Shadow
        g.drawLine(width-1, 1, width-1, height-1);
        g.drawLine(width-1, height-1, 1, height-1);
        
        //   - Draw Internal Settings
        drawPageGrid(g);
        
    }
    
    /**
     * x and y are the top-left corner of the first cell and xSize and ySize are the cell size.
     * xGap and yGap are the steps between neighbouring cell origins, so they include the cell
     * size.
     */
    public void drawPageGrid(Graphics g) {
        int x = 0;
        int y = 0;
        int xSize = 0;
        int ySize = 0;
        int xStart = 0;
        int yStart = 0;
        int pps = 0;
        int rows = 0;
        int columns = 0;
        int count = 0;
        int xGap = 0;
        int yGap = 0;
        
        if (enabled)
            g.setColor(Color.black);
        else
             g.setColor(disabledColor);
        
        
        if (! landscape) {
            switch(layoutType) {
                case LAYOUT_0:
                    x = 11;
                    y = 7;
                    xSize = 31;
                    ySize = 19;
                    xStart = 0;
                    yStart = 0;
                    columns = 1;
                    rows = 2;
                    xGap = 0;
                    yGap = 24;
                    break;

                case LAYOUT_1:
                    x = 5;
                    y = 4;
                    xSize = 20;
                    ySize = 15;
                    xStart = 0;
                    yStart = 0;
                    columns = 1;
                    rows = 3;
                    xGap = 0;
                    yGap = 17;
                    break;

                case LAYOUT_2:
                    x = 5;
                    y = 10;
                    xSize = 20;
                    ySize = 15;
                    xStart = 0;
                    yStart = 0;
                    columns = 2;
                    rows = 2;
                    xGap = 22;
                    yGap = 25;
                    break;
                    
                case LAYOUT_3:
                    x = 4;
                    y = 4;
                    xSize = 20;
                    ySize = 15;
                    xStart = 0;
                    yStart = 0;
                    columns = 2;
                    rows = 3;
                    xGap = 23;
                    yGap = 17;
                    break;
                
                case LAYOUT_4:
                    x = 5;
                    y = 6;
                    xSize = 12;
                    ySize = 13;
                    xStart = 0;
                    yStart = 0;
                    columns = 3;
                    rows = 3;
                    xGap = 15;
                    yGap = 16;
                    break;
            }
            
            // The loop moves across a row by xGap for each column, then steps down by yGap and
            // rewinds x to the row start.
            for (int row = 1; row <= rows; row++ ) {
                for (int column = 1; column <= columns; column++) {
                    //  - Draw Page
                    g.drawRect(x, y, xSize, ySize);
                    
                    // Using LAYOUT_3 portrait (2 columns, 3 rows), row 2 column 1 gets (1*2)+1=3
                    // in row order but (0*3)+2=2 in column order. Column order therefore numbers
                    // down each column first.
                    if (rowOrder == true)
                        count = ( (row-1) * columns) + column;
                    else
                        count = ( (column-1) * rows) + row;
                    
                    // The number is placed a third of the way across and about three quarters
                    // down. For the first LAYOUT_3 cell at (4,4) it is drawn at (4+6, 4+11+2) =
                    // (10,17).
                    g.drawString(String.valueOf(count), x + xSize / 3, y + ySize * 3 / 4 + 2);
                    
                    // xGap and yGap
                    x = x + xGap;

                    // In LAYOUT_1, xGap is 0, so x stays put and three short lines are drawn to
                    // the right of the single-column cell. For the first cell at (5,4) they run
                    // from x=30 to 45 at y=7, 12 and 17.
                    if (layoutType == LAYOUT_1) {
                        g.drawLine(x + xSize + 5, y + 3, x + xSize * 2, y + 3);
                        g.drawLine(x + xSize + 5, y + 8, x + xSize * 2, y + 8);
                        g.drawLine(x + xSize + 5, y + 13, x + xSize * 2, y + 13);
                    }
                    
                 }
                
                //   - Adjust Page Counter and page location
                y = y + yGap;
                // x was advanced columns times by xGap, so subtracting xGap*columns returns it to
                // the row's starting x.
                x = x - (xGap * columns);
            }
            
        } 
        else if (landscape) {
            switch(layoutType) {
                case LAYOUT_0:                    
	                x = 5;
                    y = 17;
                    xSize = 22;
                    ySize = 19;
                    xStart = 0;
                    yStart = 0;
                    columns = 2;
                    rows = 1;
                    xGap = 26;
                    yGap = 0;
                    break;

                case LAYOUT_1:
                    x = 3;
                    y = 10;
                    xSize = 16;
                    ySize = 14;
                    xStart = 0;
                    yStart = 0;
                    columns = 3;
                    rows = 1;
                    xGap = 18;
                    yGap = 0;
                    break;

                case LAYOUT_2:
                    x = 6;
                    y = 7;
                    xSize = 21;
                    ySize = 16;
                    xStart = 0;
                    yStart = 0;
                    columns = 2;
                    rows = 2;
                    xGap = 25;
                    yGap = 23;
                    break;
                
                case LAYOUT_3:
                    x = 3;
                    y = 7;
                    xSize = 16;
                    ySize = 13;
                    xStart = 0;
                    yStart = 0;
                    columns = 3;
                    rows = 2;
                    xGap = 18;
                    yGap = 23;
                    break;
                    
                case LAYOUT_4:
                    x = 3;
                    y = 3;
                    xSize = 16;
                    ySize = 14;
                    xStart = 0;
                    yStart = 0;
                    columns = 3;
                    rows = 3;
                    xGap = 18;
                    yGap = 16;
                    break;               
            }            

            // Same traversal and numbering as the portrait grid, using the landscape geometry.
            for (int row = 1; row <= rows; row++ ) {
                for (int column = 1; column <= columns; column++) {
                   //  - Draw Page
                   g.drawRect(x, y, xSize, ySize);

                   if (rowOrder)
                       count = ( (row-1) * columns) + column;
                   else
                       count = ( (column-1) * rows) + row;

                   g.drawString(String.valueOf(count), x + xSize / 3, y + (ySize * 3 / 4) + 2);

                   // xGap and yGap
                   x = x + xGap;

                   // In landscape LAYOUT_1, the lines sit under each cell, measured back from the
                   // already advanced x. For the first cell at (3,10), x is now 21, so the lines
                   // run from 4 to 18 at y=31, 35 and 39.
                   if (layoutType == LAYOUT_1) {
                       g.drawLine(x - xSize - 1, ySize + y + 7, x - 3, ySize + y + 7);
                       g.drawLine(x - xSize - 1, ySize + y + 11, x - 3, ySize + y + 11);
                       g.drawLine(x - xSize - 1, ySize + y + 15, x - 3, ySize + y + 15);
                   }
                }
                
                //   - Adjust Page Counter and page location
                y = y + yGap;
                // Rewinds x to the row's starting position, as in the portrait loop.
                x = x - (xGap * columns);    
            }
        }        
    }
}
