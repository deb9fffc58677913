package com.tf.common.dlg;

/**
 * The pane of handout options that the "what to print" pane enables.
 */
public interface HandoutsTarget {
    /**
     * Enables the handout options when handouts are printed.
     */
    void setHandoutsEnabled(boolean enabled);
}
