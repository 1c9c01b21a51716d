package com.amazon.ebook.booklet.reader.plugin.sa.ui.widget;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.WidgetBase;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.LayoutResolver;

import java.awt.Component;

import org.json.simple.JSONObject;

public class AuthorTextListWidget extends WidgetBase
{
    private AuthorTextListWidget(Context context, String name, String refTag, String caption)
    {
        super(context, name, refTag, caption);
    }

    /**
     * Factory method; creates no widget.
     *
     * @param layoutResolver layout resolver
     * @param widgetJson the widget's JSON structure
     * @param widgetName name of this widget
     * @param widgetRefTag reftag of this widget
     *
     * @return always null
     */
    public static AuthorBioListWidget create(LayoutResolver layoutResolver, JSONObject widgetJson, String widgetName, String widgetRefTag)
    {
        // This factory never builds a widget, so callers must be able to handle a null result.
        return null;
    }


    @Override
    protected Component createComponent()
    {
        // No component is ever produced for this widget.
        return null;
    }
}
