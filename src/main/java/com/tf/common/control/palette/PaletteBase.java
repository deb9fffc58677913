package com.tf.common.control.palette;

import com.tf.common.awt.ColorConversion;
import com.tf.common.event.ColorEvent;
import com.tf.common.event.ColorListener;

import java.awt.Color;
import java.util.EventListener;

import javax.swing.JComponent;

/**
 * A base class for palettes, which implements common things of palettes.
 */

public class PaletteBase extends JComponent {

    //--------------------------------------------------------------------------------------
    //    some conversion functions between HSB and RGB

    static float[] rgbToHsb(float r, float g, float b) {
        return ColorConversion.rgbToHsb(r, g, b);
    }

    static float[] hsbToRgb(float h, float s, float v) {
        return ColorConversion.hsbToRgb(h, s, v);
    }

    static Color hsbToColor(float h, float s, float b) {
        float[] rgbC = hsbToRgb(h, s, b);
        // Color's float constructor throws IllegalArgumentException if any component falls outside
        // 0..1.
        return new Color(rgbC[0], rgbC[1], rgbC[2]);
    }

    //--------------------------------------------------------------------------------------
    //   common features of palettes

    public PaletteBase() {
        super();
    }

    /**
     * register event lister.
     */
    public void addColorListener(ColorListener listener) {
        // Kept in JComponent's listenerList under ColorListener.class, apart from other listener
        // types.
        listenerList.add(ColorListener.class, listener);
    }

    /**
     * unregister event lister.
     */
    public void removeColorListener(ColorListener listener) {
        listenerList.remove(ColorListener.class, listener);
    }

    /**
     * Notify to the listeners that a color was changed(during the operation of picking a color).
     */
    protected void fireColorChanged(Color newColor) {
        // getListeners returns a new array, so listeners added or removed during dispatch take
        // effect from the next event.
        EventListener[] listeners = listenerList.getListeners(ColorListener.class);
        ColorEvent e = null;
        // The most recently added listener is notified first. The event is built only when a
        // listener exists, and all listeners share that one instance.
        for (int i = listeners.length - 1; i >= 0; --i) {
            if (e == null) {
                e = new ColorEvent(this, newColor);
            }

            ((ColorListener) listeners[i]).colorChanged(e);
        }
    }

    /**
     * Notifies to the listeners that a color was selected by user(when mouse released or pressed enter key).
     */
    protected void fireColorSelected(Color newColor) {
        EventListener[] listeners = listenerList.getListeners(ColorListener.class);
        ColorEvent e = null;

        // Same order and shared event as fireColorChanged.
        for (int i = listeners.length - 1; i >= 0; --i) {
            if (e == null) {
                e = new ColorEvent(this, newColor);
            }

            ((ColorListener) listeners[i]).colorSelected(e);
        }
    }

}
