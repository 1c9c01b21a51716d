/*
 * Builds a recommendation strip from layout data. The factory wraps the resolved recommendations
 * array in RecommendationData entries, and the constructor at once requests scaled cover images
 * for the first few. At build time the widget shows a row of tappable covers when every cover URL
 * was non-empty, no download failed, and either all covers loaded or wireless is connected;
 * otherwise it shows a short title-and-author list. Image callbacks that arrive after the cover
 * row exists update covers through a map keyed by scaled URL. Taps record a metrics action and
 * open the store detail page.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.ui.widget;

import com.amazon.ebook.booklet.reader.plugin.ea.metrics.readingstreams.ReadingStreamsDisplayedWidgetsHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data.RecommendationData;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.RecommendationCover;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.ListRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.RowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.TextRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.ActionUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.EAImageUtils;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.StoreUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.UiUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.WidgetBase;
import com.amazon.ebook.booklet.reader.plugin.sa.plugin.ImageManager;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.LayoutResolver;
import com.amazon.ebook.booklet.reader.utils.AuthorNameFormatterUtil;
import com.amazon.ebook.booklet.reader.utils.WirelessUtil;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.Timer;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class ShovelerWidget extends WidgetBase implements ImageManager.ImageLoadListener 
{

    
    /**
     * Tap handler for one cover: it draws the highlighted border, opens the store page, then
     * clears the highlight with a one-shot Swing timer after FLASH_DURATION_MS. paintImmediately
     * is synchronous, so the highlight is drawn before the store call runs.
     */
    private class CoverAction extends AbstractAction
    {
        final RecommendationData recommendation;
        final int index;
        final RecommendationCover cover;

        public CoverAction(RecommendationData recommendation, int index, RecommendationCover cover)
        {
            this.recommendation = recommendation;
            this.index = index;
            this.cover = cover;
        }

        @Override
        public void actionPerformed(final ActionEvent e)
        {
            cover.updateBorder(true);
            cover.paintImmediately(0, 0, cover.getWidth(), cover.getHeight());
            openStorePage(recommendation, index);
            
            Timer timer = new Timer(FLASH_DURATION_MS, new ActionListener() 
            {
                @Override
                public void actionPerformed(ActionEvent e) 
                {
                    cover.updateBorder(false);
                    // The timer fires after the store page may have replaced this view, so the
                    // cover is repainted only while still on screen; the border state is reset
                    // either way.
                    if (cover.isShowing()) 
                    {
                        cover.paintImmediately(0, 0, cover.getWidth(), cover.getHeight());
                    }
                }
            });
            // Without this the timer would clear and repaint the border every second indefinitely.
            timer.setRepeats(false);
            timer.start();
        }
    }

    
    /**
     * Tap handler for a row in the fallback list layout; unlike covers it has no highlight flash.
     */
    private class ListItemAction extends AbstractAction 
    {
        final RecommendationData recommendation;
        final int index;

        public ListItemAction(RecommendationData recommendation, int index) {
            this.recommendation = recommendation;
            this.index = index;
        }

        @Override
        public void actionPerformed(final ActionEvent e) 
        {
            openStorePage(recommendation, index);
        }
    }
    //
    // Constants
    //

    
    private static final Log LOG = Log.getLogger("ShovelerWidget");

    /**
     * Covers are taken from the head of the recommendations list, up to this many.
     */
    private static final int MAX_COVER_COUNT = 5;

    private static final int MAX_LIST_COUNT = 3;

    private static final int FLASH_DURATION_MS = 1000;
    //
    // Static Factories
    //

    public static ShovelerWidget create(LayoutResolver resolver, JSONObject rootJson,
                                        String widgetType, String refTagPrefix, JSONObject widgetDef)
    {
        String dataKey = (String) widgetDef.get("dataKey");

        // A missing data object makes the factory return null instead of a widget, so callers must
        // handle a missing widget.
        JSONObject dataObject = (JSONObject) resolver.dataObjects.get(dataKey);
        if (dataObject == null) 
        {
            LOG.warning("Shoveler Widget could not find its recommendation list data; widget is invalid.");
            return null;
        }

        JSONArray recArray = (JSONArray) dataObject.get("recommendations");
        // Entries keep their JSON order, so list positions become the indexes used for covers,
        // list rows and ref tags.
        List recommendations = new ArrayList(recArray.size());
        for (Iterator iter = recArray.iterator(); iter.hasNext();) {
            JSONObject recData = (JSONObject) iter.next();
            recommendations.add(new RecommendationData(recData));
        }

        // The title stays empty when the root has no strings block, which makes createComponent
        // add a spacer instead of a header row.
        String title = "";
        JSONObject strings = (JSONObject) rootJson.get("strings");
        if (strings != null) {
            title = resolver.textResolver.resolveString((JSONObject) strings.get("title"));
        }

        String refTagPartial = (String) widgetDef.get("refTagPartial");

        return new ShovelerWidget(resolver.context, widgetType, refTagPrefix, title, refTagPartial, recommendations);
    }


    private ImageManager imageManager = new ImageManager();
    /**
     * Scaled URLs whose download succeeded; its size is compared with coverCount to tell whether
     * every cover is already available.
     */
    private Set loadedUrls = new HashSet();
    /**
     * Scaled URLs whose download returned no icon; any entry rules out the cover row in
     * createComponent.
     */
    private Set failedUrls = new HashSet();
    /**
     * True only when preloadImages found a non-empty URL for every cover.
     */
    private boolean imagesReady;
    private RowItem container;
    /**
     * Maps each scaled image URL to its cover. It stays null until a cover row is built, which
     * tells onImageLoaded whether anything on screen needs updating.
     */
    private Map coverMap;

    //
    // Instance Variables
    //

    private final List recommendations;

    private final String refTagPartial;

    private final int coverCount;

    private final int listCount;
    //
    // Constructor
    //

    public ShovelerWidget(Context context, String type, String refTagPrefix, String title, String refTagPartial, List recommendations)
    {
        super(context, type, refTagPrefix, title);
        
        this.recommendations = recommendations;
        this.refTagPartial = refTagPartial;
        // For example, seven recommendations give five covers and three list rows, while two give
        // two of each.
        this.coverCount = Math.min(recommendations.size(), MAX_COVER_COUNT);
        this.listCount = Math.min(recommendations.size(), MAX_LIST_COUNT);

        // Requests start before any component exists, so callbacks may arrive before or after
        // createComponent; coverMap being null or set covers both cases.
        preloadImages();
    }

    //
    // Helper Methods
    //

    private void preloadImages()
    {
        failedUrls.clear();
        for (int i = 0; i < coverCount; i++) 
        {
            RecommendationData recommendation = (RecommendationData) recommendations.get(i);
            String imageUrl = getScaledImageUrl(recommendation);

            // An empty URL for any cover stops the loop and leaves images not ready, which forces
            // the list layout; requests already sent for earlier covers are not withdrawn.
            if (!StringUtils.isNullOrEmpty(imageUrl))
            imageManager.requestImage(imageUrl, this);
            else
            {
                imagesReady = false;
                return;
            }
        }
        imagesReady = true;
    }

    @Override
    public void onImageLoaded(String url, ImageIcon icon)
    {
        if (icon != null)
        {
            loadedUrls.add(url);
            // With no cover row yet, the result is only recorded for the layout choice in
            // createComponent.
            if (coverMap != null)
            {
                RecommendationCover cover = (RecommendationCover) coverMap.get(url);
                cover.setCoverImage(icon);
                container.revalidate();
                container.repaint();
            }
        }
        else
        {
            if (Log.isDebugEnabled())
                LOG.debug("Failed to get an image. \turl:" + url);
            // Recorded even after the cover row exists, so any later call to createComponent picks
            // the list layout.
            failedUrls.add(url);
            if (coverMap != null)
            {
                // The cover switches to the default placeholder image named in resources rather
                // than staying blank.
                ImageIcon defaultIcon = imageManager.loadIcon(getContext().getResourceLoader().getString("shoveler.images.default"));
                RecommendationCover cover = (RecommendationCover) coverMap.get(url);
                cover.layoutCover(defaultIcon);
                container.revalidate();
                container.repaint();
            }
        }

    }


    @Override
    protected Component createComponent()
    {
        ResourceLoader resources = getContext().getResourceLoader();

        // Kept in a field so image callbacks can revalidate and repaint it after a cover changes.
        container = new RowItem(resources);
        container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));
        container.resetHeight();
        container.setBorder(null);
        int insetSize = ResourceLoader.getInt("widgets.inset");
        int lessInsetSize = ResourceLoader.getInt("widgets.inset.less");
        int headerHeight = ResourceLoader.getInt("booklist.header.height");
        String title = getTitle();

        if (!StringUtils.isNullOrEmpty(title)) 
        {
            TextRowItem titleItem = new TextRowItem(resources, title, "");
            titleItem.setHeight(headerHeight);
            titleItem.setTitleFont(ResourceLoader.getFont("font.dialog.bold.eight"));
            titleItem.resetHeight();
            titleItem.setTopHighlight(false);
            titleItem.setBottomHighlight(true);
            container.add(titleItem);
        } 
        else
        {
            container.add(Box.createVerticalStrut(
                    ResourceLoader.getInt("widgets.inset.less.difference")));
        }

        int itemCount;
        // Example: five covers, three loaded and no failures give the list when wireless is off,
        // and the cover row when it is on, since the two pending images can still arrive.
        if (imagesReady  &&  failedUrls.isEmpty() &&  (loadedUrls.size() == coverCount  ||  WirelessUtil.isWirelessConnected())) 
        {
            coverMap = new HashMap(coverCount);
            RowItem coverRow = new RowItem(resources);
            coverRow.resetHeight();
            coverRow.setTopHighlight(false);
            coverRow.setBottomHighlight(false);
            int gapSize = resources.getInt("shoveler.images.gap.size");

            for (int i = 0; i < coverCount; i++) 
            {
                RecommendationData recommendation = (RecommendationData) recommendations.get(i);

                RecommendationCover cover = new RecommendationCover(recommendation, resources);

                CoverAction coverAction = new CoverAction( recommendation, i, cover);
                ActionUtil.bindActionRecursive((Component) cover, (Action) coverAction, "tap");

                String imageUrl = getScaledImageUrl(recommendation);

                // Covers already downloaded show at once; the rest start with the placeholder and
                // are filled in by onImageLoaded.
                ImageIcon image = imageManager.getCachedIcon(imageUrl);
                if (image != null)
                {
                    cover.setCoverImage(image);
                }
                else
                {
                    ImageIcon defaultIcon = imageManager.loadIcon(getContext().getResourceLoader().getString("shoveler.images.default"));
                    cover.layoutCover(defaultIcon);
                }

                cover.setWidgetName("shoveler.widget.book.cover_" + i);
                AccessibleUtils.addAccessDataEntry(cover, "accessible", Boolean.FALSE);
                // Keyed by the same scaled URL that was passed to requestImage, which is how a
                // callback finds its cover.
                coverMap.put(imageUrl, cover);

                JPanel coverContainer = new JPanel();
                coverContainer.setLayout(new BoxLayout(coverContainer, BoxLayout.X_AXIS));
                // Each cover sits in a fixed-size slot with glue on both sides, centring it
                // horizontally; the cover itself is bottom-aligned.
                UiUtil.setFixedSize(coverContainer, new Dimension(resources.getDimension("shoveler.images.size")));
                coverContainer.add(Box.createHorizontalGlue());
                coverContainer.add(cover);
                coverContainer.add(Box.createHorizontalGlue());
                cover.setAlignmentY(1.0f);
                coverRow.add(coverContainer);
                // Gaps go only between covers, so five covers get four gaps.
                if (i != coverCount - 1)
                    coverRow.add(Box.createHorizontalStrut(gapSize));
            }

            itemCount = coverCount;
            container.add(coverRow);
        } 
        else
        {
            for (int i = 0; i < listCount; i++) {
                RecommendationData recommendation = (RecommendationData) recommendations.get(i);

                ListRowItem listItem = new ListRowItem(resources,
                        recommendation.getTitle(),
                        AuthorNameFormatterUtil.formatAuthors(recommendation
                                .getAuthors()), getIndex());
                listItem.setWidgetName("shoveler.widget.list.item_" + i);
                listItem.setIndex(i);
                listItem.bindAction(new ListItemAction( recommendation, i),
                        "tap", true, true);
                container.add(listItem);
            }
            itemCount = listCount;
        }

        // The see-all action may be null, and then no see-all row is shown.
        Action listAction = getContext().createListAction( getType(),  recommendations,  getRefTagPrefix(),  refTagPartial,  getSubtitle());

        // Shown only when some recommendations are hidden: with four, the cover row shows all four
        // and gets no see-all row, while the list shows three and adds one.
        if (recommendations.size() > itemCount && listAction != null) {
            String seeAllText = resources.getString("shoveler.seeall.text");
            TextRowItem seeAllRow = new TextRowItem(resources, "", seeAllText, getIndex());
            seeAllRow.setWidgetName("shoveler.seeall.item");
            seeAllRow.setStretchable(false);
            seeAllRow.setSubtitleFont( ResourceLoader.getFont("font.dialog.plain.seven"));
            seeAllRow.setSubtitleSuffix(resources.getString("general.arrow.withspace"));
            seeAllRow.resetHeight();
            seeAllRow.setTopHighlight(false);
            seeAllRow.setBottomHighlight(true);
            seeAllRow.setAlignmentX(Component.LEFT_ALIGNMENT);
            seeAllRow.bindAction(listAction, "tap", true, true);
            AccessibleUtils.addAccessDataEntry(seeAllRow, "accessible", Boolean.FALSE);
            container.add(Box.createVerticalStrut(lessInsetSize));
            container.add(seeAllRow);
        } else {
            container.add(Box.createVerticalStrut(insetSize));
        }

        container.setWidgetName("shoveler.widget");
        AccessibleUtils.addAccessDataEntry(container, "accessible", Boolean.FALSE);
        container.setAccessibleLabel(getType());

        return container;
    }

    /**
     * Adds the tapped position to a copy of the widget properties, so the shared map is not
     * changed, records a SeeInStore action, then opens the store detail page for the
     * recommendation's ASIN with a ref tag built from the prefix and getRefTagSuffix.
     */
    private void openStorePage(RecommendationData recommendation, int index)
    {
        Map properties = new HashMap(getProperties());
        properties.put("Index", new Integer(index));
        ReadingStreams.recordAction("AnyActionsShovelerWidget",  "SeeInStore", properties);

        com.amazon.ebook.booklet.reader.plugin.ea.reftag.RefTag refTag =
                getContext().getWidgetRefTagFactory().createRefTag(getRefTagPrefix(), getRefTagSuffix(index));

        StoreUtil.openStoreDetail(getContext(), recommendation.getAsin(), refTag, "AnyActionsShovelerWidget");
    }


    /**
     * The recommendation's image URL is adjusted to the configured cover slot size; the same
     * result serves for requesting, cache lookup and coverMap keys, so the three stay in step.
     */
    private String getScaledImageUrl(RecommendationData recommendation)
    {
        String result = recommendation.getImageUrl();

        ResourceLoader resources = getContext().getResourceLoader();
        Dimension targetSize = resources.getDimension("shoveler.images.size");
        result = EAImageUtils.applySize(result, targetSize);

        return result;
    }

    /**
     * For example, a partial of abc and index 2 give abc_2.
     */
    private String getRefTagSuffix(int index)
    {
        return refTagPartial + "_" + index;
    }

    /**
     * The context event carries the total number of recommendations, not just the number shown.
     */
    @Override
    protected void onComponentCreated() {
        ReadingStreamsDisplayedWidgetsHelper.recordDisplayed("DisplayedShovelerWidget", this);

        Map properties = new HashMap(getProperties());
        properties.put("RecommendationCount", new Integer(recommendations.size()));
        ReadingStreams.recordContext("AnyActionsShovelerWidget", properties);
    }
}
