package com.tf.common.swing;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Loads icons from the class path.
 */
public class IconLoader {
    /**
     * Returns the image at the class path location, found through the class
     * loader of the given class, or null if there is none.
     *
     * @param path the resource path of the image
     * @param c the class whose class loader finds the image
     */
    public static Icon getIcon(String path, Class c) {
        URL url = c.getClassLoader().getResource(path);
        if (url == null) {
            return null;
        }
        return new ImageIcon(url);
    }
}
