package com.amazon.ebook.booklet.reader.plugin.ea.ui.components;

import com.amazon.ebook.booklet.reader.plugin.ea.affinity.AuthorFollowHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.Metric;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.parts.FollowAuthorButton;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.IconRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.TextRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.EAImageUtils;
import com.amazon.ebook.booklet.reader.plugin.sa.plugin.ImageManager;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.CommunicationUtils;
import com.amazon.kindle.apps.util.wireless.EnsureConnectionHandler;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Row item showing an author with a follow button.
 */
public class FollowAuthorItem extends IconRowItem {

    private static final Log LOG = Log.getLogger("FollowItem");

    private String authorName;
    private String authorId;
    private boolean following;
    private FollowAuthorButton followButton;
    private Context context;
    private String source;
    private final ImageManager imageManager;
    private AuthorFollowHelper followHelper;
    private JLabel errorLabel;

    /**
     * Follow Author Item construction for AuthorBio dialog
     *
     * @param context is the application context
     * @param authorName String of the name of the author.
     * @param authorId is String to identify the author.
     * @param following boolean if following (true) or not following (false).
     * @param source String of the source of the request.
     * @param imageUrl String of the imageUrl.
     * @param textRowItem TextRowItem of the text row.
     */
    public FollowAuthorItem(final Context context,
                            String authorName,
                            String authorId,
                            boolean following,
                            String source,
                            String imageUrl,
                            final TextRowItem textRowItem) {
        // The subtitle starts empty; the follow button and error label are added later in
        // initLayout.
        super(context.getResourceLoader(), authorName, "");
        this.context = context;
        this.authorName = authorName;
        this.authorId = authorId;
        this.following = following;
        this.source = source;
        this.imageManager = new ImageManager();
        followHelper = AuthorFollowHelper.getInstance();
        // This lookup's result is discarded; initLayout fetches the same string again for the
        // error label.
        ResourceLoader.getString("authorbio.subscription.text.error");
        // Layout must exist before the status listener is registered, because the callback updates
        // followButton and errorLabel.
        initLayout(resourceLoader);
        loadAuthorImage(imageUrl);
        // The listener is registered before the status request so that a reply to that request is
        // not missed.
        followHelper.addStatusListener(authorId, new AuthorFollowHelper.FollowAuthorStatusListener() {
            @Override
            public void onFollowStatus(String authorId, Boolean followStatus) {
                // A null status means the lookup or change failed: the last known state is kept
                // and the error label shown.
                if (followStatus != null) {
                    setFollowing(followStatus.booleanValue());
                    // The text row is shown only when the follow setting is false, and is left
                    // alone when the setting is null.
                    if(followHelper.getFollowSetting(context) != null && textRowItem != null) {
                        textRowItem.setVisible(!followHelper.getFollowSetting(context));
                    }

                    updateFollowState(false);
                }
                else {
                    updateFollowState(true);
                    Map eventDataMap = new HashMap();
                    eventDataMap.put("Error.FollowStatusChangeError", Boolean.TRUE);
                    ReadingStreams.recordEvent("AnyActionsFollowAuthorWidget", eventDataMap);
                }
            }
        });

        followHelper.requestFollowStatus(this.context, authorId, source);
    }

    /**
     * Helper method to initializes the layout
     *
     * @param resourceLoader is the application resources.
     */
    public void initLayout(ResourceLoader resourceLoader) {
        setWidgetName("follow.author.item");
        // The default image shows until loadAuthorImage's asynchronous load replaces it.
        setItemIcon(imageManager.loadResourceImage(ResourceLoader.getString("authorbio.author.image.default")));

        followButton = new FollowAuthorButton(context, following);
        followButton.addActionListener(new FollowButtonListener(authorId, followButton));
        followButton.setAlignmentX(RIGHT_ALIGNMENT);

        errorLabel = new JLabel();
        errorLabel.setFont(ResourceLoader.getFont("font.dialog.plain.five"));
        errorLabel.setText(ResourceLoader.getString("authorbio.subscription.text.error"));
        // Alignment values outside 0 to 1 are clamped by Swing, so this acts as right alignment.
        errorLabel.setAlignmentX(4.0F);
        errorLabel.setVisible(false);

        StretchyBoxPanel follow = new StretchyBoxPanel(BoxLayout.Y_AXIS);
        follow.setStretchable(false);
        follow.setBorder(BorderFactory.createEmptyBorder(0, ResourceLoader.getInt("widgets.inset.less"), 0, 0));
        follow.add(followButton);
        follow.add(errorLabel);
        this.add(follow);
    }

    /**
     * Updates the follow widget state.
     *
     * @param showError boolean of whether to show error (true) or not (false).
     */
    public void updateFollowState(boolean showError) {
        if (following) {
            followButton.showFollowingState();
        }
        else {
            followButton.showNotFollowingState();
        }

        errorLabel.setVisible(showError);

        revalidate();
        repaint();
    }

    private class FollowButtonListener
            implements ActionListener {
        String authorId;
        FollowAuthorButton followButton;
        /**
         * Never set or read, so repeated taps while a request is in progress are not blocked.
         */
        boolean pending;

        private FollowButtonListener(String authorId, FollowAuthorButton followButton) {
            this.authorId = authorId;
            this.followButton = followButton;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // The pending state lasts until the status listener or the connection failure handler
            // calls updateFollowState.
            followButton.showPendingState();
            CommunicationUtils.ensureConnection((Booklet) context.getReaderSDK().getHostBooklet(),
                                  true, new EnsureConnectionHandler() {

                public void onConnected() {
                    // Reads following when the connection is made, not when tapped, so the request
                    // asks for the opposite of the current state.
                    sendFollowChange(!following);

                }

                public void onConnectionFailed() {
                    // On connection failure the button goes back to its last known state without
                    // an error, and a status refresh is requested.
                    updateFollowState(false);
                    followHelper.refreshStatus(context, true);
                    LOG.warning("Follow/Unfollow failed because a network connection could not be established.");
                }
            });
        }
    }

    /**
     * Sends the follow Change event to AuthorFollowHelper
     *
     * @param follow boolean of whether the author is being followed (true) or not (false).
     */
    private void sendFollowChange(boolean follow) {
        // The following field is not changed here; it updates only when the helper reports back
        // through the status listener.
        followHelper.changeFollowStatus(context, authorId, source, follow);
        Metric metric = context.getMetric();
        metric.addCount("DidAnything", 1);
        if (follow) {
            metric.addEvent("FollowedTheAuthor");
            ReadingStreams.recordAction("AnyActionsFollowAuthorWidget", "AuthorFollow");
        }
        else {
            metric.addEvent("UnfollowedTheAuthor");
            ReadingStreams.recordAction("AnyActionsFollowAuthorWidget", "AuthorUnfollow");
        }
    }

    /**
     *
     * Gets the following state.
     *
     * @return boolean of following state; true if following; false otherwise.
     */
    public boolean isFollowing() {
        return following;
    }

    /**
     * Loads the author image with the author image url provided.
     *
     * @param url String of the author image url.
     */
    private void loadAuthorImage(String url) {
        // The URL is resized and rounded first; an empty or null result skips loading and the
        // default icon stays.
        url = createAuthorImage(url);
        if (!StringUtils.isNullOrEmpty(url)) {
            imageManager.loadImage(url,
                    new ImageManager.ImageLoadListener() {
                        @Override
                        public void onImageLoaded(String url, ImageIcon image) {
                            if (Log.isDebugEnabled()) {
                                LOG.debug("Image Loaded callback for url: " + url);
                            }
                            // A failed load leaves the default image in place.
                            if (image != null) {
                                setItemIcon(image);
                            }
                        }
                    });
        }
    }

    /**
     * Creates the author image url string from the image url.
     *
     * @param url String of the image url.
     * @return String authorImage url.
     */
    private String createAuthorImage(String url) {
        // Result unused; the values below come from the static ResourceLoader lookups.
        context.getResourceLoader();
        return EAImageUtils.applySizeWithRounding(url,
                                                ResourceLoader.getDimension("authorbio.author.image.size"),
                                                ResourceLoader.getInt("authorbio.author.image.border.thickness"),
                                                ResourceLoader.getInt("authorbio.author.image.border.radius"));
    }

    /**
     * Sets the author's following state.
     *
     * @param follow boolean of following state; following (true) or not (false).
     */
    private void setFollowing(boolean follow) {
        this.following = follow;
    }

    /**
     * Gets the custom data, which includes the following status.
     *
     * @return HashMap of custom data.
     */
    @Override
    protected HashMap getCustomData() {
        HashMap customData = super.getCustomData();
        // Stored as the string "true" or "false", not a Boolean.
        customData.put("followingStatus", String.valueOf(following));
        return customData;
    }

}
