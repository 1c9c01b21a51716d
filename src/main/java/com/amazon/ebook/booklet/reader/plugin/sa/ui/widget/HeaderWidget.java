/*
 * Shows a featured-recommendation header: a localized title above a detail row bound to one
 * recommendation, with no image or rating and at most three description lines. create reads the
 * data key, share-button flag and ref-tag partial from params, looks up the recommendation in the
 * layout's data map, and returns null when either the data or the ref tag is missing. The
 * localized title travels as the widget's user data and is read back in createComponent as the
 * header text. onComponentCreated records the display after the component is built.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.ui.widget;

import com.amazon.ebook.booklet.reader.plugin.ea.metrics.readingstreams.ReadingStreamsDisplayedWidgetsHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.parsing.JsonUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.DetailItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.WidgetBase;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.LayoutResolver;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.def.data.FeaturedRecommendationData;
import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.i18n.text.BidiUtil;

import java.awt.Component;

import org.json.simple.JSONObject;

public class HeaderWidget extends WidgetBase
{
    private static final Log LOG = Log.getLogger("HeaderWidget");

    /**
     * This caps the description lines the detail item may use.
     */
    private static final int MAX_LINES = 3;

    private final FeaturedRecommendationData recommendation;
    /**
     * A reference to the context is kept here as well as in the base class; createComponent uses
     * it to find the book's text direction.
     */
    private final Context context;
    private final String refTag;
    private final boolean showShareButton;

    public static HeaderWidget create(LayoutResolver layout,
                                      JSONObject layoutStringsBlock,
                                      String widgetName,
                                      String name,
                                      JSONObject params)
    {
        String dataKey = (String) params.get("dataKey");
        // The share button defaults to hidden when params has no showShareButton entry.
        Boolean shbtn = JsonUtil.getBoolean(params, "showShareButton", false);
        JSONObject data = (JSONObject) layout.dataMap.get(dataKey);

        // A data key with no matching entry in the layout's data map makes the widget invalid, so
        // the factory returns null instead of building an empty header.
        if (data == null)
        {
            LOG.warning("Header Widget had featured recommendation data key but found no data; Widget is invalid.");
            return null;
        }

        final FeaturedRecommendationData rec = new FeaturedRecommendationData(data);
        final String refTagFeatureID = (String) params.get("refTagPartial");
        if (StringUtils.isEmpty(refTagFeatureID))
        {
            LOG.warning("Description Widget missing refTagFeatureIDPartial; widget is invalid.");
            return null;
        }

        // The title stays empty when the layout strings block has no strings object. In that case
        // the header text set in createComponent is the empty string.
        String title = "";
        JSONObject strings = (JSONObject) layoutStringsBlock.get("strings");
        if (strings != null)
        {
            // Only the title entry of the strings block is localized; any other entries are
            // ignored here.
            title = layout.localizer.localize((JSONObject) strings.get("title")); // NON-NLS
        }

        // The localized title is passed as userData, which is how createComponent gets it back
        // through getUserData.
        return new HeaderWidget(layout.context, widgetName, name, title, rec, shbtn, refTagFeatureID);
    }

    public HeaderWidget(final Context context,
                        String widgetName,
                        String name,
                        String userData,
                        FeaturedRecommendationData rec,
                        boolean showShareButton,
                        String refTag)
    {
        super(context, widgetName, name, userData);
        this.recommendation = rec;
        this.context = context;
        this.refTag = refTag;
        this.showShareButton = showShareButton;
    }

    @Override
    protected Component createComponent()
    {
        final Context ctx = getContext();
        final ResourceLoader loader = ctx.getResourceLoader();
        final DetailItem component = new DetailItem(loader, getIndex());
        component.setShowImage(false);
        component.setShowRating(false);
        component.setShowShareButton(showShareButton);
        component.setShowDescription(true);
        component.setMaxDescriptionLines(MAX_LINES);
        component.setDescriptionFont(ResourceLoader.getFont("font.dialog.plain.eight"));

        String userData = getUserData();
        component.setHeaderText(userData);
        
        // Direction defaults to left-to-right. The book's own direction is queried only when bidi
        // support is enabled.
        BidiUtil.Direction currentBookDir = BidiUtil.Direction.LTR;
        if(ReaderUtils.isBidiSupported())
        {
        	currentBookDir = ReaderBidiUtils.getBookDirection(context.getBook());
        }

        // The recommendation, ref tag, action source name and direction all go to the detail item,
        // which does the binding itself.
        component.bindRecommendation(this, recommendation, refTag,
                "AnyActionsHeaderWidget", currentBookDir);

        return component;
    }

    @Override
    protected void onComponentCreated()
    {
        ReadingStreamsDisplayedWidgetsHelper.recordDisplayed
                ("DisplayedHeaderWidget", this);
    }

}
