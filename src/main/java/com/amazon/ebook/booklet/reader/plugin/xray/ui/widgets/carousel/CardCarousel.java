/*
 * Shows one card at a time from a CardCarouselAdapter inside a panel of fixed height, tracking the
 * current card index. setIndex, next and previous clamp that index to the adapter's count, tell
 * cursor listeners, then call notifyCardChanged. notifyCardChanged queues showCard on the event
 * thread and sets the touch mode right away from the new index. showCard asks the adapter for the
 * card at the index and binds the previous and next actions to it; each action records a metric
 * before moving.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.carousel;

import com.amazon.agui.swing.ListCursorChangeEvent;
import com.amazon.agui.swing.ListCursorChangeListener;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.metrics.XrayMetric;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.carousel.CarouselComponent;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchModesEnum;
import com.amazon.ebook.util.log.Log;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class CardCarousel extends JPanel
{
    private static final Log LOG = Log.getLogger(CardCarousel.class.getSimpleName());
    
    private CardCarouselAdapter adapter;
    private int index;
    private final Context context;
    
    /**
     * Listeners are held in the order they were added. Adding the same listener twice makes it
     * fire twice.
     */
    protected List cursorListeners;
    private final AbstractAction nextAction;
    private final AbstractAction previousAction;
    
    private CarouselComponent currentCard;
    
    public CardCarousel(final Context context, CardCarouselAdapter adapter, int fixedHeight, int startIndex)
    {
        this.context = context;
        this.adapter = adapter;
        this.index = startIndex;
        this.cursorListeners = new ArrayList();
        setLayout(new BorderLayout());

        addMouseListener(new GestureDispatcher());

        // Width comes from the current maximum size while height is fixed. Setting minimum,
        // maximum and preferred to the same size keeps layouts from changing the height.
        Dimension dimension = new Dimension((int) getMaximumSize().getWidth(), fixedHeight);
        setMinimumSize(dimension);
        setMaximumSize(dimension);
        setPreferredSize(dimension);
        
        previousAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e)
            {
            	context.getMetricRecorder().addAccessData(XrayMetric.previous().build());
            	
                previous();
            }
        };

        nextAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e)
            {
            	context.getMetricRecorder().addAccessData(XrayMetric.next().build());
            	
                next();
            }
        };
        
    }    

    public void setAdapter(CardCarouselAdapter newAdapter)
    {
        adapter = newAdapter;
    }
    
    public int getCount()
    {
        return adapter.getCount();
    }
    
    public void setIndex(int index)
    {
        // Clamped to 0..count-1. With 5 cards, 9 becomes 4 and -2 becomes 0; with 0 cards, min
        // gives -1 and max raises it to 0.
        this.index = Math.max(0, Math.min(getCount() - 1, index));
        
        fireCursorChanged();
        notifyCardChanged();
    }
    
    public int getIndex()
    {
        return index;
    }
    
    public void next()
    {
        // At the last card nothing changes and no listener or card update fires. The clamp still
        // guards the case where the adapter's count shrank below the current index.
        if (index == getCount() - 1)
        {
            return;
        }
        
        index = Math.max(0, Math.min(getCount() - 1, index + 1));
        fireCursorChanged();
        notifyCardChanged();
    }

    public void previous()
    {
        // At the first card previous does nothing, mirroring next.
        if (index == 0)
        {
            return;
        }
        
        index = Math.max(0, index - 1);
        fireCursorChanged();
        notifyCardChanged();
    }

    public CardCarouselAdapter getAdapter()
    {
        return adapter;
    }

    /** Rebuilds the current card (after the adapter's limits changed). */
    public void refresh()
    {
        notifyCardChanged();
    }

    public void notifyCardChanged()
    {
        // showCard runs after the events already queued, while the touch mode below is set at
        // once. The mode is computed from the index as it stands when notifyCardChanged is called.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run()
            {
                showCard(); //deferred to the end of the EDT queue
            } 
        });
        Xray.readerSdk.getServices().getWhisperTouch().setWhisperTouchMode(context.getFrame(), getTouchMode());
    }

    private void showCard()
    {       
        // Clear any old card
        removeAll();
        
        // The adapter may hand back the same excerpt or image card object as before. removeAll
        // above detaches it first, so it is added only once.
        currentCard = adapter.createCard(index); //adapter reuses excerpt and image cards
        add(currentCard);
        revalidate();
        repaint();

        // Actions are bound on every show, because a spoiler card is a new object each time.
        currentCard.bindActions(previousAction, nextAction);

        currentCard.setName("Card_Carousel_Card");
    }

    private WhisperTouchModesEnum getTouchMode()
    {
        // A single card takes precedence over the first or last check. For example, with 3 cards,
        // index 0 is FIRST, 1 is MIDDLE and 2 is LAST; with 0 cards, index 0 gives FIRST.
        if (getCount() == 1)
        {
            return WhisperTouchModesEnum.SINGLE;
        }
        else if (index == 0)
        {
            return WhisperTouchModesEnum.FIRST;
        }
        else if (index == getCount() - 1)
        {
            return WhisperTouchModesEnum.LAST;
        }
        else
        {
            return WhisperTouchModesEnum.MIDDLE;
        }
    }

    /**
     * The old and new index in each event are both the current index, so listeners learn only that
     * the cursor moved and must read the new value.
     */
    public synchronized void fireCursorChanged()
    {
        Iterator iter = cursorListeners.iterator();
        
        while (iter.hasNext())
        {
            ((ListCursorChangeListener) iter.next()).cursorChanged(new ListCursorChangeEvent(this, getIndex(), getIndex())); //index does not differ between old/new
        }
        
    }

    public void addCursorChangeListener(ListCursorChangeListener listener)
    {
        cursorListeners.add(listener);
    }

    public void removeCursorChangeListener(ListCursorChangeListener listener)
    {
        cursorListeners.remove(listener);
    }

}
