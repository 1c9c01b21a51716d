/*
 * Gives the running framework typed as an Application.
 */
package com.amazon.ebook.framework;

/**
 * The running framework.
 */
public abstract class Application extends Framework {

    public static Application getInstance() {
        // The cast throws ClassCastException if the instance is another type.
        return (Application) AppFramework.getInstance();
    }
}
