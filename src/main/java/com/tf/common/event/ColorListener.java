package com.tf.common.event;

import java.util.EventListener;

/**
 * Listens to the colours of a palette.
 */
public interface ColorListener extends EventListener {
    /**
     * A colour was changed, during the picking of a colour.
     */
    void colorChanged(ColorEvent e);

    /**
     * A colour was selected by the user.
     */
    void colorSelected(ColorEvent e);
}
