/*
 * Shows a block of text that may be cut to a set number of lines, and opens the full text when
 * tapped. createWidget rejects configs with no "dataKey", no data, or no text and no fallback
 * text, and it turns a missing or negative "initialLines" into no limit. createComponent prefers
 * the main text over the fallback and wraps it into a ListRowItem panel under that line limit. If
 * the text did not fit, a tap hands the full text and the widget title to the context. Otherwise
 * the row's arrow is hidden.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.ui.widget;

import com.amazon.ebook.booklet.reader.plugin.ea.metrics.readingstreams.ReadingStreamsDisplayedWidgetsHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.parsing.JsonUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.ListRowItem;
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
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.json.simple.JSONObject;

public class ExpandableTextWidget extends WidgetBase{
    private static final Log LOG = Log.getLogger("ExpandableTextWidget");
    /**
     * Passed as the line limit when no usable "initialLines" is configured, so the whole text is
     * wrapped.
     */
    private static final int NO_LINE_LIMIT = Integer.MAX_VALUE;
    private final DynamicTextData textData;
    /**
     * Never negative when built by createWidget: a missing value or -2 becomes NO_LINE_LIMIT,
     * while 0 and 3 are kept as they are.
     */
    private int initialLines;

    public static ExpandableTextWidget createWidget(LayoutResolver resolver,
        JSONObject substitutions, String appName, String parentDataKey, JSONObject widgetConfig) {

        String dataKey = (String)widgetConfig.get("dataKey");
        // A null or empty key makes the widget invalid before the data map is consulted.
        if (StringUtils.isNullOrEmpty(dataKey)) {
            LOG.warning("Expandable Text Widget could not find its text data key; widget is invalid.");
            return null;
        }

        JSONObject jsonData = (JSONObject)resolver.dataMap.get(dataKey);

        if (jsonData == null) {
            LOG.warning("Expandable Text Widget's text data was missing; widget is invalid.");
            return null;
        }

        DynamicTextData textData = new DynamicTextData(jsonData, resolver.stringResolver);
        // Null when the config has no "initialLines" entry.
        Integer initialLinesNum = JsonUtil.getInteger(widgetConfig, "initialLines");
        int initialLines;
        if (initialLinesNum == null) {
            initialLines = NO_LINE_LIMIT;
        } else {
            initialLines = initialLinesNum;
            // Any negative count, for example -1, means the same as no limit.
            if (initialLines < 0) {
                initialLines = NO_LINE_LIMIT;
            }
        }
        // Only rejected when both strings are empty, so for widgets made by createWidget,
        // createComponent always has some text to show.
        if (StringUtils.isNullOrEmpty(textData.getText()) && StringUtils.isNullOrEmpty(textData.getFallbackText())) {
            LOG.warning("Expandable Text Widget " + appName +"'s data was empty; widget is invalid.");
            return null;
        }
        String title = "";
        JSONObject strings = (JSONObject)substitutions.get("strings");
        if (strings != null) {
            JSONObject titleData = (JSONObject) strings.get("title");
            title = resolver.stringResolver.resolveString(titleData);
        }

        return new ExpandableTextWidget(resolver.context, appName, parentDataKey, title, textData, initialLines);
    }

    public ExpandableTextWidget(Context context, String appName, String parentDataKey, String title,
        DynamicTextData textData, int initialLines) {
        super(context, appName, parentDataKey, title);
        this.textData = textData;
        this.initialLines = initialLines;
    }

    @Override
    protected Component createComponent() {
        ResourceLoader loader = getContext().getResourceLoader();

        Font bodyFont = ResourceLoader.getFont("font.dialog.plain.eight");
        String textString;
        // Falls back only when the main text is null or empty.
        if (!StringUtils.isNullOrEmpty(textData.getText())) {
            textString = textData.getText();
        } else {
            textString = textData.getFallbackText();
        }
        LOG.info("text=" + textString);
        // Title and subtitle are left empty because the body text is wrapped straight into the
        // row's panel below.
        final ListRowItem listItem = new ListRowItem(loader, "", "", getIndex());
        listItem.resetHeight();
        listItem.setTopHighlight(false);
        listItem.setWidgetName("expandable.text.widget");
        listItem.setAccessibleLabel(textString);

        // Text that does not fit in the initial lines opens in full when tapped
        if (!UiUtil.addWrappedTextLimited(listItem.getPanel(), textString, bodyFont,
            listItem.getContentWidth(), initialLines, false)) {
            listItem.bindAction(new AbstractAction() {
                @Override
                public void actionPerformed(final ActionEvent e) {
                    // Passes the whole text, not the truncated lines, together with the widget's
                    // title.
                    getContext().performAction(textString, getTitle());
                }
            }, "tap", true, true);
        } else {
            // With all the text visible there is nothing more to open, so no tap action is bound
            // and the arrow is hidden.
            listItem.setArrowVisible(false);
        }
        AccessibleUtils.addAccessDataEntry(listItem, "parent", getUserData());
        return listItem;
    }

    @Override
    protected void onComponentCreated() {
        // Records the display under the same name used for the row's logging.
        ReadingStreamsDisplayedWidgetsHelper.recordDisplayedWidget("ExpandableTextWidget", this);
    }
    
}
