package com.amazon.ebook.booklet.reader.plugin.sa.ui.dialog;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data.RecommendationData;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.VerticalScrollablePanel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.ListRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.TextRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.EAImageUtils;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.StoreUtil;
import com.amazon.ebook.booklet.reader.plugin.sa.plugin.ImageManager;
import com.amazon.ebook.booklet.reader.utils.AuthorNameFormatterUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.WirelessUtil;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Configuration of See-all screen
 */
public class SeeAllConfiguration extends DialogConfiguration implements ImageManager.ImageLoadListener
{

    // title of the shoveler
    private String              title;

    // list of books (RecommendationData) to display
    private List                recommendations;

    // section id
    private String              sectionId;

    // name prefix
    private String              namePrefix;

    // metrics tag to identify layout
    private String              metricsTag;

    private TextRowItem         titleRow;

    /**
     * Maps thumbnail URL to row. Two recommendations with the same URL share one key, so only the
     * later row gets the loaded image.
     */
    private Map                 itemRows = new HashMap();

    private ImageManager        imageManager = new ImageManager();

    public SeeAllConfiguration(DialogConfiguration parent)
    {
        super(parent);
    }

    /**
     * configure with necessary data
     * @param recTitle title of the platform section
     * @param recData platform section recommendation data
     * @param sectionId section id
     * @param namePattern name pattern
     * @param metricsTag metrics tag to identify layout
     */
    public void configure(String recTitle, List recData, String sectionId, String namePattern, String metricsTag)
    {
        this.title = recTitle;
        this.recommendations = recData;
        this.sectionId = sectionId;
        this.namePrefix = namePattern;
        this.metricsTag = metricsTag;
    }
    
    /** Same as {@link #configure}. */
    public void setContent(String recTitle, List recData, String sectionId, String namePattern, String metricsTag)
    {
        configure(recTitle, recData, sectionId, namePattern, metricsTag);
    }

    /**
     * load image for the list
     * @param context activity context
     */
    private void loadImages(Context context)
    {
        // configure must have been called first; recommendations is read without a null check.
        for (int i = 0; i < recommendations.size(); i++)
        {
            String url = getThumbnailUrl(((RecommendationData)recommendations.get(i)).getImageUrl(), context);

            // request the thumbnail; the result arrives in onImageLoaded(url, image)
            imageManager.loadImage(url, this);
        }
    }
        
    /**
     * @see com.amazon.ebook.booklet.reader.plugin.sa.plugin.ImageManager.ImageLoadListener#onImageLoaded(String, ImageIcon)
     */
    @Override
    public void onImageLoaded(String url, ImageIcon image)
    {
        // A failed load leaves the row with its placeholder, or with no image when wireless was
        // off.
        if (image == null)
        {
            return;
        }
        
        // find matching row in the row map
        ListRowItem row = (ListRowItem)itemRows.get(url);
        if (row != null)
        {
            row.setImage(image);
            row.repaint();
        }
    }

    /**
     * @see DialogConfiguration#layout(StretchyBoxPanel, JPanel, JButton, JButton, int, com.amazon.ebook.booklet.reader.plugin.ea.ui.Context)
     */
    @Override
    protected void layout(StretchyBoxPanel title, JPanel body, JButton positive, JButton negative, int width, final Context context)
    {
        ResourceLoader resourceLoader = context.getResourceLoader();

        // log viewing context
        Map parameters = new HashMap(1);
        parameters.put("MetricsTag", metricsTag);
        ReadingStreams.logShowContextWithMetadata("AnyActionsSeeAllConfiguration", parameters);
                
        // load image first
        loadImages(context);

        if (negative != null)
        {
            title.add(negative);
        }
        
        title.add(Box.createHorizontalGlue());
        
        // build title row
        if (!StringUtils.isNullOrEmpty(this.title))
        {
            if (titleRow == null)
            {
                // The title takes the space left beside the buttons. For example, width 600 with
                // both buttons 80 wide leaves 440, or 520 with no negative button.
                titleRow = new TextRowItem(resourceLoader, this.title, "", width - (negative != null ? negative.getPreferredSize().width : 0) - positive.getPreferredSize().width);
                titleRow.setTitleFont(ResourceLoader.getFont("font.dialog.bold.nine"));
                titleRow.setTag("seeall.configuration.header.title");
                titleRow.resetHeight();
                titleRow.setStretchable(false);
                titleRow.setTitleBold(true);
                titleRow.setBorder(null);
            }

            titleRow.setTitle(this.title);
            title.add(titleRow);
            title.add(Box.createHorizontalGlue());
        }
        
        title.add(positive);

        // create panel that scrolls vertically 
        JPanel p = new VerticalScrollablePanel(width);        
        p.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, ResourceLoader.getInt("grouplayout.widget.inset")));
                
        // right-to-left handling of authors and titles
        boolean is_rtl = ReaderUtils.isBidiLayoutEnabled() &&
            ReaderBidiUtils.getPageDirection(context.getBook()) == BidiUtil.Direction.RTL;

        // traverse and add all recommendation items
        for (int i = 0; i < recommendations.size(); i++)
        {
            // obscure stuff to allow the event listeners to copy variables into their
            // anonymous inner classes
            final int capturedIndex = i;
            final RecommendationData recommendation = (RecommendationData)recommendations.get(i);

            String text = recommendation.getTitle();            
            String subText = AuthorNameFormatterUtil.formatAuthors(recommendation.getAuthors(), is_rtl);
            String imageUrl = getThumbnailUrl(recommendation.getImageUrl(), context);
            
            ListRowItem item;
            
            // Only with wireless on does a row start with an image: the cached cover, or the
            // default image.
            if (WirelessUtil.isWirelessOn())
            {
                ImageIcon icon = imageManager.getCachedImage(imageUrl);
                if (icon == null)
                {
                    icon = imageManager.getResourceImage(ResourceLoader.getString("shoveler.seeall.images.default"));
                }
                
                // create row with place holder
                item = new ListRowItem(resourceLoader, text, subText, width);
                item.setImage(icon);
                
                // black border around the cover image
                item.setIconBorder(BorderFactory.createLineBorder(KindleColor.BLACK, ResourceLoader.getInt("shoveler.images.border.thickness")));
                item.resetHeight();
                item.setTitleBold(true);
                item.setSubtitleBold(true);
            }
            else
            {
                // create row without a place holder
                item = new ListRowItem(resourceLoader, text, subText, width);
                item.resetHeight();
                item.setTitleBold(true);
                item.setSubtitleBold(true);
            }
            
            // check for RTL
            if (is_rtl)
            {
                item.setTitleDirection(ReaderBidiUtils.getTextDirection(text));
            }
            
            // tag it
            item.setTag("seeall.list.item_" + capturedIndex);
            item.setIndex(capturedIndex);
            // The first row has no separator above it.
            item.setSeparatorVisible(capturedIndex != 0);
            item.addAction(new AbstractAction()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    // log store action
                    Map parameters = new HashMap(2);
                    parameters.put("Index", new Integer(capturedIndex));
                    parameters.put("MetricsTag", metricsTag);
                    ReadingStreams.logActionWithMetadata("AnyActionsSeeAllConfiguration", "SeeInStore", parameters);

                    // open store detail page for selected recommendation
                    StoreUtil.openStoreDetail(context, recommendation.getAsin(),
                        context.getWidgetRefTagFactory().createRefTag(sectionId, namePrefix + "_" + capturedIndex),
                        "AnyActionsSeeAllConfiguration");
                }}, "tap", true, true);

            // add to panel
            p.add(item);
            
            // keep the map for looking it up later
            itemRows.put(imageUrl, item);
        }
        
        // add glue to stretch the panel 
        p.add(Box.createVerticalGlue());  
        
        JScrollPane scrollPane = new JScrollPane(p,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        // The list always opens scrolled to the top.
        scrollPane.getViewport().setViewPosition(new Point(0,0));
        scrollPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
        scrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener()
        {
            private int cnt;
    
            @Override
            public void adjustmentValueChanged(AdjustmentEvent arg0)
            {
                int value = arg0.getValue();
                
                // A scroll is logged only when the position changes. cnt starts at 0, so events at
                // the top position log nothing until the list has moved.
                if (value == cnt)
                {
                    return;
                }
                
                cnt = value;
                // A negative position is remembered but not logged.
                if (cnt < 0)
                {
                    return;
                }
                
                Map parameters = new HashMap(1);
                parameters.put("MetricsTag", metricsTag);
                ReadingStreams.logActionWithMetadata("AnyActionsSeeAllConfiguration", "Scroll", parameters);
            }
        });
        
        body.add(scrollPane);
    }
    
    /**
     * get cover image URL of requested size
     * @param raw_url raw cover image URL
     * @param context activity context
     * @return cover image URL of requested size
     */
    private String getThumbnailUrl(String raw_url, Context context)
    {
        context.getResourceLoader();
        
        return EAImageUtils.applySize(raw_url, ResourceLoader.getDimension("shoveler.images.size"));
    }

    /**
     * @see DialogConfiguration#shouldKeepPanel()
     */
    @Override
    public boolean shouldKeepPanel()
    {
        // The panel is not kept, so cleanUp runs and empties the row map. An image that loads
        // after that finds no row and is dropped.
        return false;
    }

    /**
     * @see DialogConfiguration#cleanUp()
     */
    @Override
    protected void cleanUp()
    {
        titleRow = null;
        itemRows.clear();
    }
}
