/*
 * Builds a vertical list of authors from layout JSON, one row per author: name with image, an
 * optional follow button, a hidden error line and a biography excerpt that opens the full
 * biography on tap. The create factory reads the author and subscription JSON through
 * LayoutResolver. The constructor turns subscriptions into an ASIN-to-flag map and starts the
 * image loads. createComponent builds the rows and registers each one in rowsByAsin, where the
 * image callbacks and follow-status listeners later find it. Follow clicks flip the button, ensure
 * a network connection and go through AuthorFollowHelper, whose status callbacks update the
 * button, the error line and the follow hint.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.ui.widget;

import com.amazon.ebook.booklet.reader.plugin.ea.affinity.AuthorFollowHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.readingstreams.ReadingStreamsDisplayedWidgetsHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.parts.FollowAuthorButton;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.IconRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.ListRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.TextRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.EAImageUtils;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.UiUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.WidgetBase;
import com.amazon.ebook.booklet.reader.plugin.sa.plugin.ImageManager;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.LayoutResolver;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.def.data.AuthorBioData;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.def.data.AuthorSubscriptionInfoData;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.apps.util.CommunicationUtils;
import com.amazon.kindle.apps.util.wireless.EnsureConnectionHandler;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class AuthorBioListWidget extends WidgetBase
{
    private static final Log LOG = Log.getLogger("AuthorBioListWidget");

    /**
     * Line limit for the wrapped follow hint in the single-author layout; the biography excerpt
     * uses its own fixed limit of two lines.
     */
    private static int maxLines = 3;
    /**
     * AuthorBioData entries in display order; a position i becomes the row index in component
     * names, reftags and the Index metric.
     */
    private final List authors;
    private final String refTagPartial;
    private final int authorCount;
    private final ImageManager imageManager;
    private AuthorFollowHelper followHelper;
    /**
     * Maps an ASIN to its AuthorRow and is filled only in createComponent, so image and status
     * callbacks that arrive before that find nothing and return; with a duplicate ASIN the later
     * row replaces the earlier one.
     */
    private Map rowsByAsin;
    /**
     * Maps an ASIN to its Boolean follow flag; whether an ASIN has a key decides whether its row
     * gets a follow button at all.
     */
    private Map subscribedByAsin;

    /**
     * Groups one author's components so that callbacks keyed by ASIN can reach them; listItem
     * stays null when the biography is empty, and followButton stays null when there is no
     * subscription entry.
     */
    private class AuthorRow
    {
        public IconRowItem iconItem;
        public ListRowItem listItem;
        public TextRowItem subscriptionErrorItem;
        public FollowAuthorButton followButton;
    }

    /**
     * The authors data is required: the container under dataKey and its "authors" array are cast
     * and used without checks, so either one missing throws. The follow-info key is optional and
     * each of its levels is null-checked.
     */
    public static AuthorBioListWidget create(LayoutResolver layoutResolver,
                                          JSONObject widgetJson,
                                          String widgetName,
                                          String widgetRefTag,
                                          JSONObject configJson)
    {
        Context context = layoutResolver.context;
        String dataKey = (String) configJson.get("dataKey");

        JSONObject authorsData = (JSONObject) layoutResolver.dataByKey.get(dataKey);
        JSONArray actualAuthors = (JSONArray) authorsData.get("authors");

        // Wraps each JSON author in AuthorBioData, keeping the array order so that row indexes
        // match the source.
        List authors = new ArrayList(actualAuthors.size());
        Iterator iter = actualAuthors.iterator();
        while(iter.hasNext())
            authors.add(new AuthorBioData((JSONObject) iter.next()));

        // optional
        List subscribedByAsin = new ArrayList();

        String followInfoDataKey = (String) configJson.get("followInfoDataKey");
        if (!StringUtils.isEmpty(followInfoDataKey))
        {
            JSONObject subscriptionInfoContainer = (JSONObject) layoutResolver.dataByKey.get(followInfoDataKey);
            if (subscriptionInfoContainer != null)
            {
                JSONArray followInfo = (JSONArray) subscriptionInfoContainer.get("subscriptions");
                if (followInfo != null)
                {
                    iter = followInfo.iterator();
                    while (iter.hasNext())
                    {
                        AuthorSubscriptionInfoData info = new AuthorSubscriptionInfoData((JSONObject) iter.next());
                        subscribedByAsin.add(info);
                    }
                }
            }
        }

        // title is optional
        String title = "";

        // Without a "strings" block the title stays the empty string passed as caption.
        JSONObject strings = (JSONObject) widgetJson.get("strings");
        if (strings != null)
            title = layoutResolver.stringResolver.resolve((JSONObject) strings.get("title"));

        // optional fragment of the refTag
        String refTagPartial = (String) configJson.get("refTagPartial");

        // refTagPartial may be absent here; buildRefTag joins it to each author index with string
        // concatenation.
        AuthorBioListWidget list = new AuthorBioListWidget(context, widgetName, widgetRefTag, title, refTagPartial, authors, subscribedByAsin);

        return list;
    }

    public AuthorBioListWidget(Context context, String name, String refTag, String caption, String refTagPartial, List authors, List subscribed)
    {
        super(context, name, refTag, caption);

        this.refTagPartial = refTagPartial;
        this.authors = authors;
        // The count is fixed at construction; the loops in loadAuthorImages and createComponent
        // rely on it, and it sizes both maps.
        this.authorCount = authors.size();
        this.imageManager = new ImageManager();
        this.rowsByAsin = new HashMap(authorCount);
        // The shared helper from getInstance, used for follow updates, status listeners and the
        // overall follow state.
        this.followHelper = AuthorFollowHelper.getInstance();

        this.subscribedByAsin = new HashMap(authorCount);
        // subscribedByAsin must exist before loadSubscriptions fills it. loadAuthorImages runs
        // last because it needs authors, authorCount and imageManager already set.
        loadSubscriptions(subscribed);

        loadAuthorImages();
    }

    /**
     * Extract subscription status into an asin->status map.
     */
    private void loadSubscriptions(List subscribed)
    {
        // A null list leaves the map empty, so no follow buttons appear; null entries are skipped,
        // and for a repeated ASIN the last entry wins.
        if (subscribed == null)
            return;

        for (int i=0; i<subscribed.size(); i++)
        {
            AuthorSubscriptionInfoData subscription = (AuthorSubscriptionInfoData) subscribed.get(i);

            if (subscription != null)
                subscribedByAsin.put(subscription.getAsin(), subscription.isFollowed());
        }
    }

    /**
     * Starts the loads before any row exists, and each callback looks up its row lazily by ASIN.
     * createComponent also calls getCachedImage on the same URL, so a row can start with an image
     * obtained before it was built.
     */
    private void loadAuthorImages()
    {
        // initiate image loading for each author
        for (int i=0; i<authorCount; i++)
        {
            // Declared final so the anonymous listener can capture it and later find this author's
            // row.
            final AuthorBioData author = (AuthorBioData) authors.get(i);
            String url = buildAuthorImage(author);

            // An author without a usable URL starts no load and keeps the default image that
            // createComponent sets.
            if (StringUtils.isEmpty(url))
                continue;

            imageManager.loadImage(url, new ImageManager.ImageLoadListener()
                {
                    @Override
                    public void onImageLoaded(String url, ImageIcon image)
                    {
                        if (Log.isDebugEnabled())
                            LOG.debug("Image Loaded callback for url: " + url);

                        // The row is found by the captured author's ASIN, not by the url argument.
                        AuthorRow row = (AuthorRow) rowsByAsin.get(author.getAsin());

                        // no row built for this author
                        if (row == null)
                            return;

                        // don't waste time repainting if the image's the same
                        if (row.iconItem.getIcon() == image)
                            return;

                        row.iconItem.setIcon(image);
                        row.iconItem.repaint();
                    }
                });
        }
    }

    @Override
    protected Component createComponent()
    {
        StretchyBoxPanel panel = new StretchyBoxPanel(BoxLayout.Y_AXIS);
        panel.setName("author.biography.list.panel");
        ResourceLoader loader = getContext().getResourceLoader();
        String defaultFollowHint = ResourceLoader.getString("followauthor.hint.default");

        // Follow hint, shown above the list when there are several authors
        TextRowItem hintItem = new TextRowItem(getContext().getResourceLoader(), "", defaultFollowHint, getIndex());
        // Kept hidden until the follow state is known; the block after the loop and the status
        // listener decide whether to show it.
        hintItem.setStretchable(true);
        hintItem.resetHeight();
        hintItem.setSubtitleBold(true);
        hintItem.setTopHighlight(false);
        hintItem.setBottomHighlight(false);
        hintItem.setVisible(false);

        // Multi-author hint
        if(authorCount > 1)
        {
            panel.add(hintItem);
            panel.add(Box.createVerticalStrut(ResourceLoader.getInt("widgets.inset.less")));
        }

        // Create a row for each author
        for (int i=0; i<authorCount; i++)
        {
            AuthorBioData author = (AuthorBioData) authors.get(i);
            String asin = author.getAsin();
            String url = buildAuthorImage(author);

            // Properties for next reading streams call (need one instance per iteration!)
            Map properties = new HashMap(getProperties());
            properties.put("AuthorAsin", asin);
            properties.put("Index", new Integer(i));

            // Registered as soon as it is made, so the image and status callbacks for this ASIN
            // can find the row.
            AuthorRow rowObjects = new AuthorRow();
            rowsByAsin.put(asin, rowObjects);

            rowObjects.iconItem = new IconRowItem(loader, author.getName(), "", getIndex());
            rowObjects.iconItem.setTitleFont(ResourceLoader.getFont("font.dialog.bold.eight"));
            rowObjects.iconItem.resetHeight();
            rowObjects.iconItem.setStretchable(true);
            rowObjects.iconItem.setTopHighlight(false);
            rowObjects.iconItem.setBottomHighlight(false);
            rowObjects.iconItem.setTitleBold(true);
            rowObjects.iconItem.getTitleLabel().setName("author.name.item_" + i);

            ReaderAccessibilityUtils.setAccessibleInfo(rowObjects.iconItem.getTitleLabel(), Boolean.TRUE, "label", rowObjects.iconItem.getTitle(), null);
            AccessibleUtils.addAccessDataEntry(rowObjects.iconItem.getTitleLabel(), "parent", "author.biography.list.panel");

            panel.add(rowObjects.iconItem);

            // A null result means no image is ready. The row then shows the default image, and
            // DisplayedDefaultImage records which case occurred.
            ImageIcon displayedImage = imageManager.getCachedImage(url);
            boolean displayedDefaultImage = displayedImage == null;

            properties.put("DisplayedDefaultImage", displayedDefaultImage);

            if (displayedDefaultImage)
                displayedImage = imageManager.getDefaultImage(ResourceLoader.getString("authorbio.author.image.default"));

            rowObjects.iconItem.setIcon(displayedImage);

            // Follow button
            if (subscribedByAsin.containsKey(asin))
            {
                boolean followed = ((Boolean) subscribedByAsin.get(asin)).booleanValue();
                rowObjects.followButton = new FollowAuthorButton(getContext(), followed);
                // Each button gets its author's reftag; for i = 2 the partial becomes
                // refTagPartial + "_2".
                rowObjects.followButton.addActionListener(new FollowClickListener(asin, rowObjects.followButton, buildRefTag(i)));

                // Add the follow button below the author name
                rowObjects.iconItem.getPanel().add(Box.createVerticalStrut(ResourceLoader.getInt("widgets.inset.less")));
                rowObjects.iconItem.getPanel().add(rowObjects.followButton);

                // Single author button hint
                if(authorCount == 1)
                {
                    hintItem = new TextRowItem(loader, "", "", getIndex() - ResourceLoader.getInt("followauthor.hint.padding"));
                    hintItem.setVisible(false);
                    StretchyBoxPanel hintPanel = new StretchyBoxPanel(BoxLayout.X_AXIS);
                    hintPanel.add(Box.createHorizontalStrut(ResourceLoader.getInt("followauthor.hint.padding")));
                    // The default hint wraps to at most maxLines (3) lines within the item's
                    // content width.
                    UiUtil.addWrappedTextLimited(hintItem.getPanel(), defaultFollowHint, ResourceLoader.getFont("font.dialog.plain.six"), hintItem.getContentWidth(), maxLines, false);
                    hintItem.resetHeight();
                    hintItem.setBorder(null);
                    hintPanel.add(hintItem);
                    panel.add(Box.createVerticalStrut(ResourceLoader.getInt("widgets.inset.less")));
                    panel.add(hintPanel);
                }
            }

            // Subscription error item (displayed when there is an error in following an author)
            rowObjects.subscriptionErrorItem = new TextRowItem(loader, "", "", getIndex());
            rowObjects.subscriptionErrorItem.setWidgetName("author.subscription.error.item");
            rowObjects.subscriptionErrorItem.setTitleFont(ResourceLoader.getFont("font.dialog.bold.seven"));
            rowObjects.subscriptionErrorItem.setTitle(ResourceLoader.getString("authorbio.subscription.text.error"));
            rowObjects.subscriptionErrorItem.setSelectedState(false);
            rowObjects.subscriptionErrorItem.setBottomHighlight(true);
            rowObjects.subscriptionErrorItem.setTitleBold(true);
            rowObjects.subscriptionErrorItem.setVisible(false);

            // Receives whichever hintItem is current: the indented single-author one if it was
            // just made, otherwise the multi-author hint. The listener is registered before
            // refreshFollowStatus, so a status reported by the refresh already has a listener to
            // receive it.
            bindFollowStatus(asin, hintItem);
            followHelper.refreshFollowStatus(getContext(), asin, buildRefTag(i));

            panel.add(Box.createVerticalStrut(ResourceLoader.getInt("authorbio.subscription.padding.vert")));
            panel.add(rowObjects.subscriptionErrorItem);

            if (!StringUtils.isEmpty(author.getBiography()))
            {
                // Left to right unless bidi is enabled, in which case the book's direction is
                // used.
                BidiUtil.Direction dir = BidiUtil.Direction.LTR;
                String subs = "";
                if (ReaderUtils.isBidiEnabled())
                {
                    // for Bidi UI, take the text direction from the book
                    dir = ReaderBidiUtils.getDirection(getContext().getBook());
                }
                rowObjects.listItem = new ListRowItem(loader, "", subs, getIndex(), dir);

                rowObjects.listItem.resetHeight();
                rowObjects.listItem.setWidgetName("author.biography.item_" + i);

                StretchyBoxPanel bioPanel = new StretchyBoxPanel(BoxLayout.X_AXIS);
                StretchyBoxPanel bio = new StretchyBoxPanel(BoxLayout.Y_AXIS);

                // Shows at most two lines of the biography; the full text opens through the tap
                // action below.
                UiUtil.addWrappedTextLimited(bio, author.getBiography(), ResourceLoader.getFont("font.dialog.plain.seven"), rowObjects.listItem.getContentWidth(), 2, true);

                bioPanel.add(bio);

                rowObjects.listItem.getPanel().add(bioPanel);
                rowObjects.listItem.bindAction(new AbstractAction()
                    {
                        @Override
                        public void actionPerformed(ActionEvent event)
                        {
                            // Records this row's own properties map (AuthorAsin, Index,
                            // DisplayedDefaultImage), captured by the anonymous action.
                            ReadingStreams.recordActionWithProperties("AnyActionsAuthorBioWidget", "ViewedAuthorBio", properties);
                            // The biography action is created on each tap and called with a null
                            // event.
                            getContext().createAuthorBioAction(author).actionPerformed(null);
                        }
                    }, "tap", true, true);

                String text = ResourceLoader.getString("authorbio.speech");
                ReaderAccessibilityUtils.setAccessibleInfo(rowObjects.listItem, Boolean.TRUE, "button", text, ReaderAccessibilityUtils.BUTTON_HINT);
                AccessibleUtils.addAccessDataEntry(rowObjects.listItem, "parent", "author.biography.list.panel");

                panel.add(rowObjects.listItem);
            }

            panel.add(Box.createVerticalStrut(ResourceLoader.getInt("widgets.inset")));

            // Records properties once for each author row, separately from the per-tap action
            // metric.
            ReadingStreams.recordProperties("AnyActionsAuthorBioWidget", properties);
        }

        // Make the hint visible if the author is not followed
        if( followHelper.getFollowState(getContext()) != null
                && !followHelper.getFollowState(getContext()).booleanValue())
            hintItem.setVisible(true);

        // Label for whole panel
        ReaderAccessibilityUtils.setAccessibleInfo(panel, Boolean.TRUE, "panel", "", null);
        // The panel's accessibility parent is this widget's user data.
        AccessibleUtils.addAccessDataEntry( panel, "parent", getUserData());

        return panel;
    }

    /**
     * Adds one listener per ASIN. A non-null isFollowed sets the button, hides the error line and
     * syncs the hint with the helper's overall state. A null isFollowed counts as failure: the
     * button is re-marked with its current state, the error line is shown and an error metric is
     * recorded.
     */
    public void bindFollowStatus(String asin, final TextRowItem hintItem)
    {
        followHelper.addFollowStatusListener(asin,
            new AuthorFollowHelper.FollowAuthorStatusListener()
            {
                @Override
                public void onFollowStatusChanged(String asin, Boolean isFollowed)
                {
                    // Looks up the row by the ASIN passed to the callback, not the one captured at
                    // binding time.
                    AuthorRow rowObjects = (AuthorRow) rowsByAsin.get(asin);

                    // no row or follow button built for this author
                    if (rowObjects == null || rowObjects.followButton == null)
                        return;

                    FollowAuthorButton followButton = rowObjects.followButton;
                    TextRowItem subscriptionErrorItem = rowObjects.subscriptionErrorItem;
                    if (isFollowed != null)
                    {
                        // Update the button state and hide error text
                        updateFollowButton(followButton, isFollowed.booleanValue(), subscriptionErrorItem, false);
                        if (followHelper.getFollowState(getContext()) != null)
                        {
                            hintItem.setVisible(!followHelper.getFollowState(getContext()).booleanValue());
                        }
                    }
                    else
                    {
                        // restore the button state and show the error text
                        updateFollowButton(followButton, followButton.isFollowed(), subscriptionErrorItem, true);

                        // log error
                        Map properties = new HashMap(getProperties());
                        // Copies the widget properties and adds the error flag, so the shared base
                        // properties stay unchanged.
                        properties.put("Error.FollowStatusChangeError", Boolean.TRUE);
                        ReadingStreams.recordProperties("AnyActionsAuthorBioWidget", properties);
                    }
                }
            }
        );
    }

    /**
     * Update the follow button and display/clear error text appropriately
     */
    public void updateFollowButton(FollowAuthorButton followButton, boolean following, TextRowItem subscriptionError, boolean showError)
    {
        // Update the button state and hide/display error text
        if (following)
            followButton.markFollowed();
        else
            followButton.markUnfollowed();

        // A null error item is allowed; the connection-failure path passes null so the error line
        // is left untouched.
        if(subscriptionError != null) subscriptionError.setVisible(showError);
    }

    /**
     * One listener per follow button, holding that author's ASIN, button and reftag so a click
     * acts on the right author.
     */
    private class FollowClickListener implements ActionListener
    {
        final String asin;
        final FollowAuthorButton followButton;
        final String refTag;

        private FollowClickListener(String asin, FollowAuthorButton followButton, String refTag)
        {
            this.asin = asin;
            this.followButton = followButton;
            this.refTag = refTag;
        }

        @Override
        public void actionPerformed(ActionEvent e)
        {
            // Flips the button at once so the tap shows before the network round trip; the calls
            // below branch on this new state.
            followButton.toggle();

            CommunicationUtils.ensureConnection((Booklet) getContext().getReaderSDK().getBooklet(), true,
                new EnsureConnectionHandler()
                {
                    public void onConnectionEstablished()
                    {
                        // The follow request and the action metric both use the button's state as
                        // it stands after the toggle.
                        followHelper.updateFollow(getContext(), asin, refTag, !followButton.isFollowed());

                        if (!followButton.isFollowed())
                            ReadingStreams.recordAction("AnyActionsAuthorBioWidget", "AuthorFollow");
                        else
                            ReadingStreams.recordAction("AnyActionsAuthorBioWidget", "AuthorUnfollow");
                    }

                    // Re-marks the button with its current state without touching the error line,
                    // and if the button now shows followed, sets the helper's overall state to
                    // true.
                    public void onConnectionFailed()
                    {
                        // Revert the follow button state
                        updateFollowButton(followButton, followButton.isFollowed(), null, false);

                        LOG.warning("Follow/Unfollow failed because a network connection could not be established.");

                        if (followButton.isFollowed())
                            followHelper.setFollowState(getContext(), true);
                    }
                }
            );
        }
    }

    /**
     * Rewrites the author's image URL for the configured size, border thickness and corner radius;
     * the result is both the load key in loadAuthorImages and the cache key in createComponent, so
     * both rely on this one method.
     */
    private String buildAuthorImage(AuthorBioData author)
    {
        ResourceLoader resourceLoader = getContext().getResourceLoader();
        String url = author.getImageUrl();
        Dimension size = ResourceLoader.getDimension("authorbio.author.image.size");

        int borderThickness = ResourceLoader.getInt("authorbio.author.image.border.thickness");
        int borderRadius = ResourceLoader.getInt("authorbio.author.image.border.radius");

        // resize/round the image
        url = EAImageUtils.applySizeWithRounding(url, size, borderThickness, borderRadius);

        return url;
    }

    public String buildRefTag(int authorIndex)
    {
        // The partial plus the index, e.g. "abc_1" for index 1, is handed to the reftag factory
        // together with the widget's reftag prefix.
        return getContext().getWidgetRefTagFactory().build(getRefTagPrefix(), refTagPartial + "_" + authorIndex).toString();
    }

    /**
     * Records the widget's display metrics.
     */
    @Override
    protected void onComponentCreated()
    {
        Map properties = new HashMap(getProperties());

        // Counts the authors list, which holds the same number as authorCount, alongside the
        // widget's base properties before the display is marked.
        properties.put("AuthorCount", new Integer(authors.size()));

        ReadingStreams.recordProperties("AnyActionsAuthorBioWidget", properties);
        ReadingStreamsDisplayedWidgetsHelper.markDisplayed("DisplayedAuthorBioWidget", this);
    }
}
