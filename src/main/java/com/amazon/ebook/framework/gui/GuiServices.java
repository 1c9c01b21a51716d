package com.amazon.ebook.framework.gui;

/**
 * The services of the framework GUI that the framework installs at start.
 */
public final class GuiServices
{
    private static final GuiServices instance = new GuiServices();

    /**
     * Null until set; it stays null without an orientation sensor.
     */
    private OrientationService orientationManager = null;

    private GuiServices()
    {
    }

    public static GuiServices getInstance()
    {
        return instance;
    }

    /**
     * The orientation service, or null when the device has no orientation sensor.
     */
    public synchronized OrientationService getOrientationManager()
    {
        // Locked with the setter so readers see the latest service.
        return orientationManager;
    }

    public synchronized void setOrientationManager(OrientationService service)
    {
        orientationManager = service;
    }
}
