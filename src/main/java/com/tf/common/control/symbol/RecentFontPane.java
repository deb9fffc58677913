package com.tf.common.control.symbol;

import com.tf.common.awt.GraphicsUtils;
import com.tf.common.control.laf.TFTheme;
import com.tf.common.dlg.SymbolDialog;
import com.tf.common.font.FontFactory;
import com.tf.common.util.OsUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * One row of cellCount cells, each 31 pixels wide, showing recently used symbols. Entry i of
 * fontNames and fontCodes belongs to cell i.
 */
public class RecentFontPane extends JPanel implements MouseListener, 
	MouseMotionListener, KeyListener, FocusListener {
	private int cellCount = 36; 
	// the currently selected cell.
	private SymbolCursor selection;

	private BufferedImage cellImage;

	// the list which stores the names of each font (in String obj.)
	private static ArrayList fontNames = new ArrayList(16);

	// the list which stores the codes of each symbol
	private static ArrayList fontCodes = new ArrayList(16);
	
	private Color highlightColor = new Color(67, 127, 225);
	private Rectangle cellBounds;
	// flag indicating that a big symbol has been drawn and the next cell must clear it
	private boolean pendingClear = false;
	private boolean focused = false;
	// The dialog notified of symbol selection and focus changes.
	private SymbolDialog dialog;

	// flag indicating loading the defaults font name and codes for initialization
	private static boolean loadDefaults = true;
    
    public RecentFontPane() {    	
    	setBorder(BorderFactory.createLineBorder(TFTheme.getBorderColor()));    	
    	cellImage = new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB);    	    	
        addMouseListener(this);
        addMouseMotionListener(this);
        addKeyListener(this);
        addFocusListener(this);
    }

    /**
     * Sizes the strip at 31 pixels per cell: 16 cells give 496 x 31. Call it before painting or
     * handling input, because it creates selection and cellBounds.
     */
    public void setCellCount(int count){
    	cellCount = count;
    	setPreferredSize(new Dimension(cellCount*31,31));
    	selection = new SymbolCursor(0, cellCount, cellCount, 1);
    	cellBounds = new Rectangle(cellCount*31, 31);
    	if(loadDefaults) {
    		loadFontNames();
    	}
    }

	public void initialize(int cellCount, SymbolDialog dialog) {
		setCellCount(cellCount);
    	this.dialog = dialog;
	}
    
    /**
     * Loads the default font names and codes of the Recent Font pane.
     */
    public void loadFontNames() {
    	// The defaults use codes 32 upward, one per cell: 36 cells give 32..67. On other systems
    	// both lists stay empty.
    	fontNames.clear();
    	fontCodes.clear();
    	if (OsUtils.isWindows()) {
    		for (int i=0; i<cellCount; i++) {
    			fontNames.add(i, "Arial Unicode MS"); // Macro(DO NOT TRANSLATE)
    			fontCodes.add(i, new Integer(32+i));
    		}
    	} else if (OsUtils.isMac()) {
    		for (int i=0; i<cellCount; i++) {
    			fontNames.add(i, "Lucida Grande"); // Macro(DO NOT TRANSLATE)
    			fontCodes.add(i, new Integer(32+i));
    		}
	    } else if (OsUtils.isLinux()) {
    		for (int i=0; i<cellCount; i++) {
    			fontNames.add(i, "Arial"); // Macro(DO NOT TRANSLATE)
    			fontCodes.add(i, new Integer(32+i));
    		}
		}
    }

    /**
     * adds a font to the top of the control and it allows a limited number of fonts (as same as cellCount).
     * @param fontName String of font name
     * @param fontCode int value of the font code.
     */
    public void addRecentFont(String fontName, int fontCode) {		
		// Matches by code only, so the same code in another font keeps its position and only takes
		// the new font name.
		int index = fontCodes.indexOf(new Integer(fontCode));
		// A code of -1 marks a blank cell, which is filled before any entry is dropped.
		int blankSymbolIndex = fontCodes.indexOf(new Integer(-1));
		
		// If the symbol is already in the recent font list, then just change the associated font name.
		if (index != -1) { 
			fontNames.set(index, fontName);
		
		// Check whether there is a blank symbol	
		} else if (blankSymbolIndex != -1) {
			fontNames.set(blankSymbolIndex, fontName);
			fontCodes.set(blankSymbolIndex, new Integer(fontCode));

		// If the symbol is not in the recent font list, then discard the last symbol and add it at the top
		} else {
			// Expects both lists to hold exactly cellCount entries. The last entry is dropped so
			// the new one can go in front.
			fontNames.remove(cellCount-1);
			fontCodes.remove(cellCount-1);
			
			fontNames.add(0, fontName);
			fontCodes.add(0, new Integer(fontCode));			
		}
		loadDefaults = false;
    }
    
    private boolean checkIndex(int index){
        return true;
    }

    /**
     * 
     * @return String the font name of the selected symbol.
     */
     public String getFontName() {
        return (String)fontNames.get(selection.getColumn());
    }

    /**
     * 
     * @return int the font code of the selected symbol
     */
    public int getFontCode() {
    	return ((Integer)fontCodes.get(selection.getColumn())).intValue();      
    }

    public boolean isFocusTraversable() {
        return true;
    }
    
    public boolean isFocused(){
    	return focused;
    }

    public void paintComponent(Graphics g){
		Color c = g.getColor();
        Font f = g.getFont();

        // Every drawing call below goes through gg.
        Graphics gg = GraphicsUtils.prepare(g);
        
        // paint background.
		gg.setColor(Color.WHITE);
		gg.fillRect(0, 0, cellCount*31, 31);
		
		if (focused){
			gg.setColor(highlightColor);
			gg.setColor(TFTheme.getSelectionColor());
			gg.fillRect(selection.getColumn()*31, 1, 31, 30);
		}
		
        gg.setColor(Color.BLACK);
        paintCells(gg);

        // paintCell changes the font, so the color and font saved from g are put back.
        gg.setColor(c);
        gg.setFont(f);

		
    }
    
	public void paintCells(Graphics g){
		for (int i = 0; i < cellCount; i++) {
			paintCell(i, i*31, 0, g);
		}
	}

    public void paintCell(int index, int x, int y, Graphics g) {
		g.setFont(FontFactory.getFont((String)fontNames.get(index), Font.PLAIN, 20));
		FontMetrics fm = g.getFontMetrics();
        int code = ((Integer)fontCodes.get(index)).intValue();
		String symbol = String.valueOf((char)code);
		int swidth = fm.charWidth(code);
		if (swidth > 20)
			System.out.println(swidth);
		
		// Codes of zero or less, such as the -1 blank, draw no symbol, only the grid lines.
		if (code > 0) { // Shows the symbol on the grid
			// The previous cell drew a symbol wider than its cell. This clears the overflow,
			// restores the highlight if this cell is selected, and redraws this cell's left line.
			// It relies on paintCells going left to right.
			if (pendingClear == true) {
				Color c = g.getColor();
				g.setColor(Color.WHITE);
				g.fillRect(x, y+1, 29, 28);
				if (x/31 == selection.getColumn()) {
					g.setColor(highlightColor);
					g.fillRect(selection.getColumn()*31, 1, 31, 30);
				}
				g.setColor(c);
				g.drawLine(x, y, x, y+30);
				pendingClear = false;
			}

			if (swidth <= 30) { // Regular symbols
				// Centers within 30 pixels: a width of 12 starts at x+9.
				g.drawString(symbol, x+((30-swidth)/2), y + 23);
			} else { // Very big symbols
				g.drawString(symbol, x, y + 23);
				pendingClear = true;
			}
			
		}
		g.drawLine(x+31, y, x+31, y+30);
		g.drawLine(x, y+31, x+30, y+31);
	}

	public void mouseClicked(MouseEvent e) {
		if (e.getClickCount() == 2) {
			dialog.insertSymbol((String)fontNames.get(selection.getColumn()), 
				((Integer)fontCodes.get(selection.getColumn())).intValue());
			if (dialog.getCloseOption() == JOptionPane.CANCEL_OPTION) {
				dialog.dispose();
			}
		}
	}

	public void mousePressed(MouseEvent e) {
    	requestFocus();
    	// Cells are 31 pixels wide, so x = 70 selects cell 2. Presses outside cellBounds change
    	// nothing.
    	int cellX = e.getX()/31;
    	int cellY = e.getY()/31;

    	if (cellBounds.contains((double)e.getX(),(double)e.getY())) {
    		selection.setIndex(cellX);
			showHexCode();
    		repaint();
    	}
    }
    
    public void mouseMoved(MouseEvent e) {
    }
    
    public void mouseDragged(MouseEvent e) {
    	requestFocus();
    	int cellX = e.getX()/31;
    	int cellY = e.getY()/31;
    	if (cellBounds.contains((double)e.getX(),(double)e.getY())) {
    		selection.setIndex(cellX);
			showHexCode();
    		repaint();
    	}
    }
    
    public void mouseEntered(MouseEvent e) {    	
    }
    public void mouseExited(MouseEvent e) {
    }
    public void mouseReleased(MouseEvent e) {
    }
    
    public void keyPressed(KeyEvent e) {
    	int keyCode = e.getKeyCode();
    	if (keyCode == KeyEvent.VK_LEFT){
			selection.moveBy(-1);
    	} else if (keyCode == KeyEvent.VK_RIGHT){
			selection.moveBy(1);
    	} else if(keyCode == KeyEvent.VK_ENTER) {
			dialog.insertSymbol((String)fontNames.get(selection.getColumn()), 
				((Integer)fontCodes.get(selection.getColumn())).intValue());
			if (dialog.getCloseOption() == JOptionPane.CANCEL_OPTION) {
				dialog.dispose();
			}
    	}
		// Runs after every key, including keys not handled above.
		showHexCode();
		repaint();
    }
    
    private void showHexCode() {
		String intHex = Integer.toHexString(((Integer)fontCodes.get(selection.getColumn())).intValue());
		// Pads to at least four hex digits: 32 becomes "0020", while -1 gives "ffffffff".
		while (intHex.length() < 4) {
			intHex = "0" + intHex;
		}
		dialog.setHexCode(intHex);
    }
    
    public void keyReleased(KeyEvent e) {}
    
    public void keyTyped(KeyEvent e) {}
    
    public void focusGained(FocusEvent e) {
    	focused = true;
    	dialog.updateFocusState();
		showHexCode();
    	dialog.setDefaultButton(JOptionPane.CANCEL_OPTION);
    	repaint();
    }
    
    public void focusLost(FocusEvent e) {
    	focused = false;
    	dialog.updateFocusState();
    	dialog.resetDefaultButton();
    	repaint();
    }
    
    private static void createTestFrame(){
    	javax.swing.JFrame.setDefaultLookAndFeelDecorated(true);
    	javax.swing.JFrame frame = new javax.swing.JFrame("SymbolPanel Test");
    	frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
    	RecentFontPane newContentPane = new RecentFontPane();
    	javax.swing.JTextField field = new javax.swing.JTextField();
    	SymbolDialog dialog = new SymbolDialog(frame, field, JOptionPane.CANCEL_OPTION);
		newContentPane.initialize(16, dialog);
		newContentPane.setOpaque(true);
        frame.add(newContentPane, java.awt.BorderLayout.NORTH);
        frame.add(field, java.awt.BorderLayout.SOUTH);
        frame.pack();
        frame.setVisible(true);
        dialog.setLocation(frame.getX(), frame.getY() + frame.getHeight());
        dialog.setVisible(true);
    }
    
    public static void main(String[] args) {
    	javax.swing.SwingUtilities.invokeLater(new RecentFontDemo());
    }

    static void runTestFrame(){
		createTestFrame();
    }
}
