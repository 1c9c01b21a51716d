/*
 * Adapts the UI manager to the WindowHost calls. Window calls go to the window manager's root
 * container, the title goes to the UI manager's title bar, and messages go to its status display.
 * Each call does nothing, or returns 0 or null, when its target is missing.
 */
package com.amazon.ebook.framework.gui;

import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.WindowManager;

import java.awt.Container;
import java.awt.Font;

/**
 * The screen as a window host: windows go to the window manager, the title to the UI manager's
 * title bar and messages to its status display.
 */
class ScreenWindowHost implements WindowHost
{
    /**
     * The manager whose title bar and status display the calls use; getWindowHost builds a new
     * host around it on each call.
     */
    private final UiManager ui;

    ScreenWindowHost(UiManager ui)
    {
        this.ui = ui;
    }

    public void setTitle(String title)
    {
        // The redraw flag is true, but TitleBar holds the redraw back while a beginUpdate is still
        // open.
        TitleBar bar = ui.getTitleBar();
        if (bar != null)
            bar.setTitle(title, true);
    }

    public void setVisible(boolean visible)
    {
        // The root is null until the window manager has built it, so visibility calls before then
        // do nothing.
        Container root = WindowManager.getInstance().getRootContainer();
        if (root != null)
            root.setVisible(visible);
    }

    public void show()
    {
        setVisible(true);
    }

    public void hide()
    {
        setVisible(false);
    }

    public void dispose()
    {
        // Only hides the root; nothing is released, so a later show brings the same windows back.
        hide();
    }

    public void refresh()
    {
        ui.refresh();
    }

    /** The timing values are not used: the window is added at once. */
    public void addWindow(KWindow window, long time)
    {
        WindowManager.getInstance().addWindow(window);
    }

    public void insertWindow(KWindow window, long start, long end)
    {
        // Like addWindow, this ignores start and end, so the window goes where addWindow puts it.
        WindowManager.getInstance().addWindow(window);
    }

    public void removeWindow(KWindow window)
    {
        WindowManager.getInstance().removeWindow(window);
    }

    public void activateWindow(KWindow window)
    {
        WindowManager.getInstance().showWindow(window);
    }

    public void setMessage(String message, boolean enabled)
    {
        StatusDisplay status = ui.getStatusDisplay();
        if (status == null)
            return;
        // Hiding leaves the stored message in place; a later setVisible(true) on the display shows
        // it again.
        if (enabled)
            status.showMessage(message);
        else
            status.setVisible(false);
    }

    public void setStatus(String status)
    {
        // Only stores the text; it is not drawn until the status display is next made visible.
        StatusDisplay display = ui.getStatusDisplay();
        if (display != null)
            display.setMessage(status);
    }

    public int getWindowCount()
    {
        Container root = WindowManager.getInstance().getRootContainer();
        // Counts the root's direct children, so with no root the count is 0.
        return root == null ? 0 : root.getComponentCount();
    }

    public Font getDefaultFont()
    {
        Container root = WindowManager.getInstance().getRootContainer();
        return root == null ? null : root.getFont();
    }
}
