/*
 * Shows a book's formatted reading time with an optional page count beside it. The factory reads a
 * required time data object and an optional page data object, both named in the widget definition,
 * and returns null only when the time data is missing. createComponent formats the page count from
 * a resource pattern and builds both a compact accessible label and a spoken label from the two
 * strings.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.ui.widget;

import com.amazon.ebook.booklet.reader.plugin.ea.metrics.readingstreams.ReadingStreamsDisplayedWidgetsHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.parsing.JsonUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.StretchyLabel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.RowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.WidgetBase;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.LayoutResolver;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.Component;

import org.json.simple.JSONObject;

public class TimeToReadWidget extends WidgetBase
{
    //
    // Constants
    //

    private static final Log LOG = Log.getLogger("TimeToReadWidget");


    //
    // Static Factories
    //

    /**
     * Create a widget from a widget definition.
     */
    public static TimeToReadWidget create(LayoutResolver resolver, JSONObject rootJson, String widgetType, String refTagPrefix, JSONObject widgetDef)
    {

        // Page data is optional: when it is missing the page count stays null and the page label
        // is empty.
        JSONObject pageData = (JSONObject)resolver.dataObjects.get((String)widgetDef.get("pageDataKey"));
        Integer nPages = pageData ==  null ?  null : JsonUtil.getInteger(pageData, "pagesInBook");

        JSONObject timeData = (JSONObject)resolver.dataObjects.get((String)widgetDef.get("timeDataKey"));      
        // Only the time data is required; without it the factory returns null.
        if (timeData == null)
        {
            LOG.warning("Reading Time Data missing; widget is invalid.");
            return null;
        }
        JSONObject jsonTime = (JSONObject)timeData.get("formattedTime");
        String formattedTime = resolver.textResolver.resolveString(jsonTime);

        return new TimeToReadWidget(resolver.context, widgetType, refTagPrefix, formattedTime, nPages);
    } 


    //
    // Instance Variables
    //

    private final String formattedTime;
    private final Integer pageCount;


    //
    // Constructor
    //

    public TimeToReadWidget(Context context, String type, String refTagPrefix, String formattedTime, Integer pageCount)
    {
        // The title is always empty, so this widget has no header row.
        super(context, type, refTagPrefix, "");
        this.formattedTime = formattedTime;
        this.pageCount = pageCount;
    }


    //
    // Override Methods
    //

    @Override
    protected Component createComponent()
    {
        ResourceLoader resources = getContext().getResourceLoader();
        String formattedPageCount = "";
        // The timetoread.pages pattern takes the count as its single argument; with no count the
        // text stays empty.
        if (pageCount != null)
            formattedPageCount = MessageFormat.format(resources.getString("timetoread.pages"), new Object[]{pageCount});

        RowItem container = new RowItem(resources);
        StretchyLabel date = new StretchyLabel(formattedTime);
        StretchyLabel pageCountLabel = new StretchyLabel(formattedPageCount);

        date.setFont(ResourceLoader.getFont("font.dialog.plain.eight"));
        pageCountLabel.setFont(ResourceLoader.getFont("font.dialog.plain.seven"));
        // The time label may stretch while the page count keeps its natural width.
        pageCountLabel.setStretchable(false);

        container.add(date);
        container.add(pageCountLabel);
        container.resetHeight();
        container.setTopHighlight(false);
        container.setBottomHighlight(true);
        container.setWidgetName("time.to.read.widget");
        // For example, time T and page text P give T_P, and with no page text just T.
        container.setAccessibleLabel(formattedTime + (StringUtil.isNullOrEmpty(formattedPageCount) ? "" : "_" + formattedPageCount));

        String ariaData = formattedTime;
        // With a page count, the spoken label fills the timetoread.speech pattern with the time
        // and the page text; otherwise it is just the time.
        if (!StringUtil.isNullOrEmpty(formattedPageCount)) 
            ariaData = MessageFormat.format(resources.getString("timetoread.speech"), new Object[]{formattedTime, formattedPageCount});

        AccessibleUtils.addAccessDataEntry(container, "accessible", Boolean.TRUE);
        AccessibleUtils.addAccessDataEntry(container, "aria-label", ariaData);
        AccessibleUtils.addAccessDataEntry(container, "parent", getUserData());

        return container;
    }

    @Override
    protected void onComponentCreated() {
        ReadingStreamsDisplayedWidgetsHelper.recordDisplayed("DisplayedTimeToReadWidget", this);
    }
}
