package com.amazon.ebook.framework.service.media;

import com.amazon.ebook.framework.gui.foundation.AccessibleMenu;
import com.amazon.ebook.framework.gui.foundation.AccessibleTitle;
import com.amazon.ebook.framework.gui.foundation.SpeechItem;

import java.util.ResourceBundle;

/**
 * Lets menus tell the screen reader their titles: the registered menu's titles are spoken by the
 * accessibility services when they are on.
 */
public final class AccessibilityService
{
    private static final AccessibilityService instance = new AccessibilityService();

    private AccessibilityService()
    {
    }

    public static AccessibilityService getInstance()
    {
        return instance;
    }

    /** The spoken title under key + ".spoken" in the resources. */
    public static AccessibleTitle createTitle(ResourceBundle resources, String key)
    {
        // ResourceBundle throws MissingResourceException when the key + ".spoken" entry is absent.
        return new AccessibleTitle(resources.getString(key + ".spoken"));
    }

    /** Makes the menu the one on screen; announce speaks its titles now. */
    public void register(AccessibleMenu menu, boolean announce)
    {
        AccessibilityServices services = AccessibilityServices.getInstance();
        // Each guard ends the call quietly. Without announce, with no menu, with no installed
        // service or with feedback off, nothing is spoken.
        if (!announce || menu == null || services == null || !services.isEnabled())
            return;
        AccessibleTitle[] titles = menu.getMenuTitles();
        // A menu with null titles speaks nothing. Each title becomes its own speech item, queued
        // in menu order.
        for (int i = 0; titles != null && i < titles.length; i++)
        {
            services.speakItem(new SpeechItem(titles[i].getText()));
        }
    }
}
