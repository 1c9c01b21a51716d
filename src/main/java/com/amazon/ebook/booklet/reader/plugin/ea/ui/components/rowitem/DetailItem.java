/*
 * Builds a vertical panel that shows one recommendation: a title and author row, an optional star
 * and review row, a cover image, store and share links, a shortened description and an ingress
 * link. The setters only store flags and values; bindRecommendation reads them when it runs, so
 * they must be set before binding and take effect only at the next bind. Each bind clears the
 * panel, unregisters any cover-art listener left from the previous bind, and rebuilds every child.
 * Covers come from the image cache, from an asynchronous URL load, or from the cover-art service
 * through a listener that updates the row's icon later. The same ActiveDetailsDialogInfo instance
 * is updated on every bind and handed to the ContentIngressLink.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.Metric;
import com.amazon.ebook.booklet.reader.plugin.ea.reftag.RefTag;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.parts.ContentIngressLink;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.parts.SeeInStoreLink;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.parts.ShareButton;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.EAImageUtils;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.StoreUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.UiUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.Widget;
import com.amazon.ebook.booklet.reader.plugin.sa.plugin.ImageManager;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.def.data.FeaturedRecommendationData;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.QuokkaStarRatingWidget;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.booklet.reader.utils.AuthorNameFormatterUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.coverart.CoverArtListener;
import com.amazon.kindle.restricted.webservices.coverart.CoverArtService;
import com.amazon.kindle.restricted.webservices.coverart.CoverArtUpdatedEvent;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Row item showing a recommended book's cover, title, authors, rating,
 * description and store links.
 */
public class DetailItem extends RowItem
{
    private static final Log LOG = Log.getLogger("DetailItem");

    /**
     * Used by the constructor and as the initial value of maxDescriptionLines, so descriptions
     * wrap to at most two lines unless setMaxDescriptionLines changes it.
     */
    private static final int DEFAULT_LINE_LIMIT = 2;
    /**
     * Appended to the caller's suffix to build the ref tag for both the share button and the
     * store-link tap.
     */
    public static final String SHARE_REF_SUFFIX = "_v";
    /**
     * Sent with getAsin() both to dialogInfo and to each cover-art service call.
     */
    private static final String EBOOK_TYPE = "EBOK";

    /**
     * None of these flags change what is already on screen; each is read only inside
     * bindRecommendation.
     */
    private boolean showTitle = true;
    private boolean showCover = true;
    private boolean highlighted = true;
    private boolean showIngressLink = true;
    private boolean ingressSecondary = false;
    private boolean showDescription = true;
    private boolean descriptionTappable = false;
    private boolean showShareButton = false;
    private boolean showRating = true;
    private boolean showAuthor = true;
    private int descriptionPaddingRight = 0;
    /**
     * A null size makes URL covers use the "shoveler.images.size" resource, but it is passed
     * unchanged to requestCoverArt.
     */
    private Dimension coverSize = null;
    /**
     * An empty value makes both placeholder paths fall back to the
     * "shoveler.seeall.images.default" resource name.
     */
    private String placeholderText = "";
    private int maxDescriptionLines = DEFAULT_LINE_LIMIT;
    private String title = "";
    /**
     * A null font makes the description use the "font.dialog.plain.six" resource.
     */
    private Font descriptionFont = null;
    private Border itemBorder;
    /**
     * Stored as the "parent" accessibility entry on the item, the stars, the store link and the
     * description.
     */
    private String parentLabel;
    private KDialog ownerDialog;

    /**
     * Subtracted from the description's wrap width and added back as a horizontal strut after the
     * text, so the wrapped block plus strut still fills the row.
     */
    private int indent;

    private ContentIngressLink ingressLink;

    /**
     * Non-null only while a cover-art request from the latest bind is pending; cleared either by
     * the next bind or by the listener itself once its event arrives.
     */
    private CoverArtListener coverArtListener;

    /**
     * Created once per item and rewritten at each bind, so anyone holding it sees the most
     * recently bound recommendation.
     */
    private ActiveDetailsDialogInfo dialogInfo;

    public DetailItem(ResourceLoader resourceLoader, int parentWidth) {
        super(resourceLoader, parentWidth);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        resetHeight();
        setBorder(null);

        setAccessibilityData(new AccessibilityData(Boolean.TRUE, Boolean.TRUE));

        indent = 0;

        title = "";
        maxDescriptionLines = DEFAULT_LINE_LIMIT;

        // Built here rather than at bind time so the same object passed to earlier ingress links
        // stays in step with later binds.
        dialogInfo = new ActiveDetailsDialogInfo();
    }

    public void setShowTitle(boolean s) {
        showTitle = s;
    }

    public void setShowCover(boolean s) {
        showCover = s;
    }

    public void setHighlighted(boolean s) {
        highlighted = s;
    }

    public void setShowIngressLink(boolean s) {
        showIngressLink = s;
    }

    public void setIngressSecondary(boolean s) {
        ingressSecondary = s;
    }

    public void setShowShareButton(boolean s) {
        showShareButton = s;
    }

    public void setShowDescription(boolean s) {
        showDescription = s;
    }

    public void setDescriptionTappable(boolean s) {
        descriptionTappable = s;
    }

    public void setTitle(String s) {
        title = s;
    }

    /**
     * The size and the placeholder name are set together; the text replaces the default
     * placeholder image name.
     */
    public void setCoverSize(Dimension d, String text) {
        coverSize = d;
        placeholderText = text;
    }

    /**
     * Passed as the line limit to UiUtil.addWrappedTextLimited; its result decides whether the
     * description becomes tappable.
     */
    public void setMaxDescriptionLines(int l) {
        maxDescriptionLines = l;
    }

    public void setDescriptionFont(Font f) {
        descriptionFont = f;
    }

    public void setIndent(int i) {
        indent = i;
    }

    public void setItemBorder(Border newBorder) {
        this.itemBorder = newBorder;
    }

    public void setParentLabel(String newParentLabel){
    	this.parentLabel = newParentLabel;
    }

    public void setOwnerDialog(KDialog newOwnerDialog) {
        this.ownerDialog = newOwnerDialog;
    }

    public void setShowRating(boolean s) {
        showRating = s;
    }

    public void setAuthorVisible(boolean s) {
        showAuthor = s;
    }

    /** Extra space right of the description (right-to-left descriptions in a left-to-right item). */
    public void setDescriptionPaddingRight(int padding) {
        descriptionPaddingRight = padding;
    }

    /**
     * These aliases forward to the setters above and add no behaviour of their own.
     */
    public void setRatingVisible(boolean s) { setShowRating(s); }
    public void setCoverVisible(boolean s) { setShowCover(s); }
    public void setShowImage(boolean s) { setShowCover(s); }
    public void setActionsVisible(boolean s) { setShowIngressLink(s); }
    public void setContentBorder(Border newBorder) { setItemBorder(newBorder); }
    public void setParentDialog(KDialog dialog) { setOwnerDialog(dialog); }
    /** The label the item's parts name as their accessibility parent. */
    public void setHeaderText(String parentLabel) { setParentLabel(parentLabel); }

    /**
     * Binds left-to-right by going through the four-argument overload.
     */
    public void setData(Widget widget, FeaturedRecommendationData rec, String suffix, String storeRefSuffix) {
        bindRecommendation(widget, rec, suffix, storeRefSuffix);
    }

    public void setDataWithDirection(Widget widget, FeaturedRecommendationData rec, String suffix, String storeRefSuffix,
            BidiUtil.Direction bidiDirection) {
        bindRecommendation(widget, rec, suffix, storeRefSuffix, bidiDirection);
    }

    public void bindRecommendation(final Widget widget, final FeaturedRecommendationData rec, final String suffix, final String storeRefSuffix) {
        bindRecommendation(widget,rec,suffix, storeRefSuffix, BidiUtil.Direction.LTR);
    }

    public void bindRecommendation(
        final Widget widget,
        final FeaturedRecommendationData rec,
        final String suffix,
        final String storeRefSuffix,
        final BidiUtil.Direction bidiDirection)
    {
        // Updated before the panel is rebuilt so the ingress link created further down receives
        // current values.
        dialogInfo.setCdeKeyAndType(rec.getAsin(), EBOOK_TYPE);
        dialogInfo.setTitle(rec.getTitle());

        // skinny is true when the content width is above the threshold; it then adds the ingress
        // link even when showIngressLink is false, and it stops the store link from being placed
        // in the star row.
        final boolean skinny = getContentWidth() > resourceLoader.getInt("general.detail.item.skinny.threshold");
        // Clearing first makes a rebind replace the old children instead of stacking a second set
        // under them.
        removeAll();
        // The old listener still points at the previous, discarded item, so it is removed from the
        // service to stop listeners from piling up across rebinds.
        if (coverArtListener != null) {
            Framework.getService(CoverArtService.class).removeCoverArtListener(coverArtListener);
            coverArtListener = null;
        }

        // Create item and populate fields
        final ListRowItem item = new ListRowItem(resourceLoader, "", "", getContentWidth());
        item.setArrowVisible(false);
        item.setTitleFont(resourceLoader.getFont("font.dialog.bold.eight"));

        // The flag passed to formatAuthors is true only for right-to-left binds.
        if(bidiDirection == BidiUtil.Direction.RTL){
            item.setSubtitle(AuthorNameFormatterUtil.formatAuthors(rec.getAuthors(), true));
        } else {
            item.setSubtitle(AuthorNameFormatterUtil.formatAuthors(rec.getAuthors(), false));
        }
        // Authors are formatted first and then blanked, so a hidden author still leaves an empty
        // subtitle rather than the ListRowItem's initial value.
        if (!showAuthor) {
            item.setSubtitle("");
        }
        item.setSubtitleWrapped(true);
        item.setSubtitleBold(highlighted);
        item.setSelectedState(false);
        item.setName("detail.item");

        if (itemBorder != null) {
            item.setBorder(itemBorder);
        }

        // Title precedence: hidden gives an empty title, then a non-empty title from setTitle,
        // then the recommendation's own title.
        if (!showTitle) {
            item.setTitle("");
        } 
        else if (!StringUtils.isEmpty(title)) {
            // An explicitly set title overrides the recommendation's; mark it up for BiDi
            item.setTitle(ReaderBidiUtils.markupBidi(title));
        } else {
            item.setTitle(ReaderBidiUtils.markupBidi(rec.getTitle()));
        }
        // Built from the final title and subtitle, so hidden fields are spoken as empty strings.
        String label = MessageFormat.format(resourceLoader.getString("detail.header.speech"), new Object[] {item.getTitle(), item.getSubtitle()});
        ReaderAccessibilityUtils.setAccessibleInfo(item, Boolean.TRUE, "label", label, null);   
        AccessibleUtils.addAccessDataEntry(item, "parent", parentLabel);
        add(item);

        // Stars
        int starSize = resourceLoader.getInt("dialogitem.star.size");
        int starGap = resourceLoader.getInt("dialogitem.star.gap.size");
        int numReviews = rec.getReviewCount();
        StretchyBoxPanel starRow;
        QuokkaStarRatingWidget stars = null;

        // Always created, but it is added to the panel only when stars are shown or when a store
        // link is placed in it below.
        starRow = new StretchyBoxPanel(BoxLayout.X_AXIS);
        // A rating of -1.0 means none. Then the rating adds no star row to the panel and stars
        // stays null, which the store-link placement below accounts for.
        if (showRating && rec.getRating() != -1.0) {
            stars = new QuokkaStarRatingWidget(resourceLoader, rec.getRating());
            // Five stars and four gaps; for example, star size 20 and gap 4 give a fixed 116 by 20
            // widget.
            UiUtil.setFixedSize(stars, new Dimension((starSize *5) + (starGap * 4),starSize));
            stars.repaint();
            AccessibleUtils.addAccessDataEntry(stars, "parent", parentLabel);

            // Starts as a single space; a review count of -1 leaves only that space, otherwise the
            // formatted count is appended after it.
            String reviewText = " ";
            if (numReviews != -1) {
                reviewText += MessageFormat.format(resourceLoader.getString("general.num.reviews.format"), new Object[] { new Integer(numReviews) });
            }
            final TextRowItem reviews = new TextRowItem(resourceLoader, "", reviewText, getContentWidth());
            reviews.resetHeight();
            reviews.setBorder(null);
        
            starRow.add(stars);
            starRow.add(Box.createHorizontalGlue());
            starRow.add(reviews);

            item.getPanel().add(starRow);
        }

        // Get image 
        if (showCover) {
            // A non-empty image URL takes the URL path; otherwise the cover comes from the
            // cover-art service using getAsin().
            if (!StringUtils.isEmpty(rec.getImageUrl())) {
                // Load the cover from the recommendation's image URL.
                ImageManager imageManager = new ImageManager();
                String path = rec.getImageUrl();
                Dimension dim = (coverSize != null) ? coverSize : resourceLoader.getDimension("shoveler.images.size");

                // The chosen size is applied to the URL, so the cache key and the download are
                // both for that size.
                path = EAImageUtils.applySize(path, dim);
                ImageIcon imageIcon = imageManager.getCachedImage(path);

                // A cache hit is shown at once; a miss shows the placeholder and starts an
                // asynchronous load that replaces it.
                if (imageIcon != null) {
                    item.setRowIcon(imageIcon);
                }
                else {
                    String imagePlaceholderName = !StringUtils.isEmpty(placeholderText) ? placeholderText : resourceLoader.getString("shoveler.seeall.images.default");
                    item.setRowIcon(imageManager.getResourceImage(imagePlaceholderName));
        
                    // The callback captures this bind's item; on a null image it only logs, so the
                    // placeholder stays.
                    imageManager.loadImage(path, new ImageManager.ImageLoadListener() {
                        @Override
                        public void onImageLoaded(String imageUri, ImageIcon loadedImageIcon) {
                            if (loadedImageIcon != null) {
                                item.setRowIcon(loadedImageIcon);
                                item.revalidate();
                                item.repaint();
                            } else {
                                LOG.info("Failed to load image " + imageUri);
                            }
                        }
                    });
                }
            }
            else {
                // Retrieve CDE artwork via the CoverArtService.
                final CoverArtService caService = Framework.getService(CoverArtService.class);
                // The service's path is converted to a local path and then checked for an existing
                // file before any request is made.
                String imagePath = ImageManager.toLocalPath(caService.getCoverArtPath(rec.getAsin(), EBOOK_TYPE));

                // When the file already exists, it is loaded directly and no request or listener
                // is created.
                if (!StringUtils.isEmpty(imagePath) && FileUtils.fileExists(imagePath)) {
                    Image image = Toolkit.getDefaultToolkit().createImage(imagePath);
                    ImageIcon imageIcon = new ImageIcon(image);
                    item.setRowIcon(imageIcon);
                }
                else {
                    ImageManager imageManager = new ImageManager();
                    String imagePlaceholderName = !StringUtils.isEmpty(placeholderText) ? placeholderText : resourceLoader.getString("shoveler.seeall.images.default");
                    item.setRowIcon(imageManager.getResourceImage(imagePlaceholderName));

                    // Captured so the listener can ignore events for other paths; when it is
                    // empty, the first event received is accepted.
                    final String requestedPath = imagePath;
                    // The request is made before the listener is registered, and the cover size
                    // may be null here.
                    caService.requestCoverArt(rec.getAsin(), EBOOK_TYPE, imagePath, coverSize, false, false);
                    coverArtListener = new CoverArtListener() {
                        public void onCoverArtUpdate(CoverArtUpdatedEvent event) {
                            String imagePath = event.getImagePath();
                            if (!StringUtils.isEmpty(requestedPath) && !requestedPath.equals(imagePath)) {
                                return;
                            }
                            // The listener unregisters itself after its first matching event; the
                            // field is cleared only if it still holds this listener, so a listener
                            // from a newer bind is kept.
                            caService.removeCoverArtListener(this);
                            if (coverArtListener == this) {
                                coverArtListener = null;
                            }

                            if (!StringUtils.isEmpty(imagePath) && FileUtils.fileExists(imagePath)) {
                                Image image = Toolkit.getDefaultToolkit().createImage(imagePath);
                                ImageIcon imageIcon = new ImageIcon(image);
                                item.setRowIcon(imageIcon);
                            }
                            else {
                                LOG.warning("Image download failed. Path:" + imagePath);
                            }
                        }
                    };
                    caService.addCoverArtListener(coverArtListener);
                }
            }
        }

        // Placement: with the share button, the link goes into the share panel; otherwise, when
        // not skinny, it goes into the star row; when skinny and without the share button, no
        // store link is made.
        SeeInStoreLink storeLink = null;
        if (showShareButton) {
            storeLink = new SeeInStoreLink(widget.getContext(), getContentWidth());
            storeLink.setStretchable(false);
            storeLink.setAlignment(0.0F);

            Context context = widget.getContext();
            // The share ref tag uses the caller's suffix plus SHARE_REF_SUFFIX, with the widget's
            // ref-tag prefix.
            RefTag refTag = context.getWidgetRefTagFactory().createRefTag(widget.getRefTagPrefix(), suffix + SHARE_REF_SUFFIX);
            ShareButton shareLink = new ShareButton(widget.getContext(),refTag);

            StretchyBoxPanel shareAndBuyPanel = new StretchyBoxPanel(BoxLayout.X_AXIS);
            shareAndBuyPanel.add(storeLink);
            shareAndBuyPanel.add(Box.createHorizontalGlue());
            shareAndBuyPanel.add(shareLink);

            // Counters are recorded once per bind that shows the share button.
            Metric metric = widget.getContext().getMetric();
            metric.setCounter("DidAnything", 1);
            metric.incrementCounter("ShareButtonVisible");
            item.getPanel().add(shareAndBuyPanel);
        }
        if (!skinny && !showShareButton) {
            // Its width is the content width minus the current width of the star widget when stars
            // exist, so both fit on one row.
            storeLink = new SeeInStoreLink(widget.getContext(), getContentWidth() - ((stars != null) ? stars.getWidth() : 0));
            starRow.add(storeLink);
            // Without stars the star row was never added, so it is added here holding only the
            // store link.
            if (stars == null) {
                item.getPanel().add(starRow);
            }
        }

        if (storeLink != null) {
            // A tap opens the store detail for getAsin(), with a ref tag rebuilt from the prefix
            // and suffix plus SHARE_REF_SUFFIX, and passes storeRefSuffix along.
            storeLink.bindAction(new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    StoreUtil.openStoreDetail(widget.getContext(), rec.getAsin(), widget.getContext().getWidgetRefTagFactory().createRefTag(widget.getRefTagPrefix(), suffix + SHARE_REF_SUFFIX), storeRefSuffix);
                }
            }, "tap", true, true);
            AccessibleUtils.addAccessDataEntry(storeLink, "parent", parentLabel);
        }

        // Skipped when hidden or when the description is empty, so no spacing strut is added
        // either.
        if (showDescription && !StringUtils.isEmpty(rec.getDescription())) {
            // Create item and populate
            final ListRowItem desc = new ListRowItem(resourceLoader, "", "", item.getContentWidth(), bidiDirection);
            desc.resetHeight();
            // A right-only empty border is added only for a positive padding; zero or less leaves
            // no border.
            desc.setBorder(descriptionPaddingRight > 0 ? BorderFactory.createEmptyBorder(0, 0, 0, descriptionPaddingRight) : null);
            desc.setWidgetName("book.description.text.item");

            StretchyBoxPanel horiz = new StretchyBoxPanel(BoxLayout.X_AXIS);
            StretchyBoxPanel vert = new StretchyBoxPanel(BoxLayout.Y_AXIS);
            String text = rec.getDescription();
            Font descFont =  (descriptionFont != null) ? descriptionFont : resourceLoader.getFont("font.dialog.plain.six");
            // The result is true when the whole text fit within the line limit; for example, a
            // content width of 500 and an indent of 20 wrap at 480.
            boolean fullyShown =
                UiUtil.addWrappedTextLimited(vert,
                                             text,
                                             descFont,
                                             (desc.getContentWidth() - indent),
                                             maxDescriptionLines,
                                             true);

            horiz.add(vert);
            horiz.add(Box.createHorizontalStrut(indent));
            desc.getPanel().add(horiz);

            // Only a shortened description is tappable to open the full text; otherwise the full
            // text is exposed as the aria-label and the arrow is hidden.
            if (descriptionTappable && !fullyShown) {
                desc.bindAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent ae) {
                        widget.getContext().performAction(rec.getDescription(), resourceLoader.getString("description.configuration.title"));
                    }
                }, "tap", true, true);
                ReaderAccessibilityUtils.setAccessibleInfo(desc, Boolean.TRUE, "button", resourceLoader.getString("detail.button.text.description"), ReaderAccessibilityUtils.TAP_HINT);
            }
            else {
                AccessibleUtils.addAccessDataEntry(desc, "aria-label", rec.getDescription());
                desc.setArrowVisible(false);
            }
            AccessibleUtils.addAccessDataEntry(desc, "parent", parentLabel);
            // The share panel already separates the title block, so the extra gap is added only
            // without it.
            if(!showShareButton) {
                item.getPanel().add(Box.createVerticalStrut(resourceLoader.getInt("widgets.inset.less")));
            }
            item.getPanel().add(desc);
        }

        // Both showIngressLink and skinny are passed on, so the link can tell which of the two
        // caused it to appear.
        if (showIngressLink || skinny) {
            item.getPanel().add(Box.createVerticalStrut(resourceLoader.getInt("widgets.inset.less")));
            ingressLink = new ContentIngressLink(widget, rec.getAsin(), item.getContentWidth(), suffix, showIngressLink, skinny, ingressSecondary, ownerDialog, dialogInfo);
            item.getPanel().add(ingressLink);
        }

        // Add spacing below
        add(Box.createVerticalStrut(resourceLoader.getInt("widgets.inset")));
    }
    /**
     * Holds the key, type and title of the last bound recommendation; its setters are private, so
     * only DetailItem writes them, while holders of the instance read them through the getters.
     */
    public class ActiveDetailsDialogInfo {

        private String cdeKey;
        private String cdeType;

        public String getCdeKey() {
            return cdeKey;
        }

        public String getCdeType() {
            return cdeType;
        }

        private void setCdeKeyAndType(String cdeKey, String cdeType) {
            this.cdeKey = cdeKey;
            this.cdeType = cdeType;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        private void setTitle(String title) {
            this.title = title;
        }


    }
}
