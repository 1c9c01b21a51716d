// Stand-in for the device's booklet display-control toolkit: the view configs of a booklet, by view name.
package com.amazon.kindle.control.config;

import com.amazon.kindle.control.DCBooklet;

import java.util.HashMap;
import java.util.Map;

public class AppConfig {
    private static final Map CONFIGS = new HashMap();
    private final DCBooklet booklet;

    public AppConfig(DCBooklet booklet) {
        this.booklet = booklet;
    }

    /** Called by each view config when it is made. */
    static void register(ViewConfig config) {
        synchronized (CONFIGS) {
            CONFIGS.put(key(config.getBooklet(), config.getName()), config);
        }
    }

    private static String key(DCBooklet booklet, String name) {
        return (booklet == null ? "" : booklet.getClass().getName()) + ":" + name;
    }

    /** The config of the view of the name, or null when none was made. */
    public ViewConfig getViewConfig(String name) {
        synchronized (CONFIGS) {
            return (ViewConfig) CONFIGS.get(key(booklet, name));
        }
    }
}
