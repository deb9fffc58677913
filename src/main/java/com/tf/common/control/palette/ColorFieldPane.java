/*
 * Draws a hue-by-saturation color field for one fixed brightness and lets the user pick a point
 * with the mouse or the arrow keys. renderGradient paints the field once into an offscreen buffer,
 * and paintComponent copies that buffer and draws a crosshair at cursorX and cursorY. Mouse, drag
 * and key handlers move the cursor and then call updateColor, which clamps it, turns it into hue
 * and saturation, and fires a color-changed event. A double click or Enter fires a color-selected
 * event instead. setHsb works the other way, placing the cursor from given values and rebuilding
 * the buffer.
 */
package com.tf.common.control.palette;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.KeyStroke;

class ColorFieldPane extends PaletteBase {

	private final int width = 180;
	private final int height = 130;

	/**
	 * Holds the pre-rendered gradient, so painting does not recompute the colors.
	 */
	private BufferedImage buffer;

	private final Dimension preferredSize = new Dimension(width, height);

	/**
	 * Cursor position in buffer pixels. Hue and saturation are derived from it, so x runs over
	 * 0..180 and y over 0..130.
	 */
	private int cursorX;
	private int cursorY;

	private float hue;
	private float saturation;
	/**
	 * Only setHsb and setBrightness change this value, and only renderGradient and the color
	 * events read it.
	 */
	private float brightness = 1;

	public ColorFieldPane() {
		buffer = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		initialize();
	}

	private void initialize() {
		renderGradient();
		enableEvents(AWTEvent.FOCUS_EVENT_MASK | AWTEvent.KEY_EVENT_MASK
				| AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);

		// Binds the typed 'a' keystroke to the action name "none" in this component's input map.
		this.getInputMap().put(KeyStroke.getKeyStroke('a'), "none");
	}

	/**
	 * Fills 4-by-8-pixel cells, with hue rising from 0 to 1 left to right and saturation falling
	 * from 1 to 0 top to bottom. For example, the hue step is 4/180, so the column at x=88 has hue
	 * of about 0.49. ColorSelectionPanel.toRgb supplies float components, which the Color(float,
	 * float, float) constructor needs in the range 0 to 1.
	 */
	private void renderGradient() {
		Graphics g = buffer.getGraphics();

		float h = 0.0f;
		float offsetX = 0;
		while (h <= 1) {
			float s = 1;
			float offsetY = 0;
			while (s >= 0) {
				float[] rgb = ColorSelectionPanel.toRgb(h, s, brightness);
				g.setColor(new Color(rgb[0], rgb[1], rgb[2]));
				g.fillRect((int) offsetX, (int) offsetY, 4, 8);

				s -= 8f / height;
				offsetY += 8;
			}
			h += 4f / width;
			offsetX += 4;
		}
		g.dispose();
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		// Stretches the buffer to the component's current size. The cursor arithmetic assumes 180
		// by 130 pixels, which the fixed preferred, minimum and maximum sizes below ask for.
		g.drawImage(buffer, 0, 0, this.getWidth(), this.getHeight(), this);

		if (this.hasFocus() == true)
			g.setColor(Color.black);
		else
			g.setColor(Color.white);

		// The crosshair is black when the field has focus and white when it does not, so focus
		// events only need a repaint.
		drawCursor(g);
	}

	/**
	 * Draws four 3-pixel-thick arms that each run from 4 to 8 pixels out from the center. This
	 * leaves a gap so the picked pixel itself stays visible.
	 */
	private void drawCursor(Graphics g) {
		g.drawLine(cursorX - 1, cursorY + 4, cursorX - 1, cursorY + 8);
		g.drawLine(cursorX, cursorY + 4, cursorX, cursorY + 8);
		g.drawLine(cursorX + 1, cursorY + 4, cursorX + 1, cursorY + 8);

		g.drawLine(cursorX + 4, cursorY - 1, cursorX + 8, cursorY - 1);
		g.drawLine(cursorX + 4, cursorY, cursorX + 8, cursorY);
		g.drawLine(cursorX + 4, cursorY + 1, cursorX + 8, cursorY + 1);

		g.drawLine(cursorX - 1, cursorY - 4, cursorX - 1, cursorY - 8);
		g.drawLine(cursorX, cursorY - 4, cursorX, cursorY - 8);
		g.drawLine(cursorX + 1, cursorY - 4, cursorX + 1, cursorY - 8);

		g.drawLine(cursorX - 4, cursorY - 1, cursorX - 8, cursorY - 1);
		g.drawLine(cursorX - 4, cursorY, cursorX - 8, cursorY);
		g.drawLine(cursorX - 4, cursorY + 1, cursorX - 8, cursorY + 1);
	}

	/**
	 * Keeps the cursor inside 0..180 by 0..130, so hue and saturation computed from it stay within
	 * 0 to 1.
	 */
	private void clampCursor() {
		if (cursorX < 0)
			cursorX = 0;
		else if (cursorX > width)
			cursorX = width;

		if (cursorY < 0)
			cursorY = 0;
		else if (cursorY > height)
			cursorY = height;
	}

	private void updateHsbFromCursor() {
		hue = cursorX / (float) width;
		// Y is inverted, so the top row is full saturation. For example, the point (90, 65) gives
		// hue 0.5 and saturation 0.5.
		saturation = (height - cursorY) / (float) height;
	}

	/**
	 * Clamping must come before the HSB update, because a drag or a key step can push the cursor
	 * outside the field.
	 */
	private void updateColor() {
		clampCursor();
		updateHsbFromCursor();
		fireColorChanged(hsbToColor(hue, saturation, brightness));
	}

	// //////////////////////////////////////////////////////////////
	// APIs
	// //////////////////////////////////////////////////////////////

	public float[] getHsb() {
		return new float[] {hue, saturation, brightness};
	}

	/**
	 * Inverse of updateHsbFromCursor. For example, h=0.25 and s=0.4 put the cursor at (45, 78).
	 * The buffer is re-rendered because b may have changed.
	 */
	public void setHsb(float h, float s, float b) {
		hue = h;
		saturation = s;
		brightness = b;

		cursorX = (int) (h * width);
		cursorY = (int) ((1 - s) * height);

		renderGradient();
		repaint();
	}

	/**
	 * Only stores the value. The gradient keeps its old brightness until the next setHsb rebuilds
	 * the buffer.
	 */
	public void setBrightness(float b) {
		brightness = b;
	}

	// //////////////////////////////////////////////////////////////
	// event handlings
	// //////////////////////////////////////////////////////////////

	protected void processMouseEvent(MouseEvent e) {
		if (e.getID() == MouseEvent.MOUSE_PRESSED) {
			//
			// needs to be focused explicitly
			//
			requestFocusInWindow();

			cursorX = e.getX();
			cursorY = e.getY();

			updateColor();

			// A double click reports a final selection, while a single press only reports a change
			// and repaints the moved cursor.
			if (e.getClickCount() > 1) {
				fireColorSelected(hsbToColor(hue, saturation, brightness));
			} else
				repaint();
		}
	}

	protected void processMouseMotionEvent(MouseEvent e) {
		if (e.getID() == MouseEvent.MOUSE_DRAGGED) {

			cursorX = e.getX();
			cursorY = e.getY();

			updateColor();
			repaint();
		}
	}

	/**
	 * Arrow keys step the cursor 8 pixels, which is one cell height. Enter fires a selection and
	 * then still passes through updateColor. Any other key returns before a change event is fired.
	 */
	protected void processKeyEvent(KeyEvent e) {
		super.processKeyEvent(e);

		switch (e.getID()) {
			case KeyEvent.KEY_PRESSED:
				switch (e.getKeyCode()) {
					case KeyEvent.VK_ENTER:
						fireColorSelected(hsbToColor(hue, saturation, brightness));
						break;
					case KeyEvent.VK_RIGHT:
						cursorX += 8;
						break;
					case KeyEvent.VK_LEFT:
						cursorX -= 8;
						break;
					case KeyEvent.VK_UP:
						cursorY -= 8;
						break;
					case KeyEvent.VK_DOWN:
						cursorY += 8;
						break;

					default:
						return;
				}

				updateColor();
				repaint();
				break;
		}
	}

	protected void processFocusEvent(FocusEvent e) {
		repaint();
	}

	// //////////////////////////////////////////////////////////////
	// size overrides
	// //////////////////////////////////////////////////////////////

	public Dimension getPreferredSize() {
		return preferredSize;
	}

	/**
	 * Minimum and maximum both equal 180 by 130, so layouts keep the field at its buffer size.
	 */
	public Dimension getMaximumSize() {
		return getPreferredSize();
	}

	public Dimension getMinimumSize() {
		return getPreferredSize();
	}
}
