package com.tf.common.swing;

import javax.swing.UIManager;

/**
 * Installs the look and feel the suite runs in.
 */
public class TFUIManager {
    /**
     * Installs the cross platform look and feel.
     */
    public static void initialize() {
        try {
            UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
