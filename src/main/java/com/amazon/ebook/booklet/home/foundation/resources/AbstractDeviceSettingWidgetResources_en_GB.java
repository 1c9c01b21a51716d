package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * English (United Kingdom) resources for a device setting widget: its height, horizontal margin,
 * label and sublabel fonts, and label baseline. The font values come from the framework font
 * factory when this class is loaded, so the bundle holds the objects it returned then, not a fresh
 * font per lookup.
 */
public class AbstractDeviceSettingWidgetResources_en_GB extends ListResourceBundle
{
    /**
     * Used to represent the widget height.
     */
    public static final String HEIGHT = "abstract.device.setting.widget.height";

    /**
     * Used to represent the widget x margin.
     */
    public static final String X_MARGIN = "abstract.device.setting.widget.x.margin";

    /**
     * Used to represent the widget label font.
     */
    public static final String LABEL_FONT = "abstract.device.setting.widget.label.font";

    /**
     * Used to represent the widget label baseline.
     */
    public static final String LABEL_BASELINE =
        "abstract.device.setting.widget.label.baseline";

    /**
     * Used to represent the widget sublabel font.
     */
    public static final String SUBLABEL_FONT =
        "abstract.device.setting.widget.sublabel.font";

    /**
     * The contents are represented by the resource names and their constants.
     */
    static final Object[][] contents =
    {
        { HEIGHT, new Integer(80) },
        { X_MARGIN, new Integer(60) },
        {
            LABEL_FONT,
            FontProvider.getInstance().getFontWithFlags(279, true, false)
        },
        { LABEL_BASELINE, new Integer(34) },
        {
            SUBLABEL_FONT,
            FontProvider.getInstance().getFont(18)
        }
    };

    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, so a caller that writes into it changes the
        // values every later lookup of this bundle sees.
        return contents;
    }
}
