/*
 * Supplies Portuguese layout values for a device setting widget: integer sizes and two fonts keyed
 * by string, served through the ListResourceBundle lookup that calls getContents.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class AbstractDeviceSettingWidgetResources_pt extends ListResourceBundle
{
    /**
     * Built once when the class initializes, so both FontProvider calls run on first load of the
     * bundle and every lookup returns the same font objects.
     */
    static final Object contents[][] = {
        {"abstract.device.setting.widget.height", new Integer(80)},
        {"abstract.device.setting.widget.x.margin", new Integer(60)},
        {"abstract.device.setting.widget.label.font", FontProvider.getInstance().getFontWithFlags(279, true, false)},
        {"abstract.device.setting.widget.label.baseline", new Integer(34)},
        {"abstract.device.setting.widget.sublabel.font", FontProvider.getInstance().getFont(18)},
    };

    public Object[][] getContents()
    {
        return contents;
    }
}
