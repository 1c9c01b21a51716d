package com.amazon.ebook.booklet.reader.plugin.sa.ui.widget;

import com.amazon.ebook.booklet.reader.plugin.ea.metrics.readingstreams.ReadingStreamsDisplayedWidgetsHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.parsing.JsonUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.TextRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.WidgetBase;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.LayoutResolver;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.Component;

import org.json.simple.JSONObject;

/**
 * A widget that displays the position of the current book in a series e.g 1 of 20 in Series Name From JSON.
 */
public class PositionInSeriesWidget extends WidgetBase {

    private static final Log LOG = Log.getLogger("PositionInSeriesWidget");

    private static final String SERIES_NAME_TOKEN = "%{seriesName}"; // Replaced by the series name.
    private static final String TOTAL_TOKEN = "%{total}"; // Replaced by the total number of books in the series.
    private static final String POSITION_TOKEN = "%{position}"; // Replaced by the position of the book in the series.

    private final String textTemplate;
    private final int position;
    private final int total;
    private final String seriesName;

    /**
     * Returns a widget created from the JSON layout.
     *
     * @param resolver    The widget resolver.
     * @param widgetJSON  The JSON layout for this particular widget.
     * @param widgetKey   The Key associated with the widget used for Reading Streams.
     * @param widgetName  A string representing the widget, used for testability and accessibility.
     * @param shelfData  A JSONObject representing the shelf data JSONObject.
     *
     * @return A PositionInSeriesWidget instance, or null if no series data was found.
     */
    public static PositionInSeriesWidget createFromLayout(LayoutResolver resolver,
                                                         JSONObject widgetJSON,
                                                         String widgetKey,
                                                         String widgetName,
                                                          JSONObject shelfData) {

        // Grab the strings.
        final JSONObject stringsJson = (JSONObject) widgetJSON.get("strings");

        // Extract the data that this widget is set to use.
        String seriesDataSidecarKey = (String) shelfData.get("seriesPositionDataKey");

        // Get the series data from the sidecarData
        JSONObject seriesData = (JSONObject) resolver.sidecarData.get(seriesDataSidecarKey);
        // Without series data there is nothing to show, so no widget is built. Callers must handle
        // a null return.
        if (seriesData == null) {
            LOG.warning("Position In Series Widget had shelf data key but found no data; Widget is invalid.");
            return null;
        }

        // These values are taken as they are, with no range check. A position above the total
        // would be shown unchanged.
        final String seriesName = (String)seriesData.get("seriesName");
        final int position = JsonUtil.getInteger(seriesData, "positionInSeries");
        final int total = JsonUtil.getInteger(seriesData, "totalInSeries");

        // Get the strings.
        String textTemplate = "";
        // When the layout has no "strings" object, both the template and the content description
        // stay empty, so the label is empty too.
        String contentDescription = "";
        if (stringsJson != null) {
            textTemplate = resolver.localizationHelper.getString((JSONObject) stringsJson.get("text"));
            contentDescription = resolver.localizationHelper.getString((JSONObject) stringsJson.get("title"));
        }

        // The localized "title" string becomes the content description that is passed to
        // WidgetBase.
        return new PositionInSeriesWidget(resolver.context, widgetKey, widgetName, contentDescription, textTemplate, position, total, seriesName);
    }

    /**
     * Constructor.
     *
     * @param context     The Context.
     * @param widgetKey   The Key associated with the widget used for Reading Streams.
     * @param widgetName  A string representing the widget, used for testability and accessibility.
     * @param contentDescription  A content description for the widget.
     * @param textTemplate      The template for the label used for the widget.
     * @param position          The position of the current item in the series.
     * @param total             The total number of items in the series.
     * @param seriesName        The name of the series.
     */
    public PositionInSeriesWidget(Context context, String widgetKey, String widgetName, String contentDescription, String textTemplate, int position, int total, String seriesName) {
        super(context, widgetKey, widgetName, contentDescription);
        this.textTemplate = textTemplate;
        this.position = position;
        this.total = total;
        this.seriesName = seriesName;
    }

    @Override
    protected Component createComponent() {
        final ResourceLoader resourceLoader = getContext().getResourceLoader();
        // Tokens are replaced in this order: position, then total, then series name. For example,
        // "%{position} of %{total} in %{seriesName}" with 3, 20 and "Dune" gives "3 of 20 in
        // Dune". The name is inserted last, so any token-like text inside the name is never
        // rewritten.
        final String label = StringUtil.replace(StringUtil.replace(StringUtil.replace(textTemplate, POSITION_TOKEN, Integer.toString(position)), TOTAL_TOKEN, Integer.toString(total)), SERIES_NAME_TOKEN, seriesName);
        final TextRowItem rowItem = new TextRowItem(resourceLoader, label, "", getIndex());
        rowItem.setTitleFont(ResourceLoader.getFont("font.dialog.plain.eight"));
        rowItem.setTitleBold(true);
        rowItem.setSingleLine();
        rowItem.setShowSubtitle(false);
        rowItem.setShowIcon(true);
        rowItem.setWidgetName("position.in.series.widget");

        // The same label is set as the accessible text, so the spoken text matches what is
        // displayed.
        ReaderAccessibilityUtils.setAccessibilityInfo(rowItem, Boolean.TRUE, null, label, null);
        // The "parent" entry ties the row item back to this widget's user data.
        AccessibleUtils.addAccessDataEntry(rowItem, "parent", this.getUserData());
        return rowItem;
    }

    @Override
    protected void onComponentCreated() {
        // Runs once the component exists and records the display under
        // "DisplayedPositionInSeriesWidget".
        ReadingStreamsDisplayedWidgetsHelper.recordWidgetDisplayed("DisplayedPositionInSeriesWidget", this);
    }
}
