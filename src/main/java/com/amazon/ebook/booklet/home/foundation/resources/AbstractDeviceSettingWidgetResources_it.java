/*
 * Italian layout values for a device-setting row widget: a height, a horizontal margin, a label
 * baseline, and label and sublabel fonts. They are looked up by key through ListResourceBundle.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class AbstractDeviceSettingWidgetResources_it extends ListResourceBundle {

	/**
	 * Both fonts are requested from FontProvider once, when the class initializes, and every
	 * lookup shares them.
	 */
	static final Object[][] CONTENTS = new Object[][] {
		{"abstract.device.setting.widget.height", new Integer(80)},
		{"abstract.device.setting.widget.x.margin", new Integer(60)},
		{"abstract.device.setting.widget.label.font", FontProvider.getInstance().getFontWithFlags(279, true, false)},
		{"abstract.device.setting.widget.label.baseline", new Integer(34)},
		{"abstract.device.setting.widget.sublabel.font", FontProvider.getInstance().getFont(18)}
	};

	@Override
	public Object[][] getContents() {
		return CONTENTS;
	}	
}
