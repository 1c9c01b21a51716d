/*
 * Supplies the carousel's cards for one entity's excerpts, with the card index equal to the
 * excerpt index. getCount caps the number of cards at maxIndex + 1 once a limit is set, and
 * getViewType marks the card at maxIndex as a spoiler. Otherwise an excerpt with an empty imageId
 * is a text card and any other excerpt is an image card. Excerpt and image cards are two cached
 * instances refilled on each createCard call, while a spoiler card is built fresh with the current
 * show and hide actions, so those actions must be set before it is created. StartIndexMap maps a
 * text position to the excerpt whose start is nearest and is rebuilt lazily after setExcerpts.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.carousel;

import com.amazon.ebook.booklet.reader.plugin.xray.db.object.DisplayableExcerpt;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.DisplayableExcerptFactory;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Entity;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Excerpt;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.carousel.CarouselComponent;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.carousel.ExcerptCarouselComponent;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.carousel.ImageCarouselComponent;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.carousel.spoilerguard.ExcerptSpoilerGuardCarouselComponent;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;

import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import javax.swing.AbstractAction;

/**
 * Card indexes equal excerpt indexes; the card at the maximum index is shown as a spoiler card.
 */
public class CardCarouselAdapter
{
    private static final Log LOG = Log.getLogger(CardCarouselAdapter.class.getSimpleName());
    
    private ExcerptCarouselComponent excerptCard;
    private ImageCarouselComponent imageCard;
    private final Context context;
    private List excerpts;
    private final Entity entity;
    
    private StartIndexMap startIndex;
    
    /**
     * The view type values 0 to 3 are the cases handled in createCard; VIEW_TYPE_COUNT below
     * matches these four.
     */
    public static final int VIEW_TYPE_SPOILER = 0;
    public static final int VIEW_TYPE_EXCERPT = 1;
    public static final int VIEW_TYPE_IMAGE = 2;
    public static final int VIEW_TYPE_IMAGE_ALT = 3;

    private static final int VIEW_TYPE_COUNT = 4;
    private static final int SIDE_CARD_COUNT = 2;

    /**
     * Integer.MAX_VALUE means no limit. With 10 excerpts and maxIndex 3, getCount is 4 and card 3
     * is the spoiler card.
     */
    private int maxIndex = Integer.MAX_VALUE; //for spoiler guard restrict allowed end card, may truncate getCount()
    
    private AbstractAction showAction;
    private AbstractAction hideAction;
    private final int cardWidth;
    
    private DisplayableExcerptFactory excerptFactory;

    private final boolean alternateImages;

    public CardCarouselAdapter(Context context, Entity entity, List excerpts, int cardWidth, boolean alternateImages)
    {
        this.context = context;
        this.excerpts = excerpts;
        this.alternateImages = alternateImages;
        this.entity = entity;
        this.startIndex = new StartIndexMap();
        this.cardWidth = cardWidth;
        excerptFactory = new DisplayableExcerptFactory(context.getSidecarAdapter(), entity.id, context);
    }


    public void setMaxIndex(int max)
    {
        this.maxIndex = max;
    }

    private DisplayableExcerpt createDisplayableExcerpt(int index)
    {
        // The index is an excerpt index, so it must be below excerpts.size(), not merely below
        // getCount.
        return excerptFactory.create(((Excerpt)excerpts.get(index)));
    }
    
    public void setShowAction(AbstractAction showAction)
    {
        this.showAction = showAction;
    }
    
    public void setHideAction(AbstractAction hideAction)
    {
        this.hideAction = hideAction;
    }
    
    /** The spoiler card's unlock action (setShowAction). */
    public void setUnlockAction(AbstractAction unlockAction)
    {
        setShowAction(unlockAction);
    }

    /** The spoiler card's way back to the card before it (setHideAction). */
    public void setPreviousAction(AbstractAction previousAction)
    {
        setHideAction(previousAction);
    }

    public void setExcerpts(List excerpts)
    {
        this.excerpts = excerpts;
        // A new map is created empty, so the next getCardIndex rebuilds positions from the new
        // list rather than the old one.
        this.startIndex = new StartIndexMap();
    }
    
    /**
     * Number of cards: all excerpts, or at most maxIndex + 1 when a maximum index is set.
     */
    public int getCount()
    {
        if (maxIndex == Integer.MAX_VALUE)
        {
            return excerpts.size();
        }
        
        // If maxIndex is at or beyond the last excerpt, the count is excerpts.size() and no index
        // reaches maxIndex, so no spoiler card is shown.
        return Math.min(excerpts.size(), (maxIndex + 1));
    }

    private int getExcerptCount()
    {
        return excerpts.size();
    }
    
    public int getViewTypeCount()
    {
        return VIEW_TYPE_COUNT;
    }
    
    public int getViewType(int index)
    {
        // The spoiler check comes first, so the limit card is a spoiler even when its excerpt has
        // an image.
        if (index == maxIndex)
        {
            return VIEW_TYPE_SPOILER;
        }
        return computeViewType(index);
    }

    private int computeViewType(int index)
    {
        if (StringUtils.isEmpty(((Excerpt)excerpts.get(index)).imageId))
        {
            return VIEW_TYPE_EXCERPT;
        }
        
        // alternateImages is final, so every image card from one adapter has the same type.
        return alternateImages ? VIEW_TYPE_IMAGE_ALT : VIEW_TYPE_IMAGE;
    }
    
    public Object getItem(int index)
    {
        return excerpts.get(index);
    }

    public CarouselComponent createCard(int index)
    {        
        switch (getViewType(index))
        {
            case VIEW_TYPE_SPOILER:
                return createSpoilerCard(index);
                
            case VIEW_TYPE_EXCERPT:
                return createExcerptCard(index);
                
            case VIEW_TYPE_IMAGE:
                return createImageCard(index, false);
                
            case VIEW_TYPE_IMAGE_ALT:
                return createImageCard(index, true);
            
            default:
                throw new IllegalStateException("Card View Type Unknown");
        
        }
    }

    protected CarouselComponent createExcerptCard(int index)
    {
        CarouselComponent card;
        
        // One excerpt card is created on first use and then refilled for every later excerpt
        // index, so callers all get the same object.
        if(this.excerptCard == null)
        {
            this.excerptCard = new ExcerptCarouselComponent(this.context, this.cardWidth, this.entity);
        }
        
        card = this.excerptCard;
        
        // The card receives its index, the possibly capped card count and the full excerpt count,
        // which differ once maxIndex is set.
        card.showExcerpt(createDisplayableExcerpt(index), index, getCount(), getExcerptCount());
        
        return card;
    }

    
    protected CarouselComponent createImageCard(int index, boolean alternate)
    {
        CarouselComponent card;
        if (this.imageCard == null)
        {
            // The alternate flag matters only when this single image card is created; it never
            // differs between calls, because it follows alternateImages.
            this.imageCard = new ImageCarouselComponent(this.context, this.cardWidth, alternate);
        }
        
        card = this.imageCard;
        
        card.showExcerpt(createDisplayableExcerpt(index), index, getCount(), getExcerptCount());
        
        return card;
    }
    

    protected CarouselComponent createSpoilerCard(int index)
    {
        CarouselComponent card;
        
        // A new spoiler card is built on each call, so it always carries the currently set show
        // and hide actions and its own index.
        card = new ExcerptSpoilerGuardCarouselComponent(this.context, this.cardWidth, this.showAction, this.hideAction, index);
        card.showExcerpt(createDisplayableExcerpt(index), index, getCount(), getExcerptCount());

        return card;
    }
    
    private class StartIndexMap
    {
        private TreeMap positions;
        
        public int get(int index)
        {
            if (this.positions == null)
            {
                this.positions = new TreeMap();
                
                for (int i = 0; i < excerpts.size(); i ++)
                {
                    // Keys are excerpt start positions in ascending order. When two excerpts share
                    // a start, put keeps the later excerpt's index.
                    this.positions.put( new Integer(((Excerpt)excerpts.get(i)).start), new Integer(i));
                }
            }
            
            if (positions.isEmpty())
            {
                // With no excerpts, every position maps to card 0.
                return 0;
            }
                        
            Integer greaterKey = (Integer)this.positions.firstKey();
            Integer lesserKey = greaterKey;
            // Walks the keys upward, so that lesserKey trails greaterKey until greaterKey passes
            // the position or the keys run out. With starts 100, 200 and 400 and a position of
            // 250, this ends with lesserKey 200 and greaterKey 400.
            for (Iterator iterator = this.positions.keySet().iterator(); iterator.hasNext() && greaterKey.intValue() <= index; greaterKey = (Integer) iterator.next())
            {
                lesserKey = greaterKey;
            }
            
            int lesserDelta = Math.abs(index - lesserKey.intValue());
            int greaterDelta = Math.abs(index - greaterKey.intValue());
            
            // The nearer start wins, and a tie goes to the greater key. For 250 the distances are
            // 50 and 150, so the result is card 1; for 300 they tie, so the result is card 2. A
            // position below the first start leaves both keys equal to it.
            Integer startPosition = (lesserDelta < greaterDelta) ? lesserKey : greaterKey;
            
            return (Integer) this.positions.get(startPosition);
        }

    }

    /**
     * get card index of the excerpt whose start is nearest to the given position
     */
    public int getCardIndex(int index)
    {
        return this.startIndex.get(index);
    }
    
    /**
     * The seek bar marker of a card: the bar has one marker per excerpt, in card order.
     */
    public int getMarkerIndexForCard(int cardIndex)
    {
        return cardIndex;
    }

    /**
     * The card of a seek bar marker; markers past the spoiler limit lead to the spoiler card.
     */
    public int getCardIndexForMarker(int markerIndex)
    {
        // Clamped into the card range, so a marker past the limit lands on the last allowed card.
        // With a count of 4, marker 7 gives 3; with a count of 0, the result is 0.
        return Math.max(0, Math.min(markerIndex, getCount() - 1));
    }

    /**
     * get excerpt start for user-facing position
     */
    public int getExcerptStart(int index)
    {
        // Indexes outside the current card count, including excerpts past maxIndex, return 0
        // instead of a start.
        if ((index >= 0) && (index < getCount()))
        {
            return ((Excerpt)this.excerpts.get(index)).start;
        }
        
        return 0;
    }
}
