/*
 * Shows one block of wrapped text, optionally followed by a second block, built from a dynamic
 * text data object named in the widget definition. The factory returns null when the definition
 * lacks a data key or the key resolves to nothing. createComponent wraps each non-empty string to
 * the available width and joins both into one accessible label.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.ui.widget;

import com.amazon.ebook.booklet.reader.plugin.ea.metrics.readingstreams.ReadingStreamsDisplayedWidgetsHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.RowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.UiUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.WidgetBase;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.LayoutResolver;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.def.data.DynamicTextData;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.BoxLayout;

import org.json.simple.JSONObject;

public class SimpleTextWidget extends WidgetBase
{
    //
    // Constants
    //

    private static final Log LOG = Log.getLogger("SimpleTextWidget");


    //
    // Static Factories
    //

    /**
     * Create a widget from a widget definition.
     */
    public static SimpleTextWidget create(LayoutResolver resolver, JSONObject rootJson, String widgetType, String refTagPrefix, JSONObject widgetDef)
    {
        String dataKey  = (String)widgetDef.get("dataKey");
        // Both checks return null instead of a widget, so callers must skip a missing widget.
        if (StringUtils.isNullOrEmpty(dataKey))
        {
            LOG.warning("Simple Text Widget could not find its text data; widget is invalid.");
            return null;
        }
        JSONObject dataObject = (JSONObject)resolver.dataObjects.get(dataKey);
        if (dataObject == null)
        {
            LOG.warning("Simple Text Widget's text data was missing; widget is invalid.");
            return null;
        }
        DynamicTextData textData = new DynamicTextData(dataObject, resolver.textResolver);

        String title = "";
        JSONObject strings  = (JSONObject)rootJson.get("strings");
        if (strings != null)
        {
            title = resolver.textResolver.resolveString((JSONObject)strings.get("title"));
        }

        return new SimpleTextWidget(resolver.context, widgetType, refTagPrefix, title, textData);
    }


    //
    // Instance Variables
    //

    private final DynamicTextData textData;


    //
    // Constructor
    //

    public SimpleTextWidget(Context context, String type, String refTagPrefix, String title, DynamicTextData textData)
    {
        super(context, type, refTagPrefix, title);
        this.textData = textData;
    }


    //
    // Override Methods
    //

    @Override
    protected Component createComponent()
    {
        ResourceLoader resources = getContext().getResourceLoader();

        int lessInsetSize = ResourceLoader.getInt("widgets.inset.less");

        RowItem container = new RowItem(resources);
        container.setWidgetName("simple.text.widget");
        container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));
        container.resetHeight();
        container.setTopHighlight(false);
        container.setBottomHighlight(true);

        Insets iInsets = container.getInsets();
        // The wrapping width is getIndex() less the container's left and right insets, so wrapped
        // lines stay inside the border.
        int maxWidth = getIndex() - iInsets.left - iInsets.right;

        Font font = ResourceLoader.getFont("font.dialog.plain.eight");

        // Either string may be empty; an empty one adds no component.
        if (!StringUtils.isNullOrEmpty(textData.getText()))
        {
            UiUtil.addWrappedText(container, textData.getText(), font, maxWidth);
        }
        if (!StringUtils.isNullOrEmpty(textData.getSubText()))
        {
            // The spacer comes only with sub text, so a single block has no trailing gap; it is
            // still added when the main text is empty.
            container.add(Box.createVerticalStrut(lessInsetSize));

            UiUtil.addWrappedText(container, textData.getSubText(), font, maxWidth);
        }

        container.setWidgetName("simple.text.widget");
        // For example, text A with sub text B gives the label A_B, and with no sub text just A.
        container.setAccessibleLabel(textData.getText() + (StringUtils.isNullOrEmpty(textData.getSubText()) ? "" : "_" + textData.getSubText()));
        AccessibleUtils.addAccessDataEntry(container, "accessible", Boolean.TRUE);
        AccessibleUtils.addAccessDataEntry(container, "parent", getUserData());

        return container;
    }

    @Override
    protected void onComponentCreated() {
        // Only a displayed event is recorded, since this widget binds no tap actions.
        ReadingStreamsDisplayedWidgetsHelper.recordDisplayed("DisplayedSimpleTextWidget", this);
    }
}
