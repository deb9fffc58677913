package com.tf.common.control;

import java.awt.event.ActionEvent;

/**
 * A control that tells whether an action event may be performed.
 */
public interface ActionFilter {
    /**
     * Returns true when the action event may be performed.
     *
     * @param event the action event
     */
    boolean isActionAllowed(ActionEvent event);
}
