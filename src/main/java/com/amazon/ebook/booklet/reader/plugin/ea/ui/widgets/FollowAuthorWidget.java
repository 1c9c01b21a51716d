/*
 * Builds a vertical list of author-follow entries for one widget. The static factory looks up an
 * author subscription list in the supplied data map, using the widget definition's author name as
 * the key. createComponent turns each entry in that list into a FollowAuthorItem. All items sit
 * beneath one hidden hint row, and every item receives a reference to that row. The hint text
 * starts as a default resource string and may be replaced by a label from the definition once the
 * number of authors is known. recordDisplayMetrics resets the follow and unfollow counters and
 * records that the widget was shown.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets;

import com.amazon.ebook.booklet.reader.plugin.ea.affinity.AuthorFollowHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.Metric;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.readingstreams.ReadingStreamsDisplayedWidgetsHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.reftag.RefTag;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.CommonData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets.AuthorSubscriptionsDef;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.FollowAuthorItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.TextRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.def.data.AuthorSubscriptionInfoData;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.def.data.AuthorSubscriptionInfoListData;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.StretchyBoxPanel;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.AuthorNameFormat;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.Component;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;

public class FollowAuthorWidget extends WidgetBase
{
    private static final Log LOG = Log.getLogger("FollowAuthorWidget");

    private final AuthorSubscriptionsDef authorSubscriptionsDef;
    private final AuthorSubscriptionInfoListData subscriptionInfoList;
    private String hintText;
    private AuthorFollowHelper followHelper;
    private TextRowItem hintRow;

    public static FollowAuthorWidget create(final Context context,
                                            final CommonData commonData,
                                            final Map data, final AuthorSubscriptionsDef widgetDef)
    {
        FollowAuthorWidget widget = null;

        // A missing key leaves the list null, and createComponent then returns null instead of a
        // panel. A value of any other type throws ClassCastException at this cast.
        final AuthorSubscriptionInfoListData subscriptionInfoList = (AuthorSubscriptionInfoListData) data.get(widgetDef.getAuthorName());
        widget = new FollowAuthorWidget(context, widgetDef, subscriptionInfoList);

        return widget;
    }

    private FollowAuthorWidget(final Context context,
                               final AuthorSubscriptionsDef authorSubscriptionsDef,
                               final AuthorSubscriptionInfoListData subscriptionInfoList)
    {
        super(context, authorSubscriptionsDef.getId(), authorSubscriptionsDef.getWidgetType(), authorSubscriptionsDef
            .getTitle());

        this.authorSubscriptionsDef = authorSubscriptionsDef;
        this.subscriptionInfoList = subscriptionInfoList;

        context.getResourceLoader();

        // This default hint stays in place when neither label from the definition applies in
        // createComponent.
        hintText = ResourceLoader.getString("followauthor.hint.default");

        followHelper = AuthorFollowHelper.getInstance();
    }

    @Override
    protected Component createComponent()
    {
        // Without subscription data there is nothing to show, so no component is built.
        if (subscriptionInfoList == null)
        {
            return null;
        }
        final List subscriptionInfoDataList = subscriptionInfoList.getAuthorSubscriptionInfos();

        final StretchyBoxPanel panel = new StretchyBoxPanel(BoxLayout.Y_AXIS);

        // The label depends on the author count. Two or more authors use the unsubscribe label,
        // and exactly one author uses the subscribe label. A null label, or an empty list, keeps
        // the default hint.
        if (subscriptionInfoDataList.size() > 1 && authorSubscriptionsDef.getUnsubscribeLabel() != null)
        {
            hintText = authorSubscriptionsDef.getUnsubscribeLabel();
        }
        else if (subscriptionInfoDataList.size() == 1 && authorSubscriptionsDef.getSubscribeLabel() != null)
        {
            hintText = authorSubscriptionsDef.getSubscribeLabel();
        }
        // The row starts hidden and is passed to every author item below, so one shared row serves
        // as the hint for the whole list. With an empty list the row is still added, but no item
        // refers to it.
        hintRow = new TextRowItem(getContext().getResourceLoader(), "", hintText, getIndex());
        hintRow.setStretchable(true);
        hintRow.resetHeight();
        hintRow.setSubtitleBold(true);
        hintRow.setTopHighlight(false);
        hintRow.setBottomHighlight(false);
        hintRow.setVisible(false);
        AccessibleUtils.addAccessDataEntry(hintRow, "accessible", Boolean.FALSE);
        panel.add(Box.createHorizontalGlue());
        panel.add(hintRow);

        for (int i = 0; i < subscriptionInfoDataList.size(); i++)
        {
            final AuthorSubscriptionInfoData subscriptionInfoData = (AuthorSubscriptionInfoData) subscriptionInfoList
                .getAuthorSubscriptionInfos().get(i);
            final String authorName =
                    AuthorNameFormat.getInstance().format(subscriptionInfoData.getName());
            final String authorAsin = subscriptionInfoData.getAsin();
            final String authorImageUrl = subscriptionInfoData.getImageUrl();
            final boolean isFollowed = subscriptionInfoData.isFollowed();

            // The tag joins the author id to the item's position, so the third author's tag ends
            // in "_2". This keeps tags distinct within one widget.
            final String tag = authorSubscriptionsDef.getAuthorId() + "_" + String.valueOf(i);
            final RefTag reftag = getContext().getWidgetRefTagFactory().createRefTag(getRefTagPrefix(), tag);

            final FollowAuthorItem authorItem =
                new FollowAuthorItem(getContext(), authorName, authorAsin, isFollowed, reftag.toString(),
                    authorImageUrl, hintRow);
            AccessibleUtils.addAccessDataEntry(authorItem, "accessible", Boolean.FALSE);
            panel.add(authorItem);
        }
        AccessibleUtils.addAccessDataEntry(panel, "accessible", Boolean.FALSE);
        return panel;
    }

    @Override
    protected void recordDisplayMetrics()
    {
        final Metric metric = getContext().getMetric();
        // Both follow counters are initialized every time display metrics are recorded. The widget
        // is then added to the displayed-widgets record.
        metric.initializeMetric("UnfollowedTheAuthor");
        metric.initializeMetric("FollowedTheAuthor");
        ReadingStreamsDisplayedWidgetsHelper.recordDisplayedWidget("DisplayedFollowAuthorWidget", this);
    }
}
