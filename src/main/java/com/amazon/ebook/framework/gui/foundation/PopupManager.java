package com.amazon.ebook.framework.gui.foundation;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the popup windows (keyboard, symbols) that live over every screen, and hides them together.
 */
public class PopupManager
{
    private static final PopupManager INSTANCE = new PopupManager();

    private final List popups = new ArrayList();

    private PopupManager()
    {
    }

    public static PopupManager getInstance()
    {
        return INSTANCE;
    }

    public synchronized void addPopup(KWindow popup)
    {
        // Duplicates are skipped, so a single removePopup always unregisters a popup.
        if (!popups.contains(popup))
            popups.add(popup);
    }

    public synchronized void removePopup(KWindow popup)
    {
        popups.remove(popup);
    }

    /** Hides every registered popup that is shown. */
    public synchronized void hidePopups()
    {
        for (int i = 0; i < popups.size(); i++) {
            KWindow popup = (KWindow) popups.get(i);
            // Only popups that are shown get setVisible(false); hidden ones are left alone.
            if (popup.isVisible())
                popup.setVisible(false);
        }
    }

    public void closePopups() { hidePopups(); }
    /** Hides the popups (false); popups show themselves, so true changes nothing. */
    public void setShowing(boolean showing) { if (!showing) { hidePopups(); } }

    /** True while a registered popup is shown. */
    public synchronized boolean isPopupShowing()
    {
        for (int i = 0; i < popups.size(); i++) {
            if (((KWindow) popups.get(i)).isVisible())
                return true;
        }
        return false;
    }

    /** Hides the shown popups; true when one was shown. */
    public synchronized boolean dismissPopup()
    {
        // Checked before hiding, because afterwards no popup is shown. The lock is reentrant, so
        // the nested calls keep holding it throughout.
        boolean shown = isPopupShowing();
        hidePopups();
        return shown;
    }
}
