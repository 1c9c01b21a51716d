package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * This localization class encapsulates the various name, value resources 
 * of the AbstractDeviceSettingWidget.
 */
public class AbstractDeviceSettingWidgetResources_de extends ListResourceBundle {

    /**
     * Firm getter accessor for the list-like resource bundle.
     * 
     * @return the key/value pairs of the parent resource list bundle
     */
    public Object[][] getContents() { return contents; }
    
    /**
     * Both font lookups run once, when the class initializes, not on each lookup. No entry may be
     * null: ListResourceBundle throws NullPointerException when it first loads this table.
     */
    final static Object[][] contents = {
    
        { "abstract.device.setting.widget.height",         new Integer(80) },
        { "abstract.device.setting.widget.x.margin",       new Integer(60) },
        { "abstract.device.setting.widget.label.font",     FontProvider.getInstance().getFontWithFlags(279, true, false) },
        { "abstract.device.setting.widget.label.baseline", new Integer(34) },
        { "abstract.device.setting.widget.sublabel.font",  FontProvider.getInstance().getFont(18) }
        
    };

}
