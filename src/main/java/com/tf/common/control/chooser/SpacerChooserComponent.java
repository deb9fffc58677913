/*
 * Defines a bare AWT Component subclass that adds no state, size or painting.
 */
package com.tf.common.control.chooser;

import java.awt.Component;

class SpacerChooserComponent
    extends Component {
    SpacerChooserComponent() {
        super();
    }
}
