/*
 * Supplies the reader plugin's dialog and Go To resources as key/value tables. There is one
 * default table of window bounds, strings, fonts and flags, and two tables, CONTENTS_DPI_167 and
 * CONTENTS_DPI_212, that hold the same five panel-size and border keys at two scales. The
 * constructor fills all three fields inherited from KindleResourceBundle, which decides how they
 * are looked up. The four borders below are static, so every instance shares the same EmptyBorder
 * objects.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontManager;

import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.border.EmptyBorder;

public class DialogResources extends KindleResourceBundle
{

    /**
     * EmptyBorder takes top, left, bottom and right insets; this gives 10 pixels on every side for
     * the smaller panel table.
     */
    private static final EmptyBorder PANEL_BORDER = new EmptyBorder( 10, 10, 10, 10 );
    /**
     * The label inset is 4 above and below and 6 on the left, with nothing on the right.
     */
    private static final EmptyBorder LABEL_BORDER = new EmptyBorder( 4, 6, 4, 0);

    /**
     * The larger table's panel border is 13 on each side, against 10 in the smaller table.
     */
    private static final EmptyBorder LARGE_PANEL_BORDER = new EmptyBorder( 13, 13, 13, 13 );
    /**
     * The larger table's label border is 5, 8, 5, 0 against 4, 6, 4, 0, again with no right inset.
     */
    private static final EmptyBorder LARGE_LABEL_BORDER = new EmptyBorder( 5, 8, 5, 0);

    public DialogResources()
    {
        // Rectangles here carry only width and height, with x and y at 0. The keyboard variants
        // keep the full width but are shorter: portrait 216 by 319 drops to 216 by 172. The font
        // entry calls FontManager each time an instance is built. The three page-and-location
        // labels use {1} and {2} for the location range in every variant, and pageempty_location
        // simply skips {0}, so the same argument positions serve all three.
        this.CONTENTS_DEFAULT = (new Object[][] {
            /**
             * Default dimensions for full dialog
             */
            { "WindowedDialog.dialog.portrait.bounds", new Rectangle( 0, 0, 216, 319 ) },
            { "WindowedDialog.dialog.landscape.bounds", new Rectangle( 0, 0, 328, 216 ) },
            { "WindowedDialog.dialog.portrait.keyboard.bounds", new Rectangle( 0, 0, 216, 172 ) },
            { "WindowedDialog.dialog.landscape.keyboard.bounds", new Rectangle( 0, 0, 328, 129 ) },

            /**
             * Default dimensions for mini-dialogs
             */
            { "WindowedDialog.minidialog.portrait.bounds", new Rectangle( 0, 0, 216, 157 ) },
            { "WindowedDialog.minidialog.landscape.bounds", new Rectangle( 0, 0, 216, 157 ) },
            /**
             * Resources for component to display when the device is not registered.
             */
            { "ACXNotRegisteredComponent.text", "Your Kindle must be registered to use this feature. Please register and try again." },
            { "ACXNotRegisteredComponent.font.name.dnt", "Helvetica Neue" },
            { "ACXNotRegisteredComponent.title.font.size", new Integer ( 12 ) },
            { "ACXNotRegisteredComponent.text.font.size", new Integer ( 9 ) },
            { "ACXNotRegisteredComponent.component.border", new EmptyBorder( 15, 22, 0, 22 ) },
            { "ACXNotRegisteredComponent.component.spacing", new Integer (4) },

            /**
             * Resources for registration prompt dialog.
             */
            { "AcxRegistrationPromptDialog.title", "Register?" },
            { "AcxRegistrationPromptDialog.message", "Your device must be registered to use this feature. Do you want to register now?" },
            { "AcxRegistrationPromptDialog.button.cancel", "Cancel" },
            { "AcxRegistrationPromptDialog.button.ok", "OK" },

            /**
             * "Go To" Dialog Box Resources
             */
            { "goto.dialog.title", "Go To" },
            { "goto.dialog.toc.title", "Table of Contents" },

            /**
             * Menu Item Text
             */
            { "goto.menu.text", "Go to..." }, // use for normal book (no toc)
            { "goto.menu.toc.text", "Table of Contents..." },

            /**
             * Menu Button Text
             */
            { "goto.menu.button.text", "Go To" },
            { "goto.menu.label.font", FontManager.getInstance().getFont("Serif", Font.BOLD, 8) },

            /**
             * Menu Actions
             */
            { "goto.menu.action.cover", "Cover" },
            { "goto.menu.action.beginning", "Beginning" },
            { "goto.menu.action.toc", "Table of Contents" },
            { "goto.menu.action.ending", "End" },

            /** "Go To Page or Location" Dialog Box Resources */
            { "goto.menu.action.input.title", "Go to Page or Location" },
            { "goto.menu.action.input", "Page or Location" },

            /**
             * Button text
             */
            { "goto.menu.action.button.same_width", Boolean.TRUE },
            { "goto.menu.action.page", "Page" },
            { "goto.menu.action.location", "Location" },
            { "goto.menu.action.cancel", "Cancel" },

            /**
             * Go To page and location range
             */
            { "goto.menu.input.label.pagerange_location", "Enter a page ({0}) or location ({1} - {2})" },
            { "goto.menu.input.label.pagemax_location", "Enter a page (1 - {0}) or location ({1} - {2})" },
            { "goto.menu.input.label.pageempty_location", "Enter a page or location ({1} - {2})" },

            /**
             * Go To page-only and location-only labels
             */

            { "goto.menu.input.label.pagerange", "Enter a page ({0})" },
            { "goto.menu.input.label.pagemax", "Enter a page (1 - {0})" },
            { "goto.menu.input.label.pageempty", "Enter a page" },

            { "goto.menu.input.label.location", "Enter a location ({0} - {1})" } });

        // Holds the same five keys as CONTENTS_DPI_212 with smaller values, such as a 360 by 460
        // panel and the 10-pixel borders.
        this.CONTENTS_DPI_167 = new Object[][] {
            /**
             * Guide, TOC dialog box resources
             */
            { "goto.menu.panel.size", new Rectangle( 0, 0, 360, 460 ) },
            { "goto.menu.panel.guide.size", new Rectangle( 0, 0, 480, 550 ) },
            { "goto.menu.panel.border", PANEL_BORDER },
            { "goto.menu.label.border", LABEL_BORDER },

            {"goto.menu.input.panel.size", new Rectangle( 0, 0, 520, 280 ) }
        };

        // Each size here is larger than its CONTENTS_DPI_167 twin: 460 by 580 against 360 by 460
        // for the panel, and 660 by 360 against 520 by 280 for the input panel.
        this.CONTENTS_DPI_212 = new Object[][] {
            /**
             * Guide, TOC dialog box resources
             */
            { "goto.menu.panel.size", new Rectangle( 0, 0, 460, 580 ) },
            { "goto.menu.panel.guide.size", new Rectangle( 0, 0, 600, 700 ) },
            { "goto.menu.panel.border", LARGE_PANEL_BORDER },
            { "goto.menu.label.border", LARGE_LABEL_BORDER },

            { "goto.menu.input.panel.size", new Rectangle( 0, 0, 660, 360 ) }
        };
    }
}
