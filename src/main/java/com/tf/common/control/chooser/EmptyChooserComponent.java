/*
 * Defines a bare AWT Component subclass that adds no state or painting.
 */
package com.tf.common.control.chooser;

import java.awt.Component;

class EmptyChooserComponent
    extends Component {
    EmptyChooserComponent() {
        super();
    }
}
