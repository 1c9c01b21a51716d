/*
 * Reports the preview window to UI tests. It reads visibility, position and size live from the
 * window manager on each call rather than storing them.
 */
package com.amazon.ebook.booklet.reader.impl.ui.uitest;

import com.amazon.ebook.booklet.reader.preview.PreviewWindowManager;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;

import java.util.HashMap;

public class PreviewWindowWidgetData extends ReaderUIWidgetData {

	private PreviewWindowManager windowManager;

	public PreviewWindowWidgetData(String widgetName, PreviewWindowManager windowManager) {
		super(widgetName);
		this.windowManager = windowManager;
	}

	public Boolean isWidgetVisible() {
		return windowManager.isVisible();
	}

	public Integer getWidgetXPosition() {
		return new Integer(windowManager.getBounds().x);
	}

	@Override
	public Integer getWidgetYPosition() {
		return new Integer(windowManager.getBounds().y);
	}

	public Integer getWidgetWidth() {
		return new Integer(windowManager.getBounds().width);
	}

	public Integer getWidgetHeight() {
		return new Integer(windowManager.getBounds().height);
	}

	@Override
	public HashMap getCustomData() {
		// Builds a fresh map on each call with the four coordinates from getVisibleBounds. These
		// are kept separate from the getBounds values that the getters above report.
		HashMap map = new HashMap();
		map.put("Preview.Window.Visible_Region.X", new Integer(windowManager.getVisibleBounds().x));
		map.put("Preview.Window.Visible_Region.Y", new Integer(windowManager.getVisibleBounds().y));
		map.put("Preview.Window.Visible_Region.Height", new Integer(windowManager.getVisibleBounds().height));
		map.put("Preview.Window.Visible_Region.Width", new Integer(windowManager.getVisibleBounds().width));
		return map;
	}
}
