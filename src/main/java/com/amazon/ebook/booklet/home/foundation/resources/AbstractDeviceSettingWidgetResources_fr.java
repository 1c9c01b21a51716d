package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * French layout bundle for the device setting widget. Fonts come from FontProvider when the class loads, so
 * they are fixed for the bundle's lifetime.
 */
public class AbstractDeviceSettingWidgetResources_fr extends ListResourceBundle {
    static final Object[][] contents = {

                                    {"abstract.device.setting.widget.height", new Integer(80)}, 
                                    {"abstract.device.setting.widget.x.margin", new Integer(60)}, 
                                    {"abstract.device.setting.widget.label.font", FontProvider.getInstance().getFontWithFlags(279, true, false)}, 
                                    {"abstract.device.setting.widget.label.baseline", new Integer(34)},
                                    {"abstract.device.setting.widget.sublabel.font", FontProvider.getInstance().getFont(18)}
                };

    /**
     * ListResourceBundle reads this array once and indexes it, so later edits to the array are not
     * seen.
     */
    public Object[][] getContents () {
        return contents;
    }
}
