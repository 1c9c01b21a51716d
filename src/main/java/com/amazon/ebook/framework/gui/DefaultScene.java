package com.amazon.ebook.framework.gui;

/**
 * The scene booklet pages are drawn in: the framework's root window, as GuiFramework gives it.
 */
public class DefaultScene extends GuiFramework
{
    /**
     * A separate object from GuiFramework.getInstance, with the same behaviour.
     */
    private static final DefaultScene INSTANCE = new DefaultScene();

    public static DefaultScene getInstance()
    {
        return INSTANCE;
    }
}
