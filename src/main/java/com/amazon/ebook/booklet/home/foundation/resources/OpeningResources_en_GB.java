package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * {@code OpeningResources_en_GB} includes opening view
 * properties.
 */
public class OpeningResources_en_GB extends ListResourceBundle
{
    /**
     * The shared MessageFormat instance is not thread-safe, so concurrent format calls on it need
     * external synchronisation.
     */
    static final Object[][] CONTENTS = new Object[][] {
            {"opening.str.1", "Now downloading the selected item..."},
            {"opening.str.2", "When downloading is complete, the item will " +
                    "appear in Home, or, if you choose to stay on this page, " +
                    "the item will open automatically."},

            // Message pattern format that has 2 message parameters
            // e.g., "{0}\n{1}"
            {"opening.message.format", "{0}\n{1}"},
            {"opening.message.message.format", new MessageFormat("{0}\n{1}")},

            // 100 pixels margin between the widget and each side of the screen
            {"opening.side.margin", new Integer(100)},

            // 24 pixels between each lines
            {"opening.line.margin", new Integer(24)},

            // Font configuration
            {"opening.font", FontProvider.getInstance().getFont(789)},

            // Sound configuration
            {"opening.view.sound", "When downloading is complete, the " +
                    "item will appear in Home, or, if you choose to " +
                    "stay on this page, the item will open automatically."},
            {"opening.view.sound.latency", new Integer(1000)},

            // font color for all text items other than dotted lines
            {"opening.view.font.draw.color", Colors.f},

    };

    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
