/*
 * Holds the shared widget names, the name separator and the log message for widget info, and
 * builds widget data records from a component's current state.
 */
package com.amazon.ebook.bookwizard.util;

import com.amazon.ebook.bookwizard.widgetization.BookWizardUIWidgetData;
import com.amazon.ebook.util.log.LogMessage;

import java.awt.Component;

public class WidgetUtils {

	/**
	 * Joins a widget key to an index, as in "ratings_star_rating_widget.0" for the first star.
	 */
	public static final char SEPARATOR = '.';

	public static final String IMAGE_WIDGET_NAME = "image";

	public static final LogMessage WIDGET_INFO_LOG_MESSAGE = new LogMessage(
			"widget info", new String[] { "UIQueryWidgetName",
					"ParsedWidgetName" });

	public static final LogMessage WIDGET_NAME_LOG_MESSAGE = WIDGET_INFO_LOG_MESSAGE;

	public static final LogMessage WIDGET_INFO_LOG_FORMAT = WIDGET_INFO_LOG_MESSAGE;

	public static BookWizardUIWidgetData createWidgetData(String name, Object source, Component comp)
	{
		
		BookWizardUIWidgetData data = new BookWizardUIWidgetData(name, source);
		// With no component, the record carries only the name and the source.
		if(comp == null)
		{
			return data;
		}
		
		data.setWidgetEnabled(Boolean.valueOf(comp.isEnabled()));
		data.setWidgetVisible(Boolean.valueOf(comp.isVisible()));
		// These bounds are relative to the component's parent, not to the screen.
		data.setBounds(comp.getX(), comp.getY(), comp.getWidth(), comp.getHeight());
		// getLocationOnScreen throws IllegalComponentStateException when the component is not
		// showing, so the screen position is left unset in that case.
		if(comp.isShowing())
		{
			data.setWidgetXPosition(new Integer(comp.getLocationOnScreen().x));
			data.setWidgetYPosition(new Integer(comp.getLocationOnScreen().y));
		}
		
		return data;
	}
	
}
