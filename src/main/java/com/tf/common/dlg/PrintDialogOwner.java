package com.tf.common.dlg;

/**
 * The print dialog that holds the printer pane.
 */
public interface PrintDialogOwner {
    /**
     * Tells the dialog whether manual duplex printing is chosen.
     */
    void setDuplex(boolean duplex);
}
