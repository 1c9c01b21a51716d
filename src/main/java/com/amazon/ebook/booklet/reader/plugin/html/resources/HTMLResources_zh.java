/*
 * Supplies Chinese on/off menu labels for animation, fit-to-screen and page refresh.
 */
package com.amazon.ebook.booklet.reader.plugin.html.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class HTMLResources_zh extends KindleResourceBundle {

	public HTMLResources_zh() {
		CONTENTS_DEFAULT = (new Object[][] { 
			{"animate.action.on", "开启动画效果"},
			{"animate.action.off", "关闭动画效果"},
			{"crop.margin.on", "开启适应屏幕"},
			{"crop.margin.off", "关闭适应屏幕"},
			{"page.refresh.on", "开启页面刷新"},
			{"page.refresh.off", "关闭页面刷新"}
		});
		// The size-named tables stay empty; all six labels live in the default table.
		CONTENTS_600x800_167 = new Object[0][];
		CONTENTS_758x1024_212 = new Object[0][];
		CONTENTS_1072x1448_300 = new Object[0][];
	}
}
