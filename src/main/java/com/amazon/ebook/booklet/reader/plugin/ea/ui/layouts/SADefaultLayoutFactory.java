/*
 * Builds a fixed group layout for the current book when Goodreads is available, and returns null
 * otherwise. A header widget shows a featured-recommendation record filled from the book's
 * metadata. A shelving widget is either auto-shelving or mark-as-reading, depending on whether
 * auto-shelving is enabled. The header and the shelving widget each get their own content group.
 * Reader-settings and send-feedback widgets share a third group, passed to the GroupLayout
 * separately as its bottom buttons.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.layouts;

import com.amazon.ebook.booklet.reader.plugin.common.ui.controllers.GoodreadsShelfController;
import com.amazon.ebook.booklet.reader.plugin.ea.common.goodreads.GoodreadsShelfManager;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.WidgetBase;
import com.amazon.ebook.booklet.reader.plugin.ea.util.GoodreadsUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.util.UserPreferencesUtil;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.def.data.FeaturedRecommendationData;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.layout.GroupLayout;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.AutoShelvingWidget;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.HeaderWidget;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.MarkAsReadingWidget;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.ReaderSettingsWidget;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.SendFeedbackWidget;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.util.file.UserPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONObject;

public class SADefaultLayoutFactory
{
    private static final String groupNameKey = "d";

    private static final String groupLayoutId = "glf";

    private static final String markAsReadingWidgetId = "markAsReadingWidget";

    private static final String readerSettingsWidgetId = "readerSettings";

    private static final String userFeedbackWidgetId = "userFeedbackWidget";

    private static final String headerWidgetId = "headerWidget";

    private static final String markAsReadingWidgetType = "gmar";

    private static final String readerSettingsWidgetType = "rs";

    private static final String userFeedbackWidgetType = "ufb";

    private static final String headerWidgetType = "hdrw";

    private static final String headerWidgetSlotType = "hdrw";

    public SADefaultLayoutFactory()
    {
    }

    /**
     * Returns null without touching the context when isGoodreadsEnabled is false; callers must
     * handle that case.
     */
    public static Layout createFeaturedLayout(Context context)
    {
        if (!isGoodreadsEnabled())
        {
            return null;
        }
        BookMetadata metadata = context.getBook().getMetadata();
        // Only the ASIN, title and author come from the metadata; the remaining fields are empty
        // strings or null.
        FeaturedRecommendationData featuredRecommendationData = new FeaturedRecommendationData(metadata.getASIN(),
                metadata.getTitle(), "", "", metadata.getAuthor(), "", null, null);
        context.getResourceLoader();
        HeaderWidget headerWidget = new HeaderWidget(context, "headerWidget", "hdrw",
                ResourceLoader.getString("description.configuration.title"), featuredRecommendationData, false,
                "hdrw");
        WidgetBase markAsReadingWidget;
        // Both branches use the id "markAsReadingWidget" and the type "gmar", so the layout holds
        // exactly one shelving widget either way.
        if (GoodreadsShelfController.isAutoShelvingEnabled())
        {
            UserPreferences preferences = UserPreferencesUtil.getUserPreferences();
            // The shelf manager is built with no JSON data and with the user's stored preferences.
            GoodreadsShelfManager shelfManager = new GoodreadsShelfManager(context, (JSONObject) null, preferences);
            // The widget also receives the context's current enabled state.
            markAsReadingWidget = new AutoShelvingWidget(context, "markAsReadingWidget", "gmar", null,
                    shelfManager, context.isEnabled());
        } else
        {
            markAsReadingWidget = new MarkAsReadingWidget(context, "markAsReadingWidget", "gmar",
                    null, -1L);
        }

        ReaderSettingsWidget readerSettings = new ReaderSettingsWidget(context, "readerSettings", "rs", "");

        SendFeedbackWidget questionsWidget = new SendFeedbackWidget(context, "userFeedbackWidget", "ufb");

        // The constructor capacities are only sizing hints: the upper and lower groups hold one
        // widget each, and the button group holds two.
        List upperGroupSlot = new ArrayList(1);
        List downGroupSlot = new ArrayList(1);
        List downButtonGroupSlot = new ArrayList(2);
        upperGroupSlot.add(headerWidget);
        downGroupSlot.add(markAsReadingWidget);

        // Each group has an empty title; the order of the groups sets the order in which they
        // appear in the GroupLayout.
        List groups = new ArrayList(2);
        groups.add(new GroupLayout.Group("", upperGroupSlot));
        groups.add(new GroupLayout.Group("", downGroupSlot));

        downButtonGroupSlot.add(readerSettings);
        downButtonGroupSlot.add(questionsWidget);

        List downButtons = new ArrayList(1);
        downButtons.add(new GroupLayout.Group("", downButtonGroupSlot));
        // The content groups and the button group are passed as separate lists, so the two buttons
        // stay apart from the header and shelving groups.
        return new GroupLayout(context, "glf", groups, downButtons, true,
                "d");
    }

    /**
     * Delegates entirely to GoodreadsUtil.isGoodreadsAvailable.
     */
    public static boolean isGoodreadsEnabled()
    {
        return GoodreadsUtil.isGoodreadsAvailable();
    }
}
