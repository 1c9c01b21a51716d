package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * Labels and layout values for the Parental Controls settings screen.
 */
public class ParentalResources_en_GB extends ListResourceBundle
{

    /**
     * Header and text keys here have short generic names such as "header.text", so they differ
     * from other bundles' keys only by which bundle is loaded.
     */
    static final Object[][] CONTENTS = new Object[][] {
            // Parental Controls title string:
      {"header.text", "Parental Controls"},

      // Parental Controls description body text:
      {"desc.body.text", "When Parental Controls are enabled, Deregistration and Reset to Factory Defaults are disabled.\n\nWhen Kindle Store is locked, you can continue buying books on your computer and sending them to your Kindle."},

      // Parental Controls description cursor text:
      {"desc.cursor.text", ""},

      // Cursor text for setting a value
      {"cursor.set", "set"},

      // Parental Controls body text:
      {"body.text", "Specify restrictions on your Kindle."},
      {"body.text.disabled", "This Kindle is a managed device. Parental Controls are blocked."},

      // Parental Controls toggle widget headers
      {"widget.browser.header", "Web Browser"},
      {"widget.store.header", "Kindle Store"},
      {"widget.archive.header", "Archived Items"},

      // Parental Controls toggle widget bodies
      {"widget.browser.body", "Access to Experimental Web Browser"},
      {"widget.store.body", "Access to Kindle Store"},
      {"widget.archive.body", "Access to Archived Items"},

      // Toggle widget cursor text
      {"widget.cursor.on", "turn on"},
      {"widget.cursor.off", "turn off"},

      // Password set body text:
      {"password.body.text", "Set Parental Controls Password"},

      // Submit body text:
      {"submit.body.text", "Select Save to change Parental Controls and restart your Kindle"},

      // Submit header text:
      {"submit.header.text", "Parental Controls have changed:"},

      // Submit cursor text:
      {"submit.button.submit.text", "save"},

      // Maximum number of lines for the description in each setting widget
      {"settings.widget.max.num.desc.lines", new Integer(8)},

      // Password overlay dialog dimensions
      {"parental.pwd.overlay.height", new Integer(250)},

      // Vertical spacing of each setting widget
      {"parental.widget.spacing", new Integer(60)},

    };

    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
