/*
 * Paints a preview of one duplex printing pass as three overlapping sheets labelled with either
 * odd or even page numbers. The oddPass flag picks the odd or even set, and the matching reverse
 * flag picks ascending or descending order. paint sets the outline colour from the enabled flag,
 * and drawSheets reads that colour back for the borders. Only setEnabled repaints; the other
 * setters take effect on the next paint.
 */
package com.tf.common.control.print;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

public class TFPrintDuplexImagePane extends JPanel {
    boolean enabled;
    boolean reverseOddPages;
    boolean reverseEvenPages;
    boolean oddPass;
    
    public final boolean FLAG_TRUE = true;
    public final boolean FLAG_FALSE = false;
    
    public TFPrintDuplexImagePane() {
        enabled = false;
        reverseOddPages = false;
        reverseEvenPages = false;
    }
    
    public void paint(Graphics g) {
        super.paint(g);
        
        int width = this.getSize().width;
        int height = this.getSize().height;
        
        int x = 0;
        int y = 0;
      
        if (enabled)
        	g.setColor(Color.black);
        else
        	g.setColor(new Color(153, 153, 153));
        	
        
        x = 35;
        y = 4;
        drawSheets(g, x, y);
        
    }
    
    public void drawSheets(Graphics g, int x, int y) {
        // Keeps the outline colour chosen by paint, because the loop switches to white for each
        // fill and must restore it for the border.
        Color gray = g.getColor();
        int i = 0;
        int sheetWidth = 20;
        int sheetHeight = 25;
        
        // Each sheet is drawn 12 pixels left and 3 down from the previous one, so later sheets sit
        // in front.
        for (i = 0; i < 3; i++) {
            //  - Fill with white
            g.setColor(Color.white);
            g.fillRect(x, y, sheetWidth, sheetHeight);
            
            //  - Borders, and number
            g.setColor(gray);
            g.drawRect(x, y, sheetWidth, sheetHeight);
            
            //  - Shadow
            g.drawLine(x, y + sheetHeight + 1, x + sheetWidth + 1, y + sheetHeight + 1);
            g.drawLine(x + sheetWidth + 1, y + 2, x + sheetWidth + 1, y + sheetHeight + 1);    
            
            // The odd pass labels the sheets 1, 3, 5 when reversed and 5, 3, 1 otherwise, listed
            // from the back sheet to the front one. For example, i=2 gives 5 or 1. The even pass
            // gives 2, 4, 6 or 6, 4, 2 in the same way.
            if (oddPass == FLAG_TRUE) {
                if (reverseOddPages == FLAG_TRUE)
                    g.drawString(String.valueOf( i*2+1 ), x + 11, y + 20);
                else
                    g.drawString(String.valueOf( 5-(i*2) ), x + 11, y + 20);
            } 
            else if (oddPass == FLAG_FALSE) {
                if (reverseEvenPages == FLAG_TRUE)
                    g.drawString(String.valueOf(i*2+2), x + 11, y + 20);
                else
                    g.drawString(String.valueOf(6-(i*2)), x + 11, y + 20);
            }

            x = x - 12;
            y = y + 3;
        }
        
    }
    
    public void setOddPass(boolean oddPass) {
        this.oddPass = oddPass;
    }
    
    public void setReversedOdd(boolean reverseOddPages) {
        this.reverseOddPages = reverseOddPages;
     }
    
    public void setReversedEven(boolean reverseEvenPages) {
        this.reverseEvenPages = reverseEvenPages;
     }
      
    /**
     * Stores the flag used for the outline colour and repaints. It does not call the superclass
     * setEnabled, so Component.isEnabled is not affected.
     */
    public void setEnabled(boolean state)
    {
    	enabled = state;
    	repaint();
    }
}
