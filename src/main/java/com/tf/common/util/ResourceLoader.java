package com.tf.common.util;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The localized strings of a resource bundle.
 */
public class ResourceLoader {
    private final ResourceBundle bundle;

    private ResourceLoader(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Loads the bundle of the given name for the locale through the class loader.
     */
    public static ResourceLoader load(String bundleName, Locale locale, ClassLoader loader) {
        return new ResourceLoader(ResourceBundle.getBundle(bundleName, locale, loader));
    }

    /**
     * Returns the string of the key.
     */
    public String getString(String key) {
        return bundle.getString(key);
    }
}
