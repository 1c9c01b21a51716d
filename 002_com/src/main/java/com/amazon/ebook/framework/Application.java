package com.amazon.ebook.framework;

/**
 * The running framework under the name the store booklet uses.
 */
public abstract class Application extends Framework {

    public static Application getInstance() {
        return (Application) AppFramework.getInstance();
    }
}
