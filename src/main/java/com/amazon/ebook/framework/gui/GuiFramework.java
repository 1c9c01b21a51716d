package com.amazon.ebook.framework.gui;

import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.gui.event.ValueListener;
import com.amazon.ebook.framework.gui.foundation.Alert;
import com.amazon.ebook.framework.gui.foundation.Menu;
import com.amazon.ebook.framework.gui.foundation.ViewMessage;

import java.awt.Container;

/**
 * The GUI services a booklet reaches without its context: the main window, overlays, the menu and
 * posted messages, all through the framework's UI manager.
 */
public class GuiFramework
{
    private static final GuiFramework INSTANCE = new GuiFramework();

    /**
     * Protected so DefaultScene can extend it.
     */
    protected GuiFramework()
    {
    }

    public static GuiFramework getInstance()
    {
        return INSTANCE;
    }

    private UiManager ui()
    {
        // Fetched on each call, so the UI manager current at the call is used.
        return UiManager.getInstance();
    }

    /** The window booklets draw in. */
    public Container getMainWindow()
    {
        // getMainWindow, getRootWindow and getRootComponent all give the same root window.
        return ui().getRootWindow();
    }

    public Container getRootWindow()
    {
        return ui().getRootWindow();
    }

    public Container getRootComponent()
    {
        return ui().getRootWindow();
    }

    public Container getDisplayComponent()
    {
        // Gives getWindow, not the root window.
        return ui().getWindow();
    }

    public boolean isOverlayShown()
    {
        return ui().isOverlayShowing();
    }

    public void dismissOverlay()
    {
        ui().dismissOverlay();
    }

    public boolean isSuspended()
    {
        return ui().isSuspended();
    }

    public void showMenu(Menu menu) throws BookletException
    {
        ui().showMenu(menu);
    }

    /** Shows the message; when the user answers it, its action is called with it. */
    public void post(final ViewMessage message)
    {
        // The chosen value is dropped; every value change of the alert calls message.answer.
        ui().showAlert(new Alert(message.getMessage(), new ValueListener() {
            public void onValueChanged(Object value)
            {
                message.answer();
            }
        }));
    }
}
