// Stand-in for the device's booklet display-control toolkit: the view configs of a booklet, by view name.
package com.amazon.kindle.control.config;

import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.control.DisplayController;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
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

    /**
     * Makes the controller of the booklet's start view. The device's app config names the booklet
     * method that makes it; here that is the booklet's own public method without parameters whose
     * name begins with "create" and that returns a display controller. Null when it has none.
     */
    public DisplayController createStartView() {
        Method[] methods = booklet.getClass().getDeclaredMethods();
        for (int i = 0; i < methods.length; i++) {
            Method m = methods[i];
            if (m.getName().startsWith("create") && m.getParameterTypes().length == 0
                    && Modifier.isPublic(m.getModifiers()) && !Modifier.isStatic(m.getModifiers())
                    && DisplayController.class.isAssignableFrom(m.getReturnType())) {
                try {
                    return (DisplayController) m.invoke(booklet, new Object[0]);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e.toString());
                } catch (InvocationTargetException e) {
                    Throwable t = e.getCause();
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException) t;
                    }
                    if (t instanceof Error) {
                        throw (Error) t;
                    }
                    throw new IllegalStateException(String.valueOf(t));
                }
            }
        }
        return null;
    }

    /** The config of the view of the name, or null when none was made. */
    public ViewConfig getViewConfig(String name) {
        synchronized (CONFIGS) {
            return (ViewConfig) CONFIGS.get(key(booklet, name));
        }
    }
}
