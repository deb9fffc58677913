/*
 * Draws a vertical brightness strip for the current hue and saturation, with a triangular pointer
 * marking the chosen brightness, held in position from 0 at the bottom to 1 at the top. Mouse
 * presses, drags and arrow keys set position, clamp it, and fire a color-changed event. A double
 * click or Enter fires a color-selected event. Callers push hue and saturation in through
 * setHueAndSaturation or setColor, which repaint.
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

class LightnessSliderPane extends PaletteBase {

	private final static int width = 26;
	private final static int height = 120;
	/**
	 * The extra 10 pixels give a 5-pixel margin above and below the strip, so the pointer can
	 * reach both ends without being clipped.
	 */
	private final static Dimension preferredSize = new Dimension(width, height + 10);

	private float hue;
	private float saturation;
	/**
	 * Brightness from 0 to 1. It maps to pixel row height - position * height within the strip.
	 */
	private float position = 1;

	public LightnessSliderPane() {
		initialize();
	}

	private void initialize() {
		enableEvents(AWTEvent.FOCUS_EVENT_MASK | AWTEvent.KEY_EVENT_MASK
				| AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
		setFocusable(true);

		this.getInputMap().put(KeyStroke.getKeyStroke('a'), "dummy");
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		// Shifts drawing down by the 5-pixel top margin, and the translate below undoes it before
		// the pointer is drawn.
		g.translate(0, 5);

		g.setColor(Color.white);
		// The strip is width - 12 = 14 pixels wide, which leaves room on the right for the
		// pointer.
		g.fillRect(0, 0, width - 12, height);

		float offsetY = 0;
		float b = 1;
		// Draws one 1-pixel row for each brightness step of 1/120, from full brightness at the top
		// to 0 at the bottom.
		while (b >= 0) {
			float[] rgb = ColorSelectionPanel.toRgb(hue, saturation, b);
			g.setColor(new Color(rgb[0], rgb[1], rgb[2]));
			g.fillRect(0, (int) offsetY, width - 12, 1);

			b -= 1f / height;
			offsetY += 1;
		}

		g.translate(0, -5);

		drawPointer(g);
	}

	private void drawPointer(Graphics g) {
		// Includes the 5-pixel margin itself, because the translate has been undone. For example,
		// position 0.5 gives y = 120 - 60 + 5 = 65.
		int cursorY = (int) (height - (position * height)) + 5;

		// The triangle's tip sits at x=15, just right of the strip, and its 10-pixel-tall base
		// lies at x=25.
		int[] xPoints = {15, 25, 25};
		int[] yPoints = {cursorY, cursorY - 5, cursorY + 5};

		Polygon poly = new Polygon(xPoints, yPoints, 3);
		Graphics2D g2 = (Graphics2D) g;

		if (this.hasFocus() == true)
			g2.setColor(Color.black);
		else
			g2.setColor(Color.gray);

		g2.fill(poly);
	}

	// //////////////////////////////////////////////////////////////////
	// APIs
	// //////////////////////////////////////////////////////////////////

	public float getPosition() {
		return position;
	}

	/**
	 * Does not repaint or fire an event, unlike setColor.
	 */
	public void setPosition(float p) {
		position = p;
	}

	public void setHueAndSaturation(float h, float s) {
		hue = h;
		saturation = s;

		repaint();
	}
	
	/**
	 * 
	 * @param h hue
	 * @param s saturation
	 * @param b brightness
	 */
	public void setColor(float h, float s, float b) {
		hue = h;
		saturation = s;
		position = b;

		repaint();
	}

	/**
	 * Keeps position within 0 to 1 after mouse or key input.
	 */
	private void clampPosition() {
		if (position < 0)
			position = 0;
		else if (position > 1)
			position = 1;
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

			// Removes the top margin before mapping y to brightness. For example, a press at y=35
			// becomes 30, giving position 1 - 30/120 = 0.75.
			e.translatePoint(0, -5);
			position = 1 - (e.getY() / (float) height);
			clampPosition();

			if (e.getClickCount() > 1)
				fireColorSelected(hsbToColor(hue, saturation, position));
			else {
				fireColorChanged(hsbToColor(hue, saturation, position));
				repaint();
			}
		}
	}

	protected void processMouseMotionEvent(MouseEvent e) {
		if (e.getID() == MouseEvent.MOUSE_DRAGGED) {
			e.translatePoint(0, -5);
			position = 1 - (e.getY() / (float) height);
			clampPosition();

			fireColorChanged(hsbToColor(hue, saturation, position));
			repaint();
		}
	}

	/**
	 * Left and Up raise brightness by 0.05, and Right and Down lower it. Enter returns right after
	 * firing a selection. Any other key press falls to the default case and still fires a change
	 * event with an unchanged position.
	 */
	protected void processKeyEvent(KeyEvent e) {
		super.processKeyEvent(e);

		switch (e.getID()) {
			case KeyEvent.KEY_PRESSED:
				switch (e.getKeyCode()) {
					case KeyEvent.VK_ENTER:
						fireColorSelected(hsbToColor(hue, saturation, position));
						return;
					case KeyEvent.VK_LEFT:
					case KeyEvent.VK_UP:
						position += 0.05f;
						break;
					case KeyEvent.VK_RIGHT:
					case KeyEvent.VK_DOWN:
						position -= 0.05f;
						break;

					default:
						break;
				}

				clampPosition();
				fireColorChanged(hsbToColor(hue, saturation, position));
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

	public Dimension getMaximumSize() {
		return getPreferredSize();
	}

	public Dimension getMinimumSize() {
		return getPreferredSize();
	}
}
