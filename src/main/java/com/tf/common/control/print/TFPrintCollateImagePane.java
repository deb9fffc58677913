/*
 * Paints a small preview of collated versus uncollated print output. When collated it draws two
 * stacks of three sheets numbered 3, 2, 1; otherwise it draws three stacks of two sheets, each
 * stack labelled with a single page number. paint picks each stack's starting point and hands it
 * to drawCollateSheets, which draws the overlapping sheets. setCollated only stores the flag, so
 * the preview changes on the next paint.
 */
package com.tf.common.control.print;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

public class TFPrintCollateImagePane extends JPanel {
    boolean collated;
    
    public TFPrintCollateImagePane() {
        collated = true;
    }
    
    public void setCollated(boolean collated) {
        this.collated = collated;
    }
    
    public void paint(Graphics g) {
        super.paint(g);
           
        int x = 0;
        int y = 0;
        
        if (collated) {
            g.setColor(new Color( 205, 205, 205));
            
            x = 32;
            y = 2;
            drawCollateSheets(g, x, y, collated, "0");
            
            x = 95;
            y = 2;
            drawCollateSheets(g, x, y, collated, "0");
        } 
        else {
            g.setColor(new Color( 205, 205, 205));
            
            x = 16;
            y = 7;
            drawCollateSheets(g, x, y, collated, "1");
            
            x = 56;
            y = 7;
            drawCollateSheets(g, x, y, collated, "2");
            
            x = 96;
            y = 7;
            drawCollateSheets(g, x, y, collated, "3");
        }
    }
    
    /**
     * Draws count sheets, the first at (x, y) and each later one 15 pixels left and 10 down, so
     * each new sheet covers part of the previous one. For example, a collated stack starting at
     * x=32 places sheets at x=32, 17 and 2.
     */
    private void drawCollateSheets(Graphics g, int x, int y, boolean oddPass, String num) {
        int i = 0;
        int count = 0;
        int sheetWidth = 20;
        int sheetHeight = 25;

        
        if (oddPass) {
            count = 3;
        } 
        else {
            count = 2;            
        }
        
        // The counter runs downward, so in a collated stack the first sheet drawn is labelled 3
        // and the last, frontmost sheet is labelled 1.
        for (i=count; i > 0; i--) {
            //  - Fill with white
            g.setColor(Color.white);
            g.fillRect(x, y, sheetWidth, sheetHeight);
            
            //  - Borders, and number
            g.setColor(Color.black);
            g.drawRect(x, y, sheetWidth, sheetHeight);
            
            //  - Shadow
            g.drawLine(x, y + sheetHeight + 1, x + sheetWidth + 1, y + sheetHeight + 1);
            g.drawLine(x + sheetWidth + 1, y + 2, x + sheetWidth + 1, y + sheetHeight + 1);    
            
            if (oddPass) 
                g.drawString(String.valueOf(i), x + 10, y + 20);
            else
                g.drawString(num, x + 10, y + 20);
            
            // The offset is applied after drawing, so the next sheet's white fill paints over the
            // lower-left part of this one.
            x = x - 15;
            y = y + 10; 
        }
        
    }
}
