package com.amazon.ebook.booklet.reader.plugin.xray.ui.dialog;

import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.agui.swing.ListCursorChangeEvent;
import com.amazon.agui.swing.ListCursorChangeListener;
import com.amazon.agui.swing.event.GestureEvent;
import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Entity;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Excerpt;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.ExcerptLoaderResult;
import com.amazon.ebook.booklet.reader.plugin.xray.metrics.XrayMetric;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.error.ErrorMessageLayout;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.util.ActionUtil;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.util.XraySwingUtilities;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.carousel.CardCarousel;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.carousel.CardCarouselAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.seekbar.TimelineSeekBar;
import com.amazon.ebook.booklet.reader.plugin.xray.util.MetricUtil;
import com.amazon.ebook.booklet.reader.plugin.xray.util.spoilers.SpoilerUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Panel for Carousel view of Xray request.
 * Includes a horizontally scrolling carousel of "cards" and a seek bar for navigating the carousel.
 */
public class CarouselLayout extends JPanel implements PageScrollable {

    private static final Log LOG = Log.getLogger("CarouselLayout");

    // Used for resources and metrics
    private final Context context;
    // Need a reference to the carousel adapter for the unlock spoilers button
    private final CardCarouselAdapter carouselAdapter;
    // Need a reference to the carousel for key events
    private final CardCarousel carousel;
    // Need a reference to the entity for the seek bar listener
    private final Entity entity;
    // We need a reference to the seek bar to change the spoiler flag when clicking the unlock button
    private final TimelineSeekBar seekBar;

    /**
     * Construct a carousel view for the provided result. The "startingIndex" parameter
     * controls the starting point in the carousel; when "spoilersOn" is false the
     * carousel is limited to the cards before the furthest read position.
     */
    public CarouselLayout(Context context, int width, Entity entity, ExcerptLoaderResult result,
                          int startingIndex, boolean spoilersOn, boolean includeNotes) {
        this.context = context;
        this.entity = entity;

        // Sets the frame's sensitivity to -5 while this layout is built.
        KindleFrameFactory.setSensitivity(context.getFrame(), -5);

        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // Generate and add the seekbar to the layout
        seekBar = new TimelineSeekBar(context);
        seekBar.setMarkers(getStartPositions(result.excerpts));
        seekBar.layoutMarkers();
        seekBar.setReadingRange(result.readingRange);
        seekBar.setCurrentPosition(Xray.sdkUtil.getCurrentPosition().start);
        // With spoilers off, the seek bar is capped at the furthest read position.
        // Integer.MAX_VALUE acts as no limit.
        seekBar.setSpoilerLimit(spoilersOn ? Integer.MAX_VALUE : Xray.sdkUtil.getFurthestReadPosition());
        JPanel seekBarPanel = createSeekBarPanel(seekBar);

        // Generate and add the carousel to the layout
        ReadingStreams.logSetting("Xray", "SpoilerGuard", !spoilersOn, false, null);
        // Both the adapter and the carousel get the width minus the seek bar panel's preferred
        // height, matching the space left beside the panel.
        carouselAdapter = new CardCarouselAdapter(context, entity, result.excerpts,
                (int) (width - seekBarPanel.getPreferredSize().getHeight()), includeNotes);
        carousel = new CardCarousel(context, carouselAdapter, (int) (width - seekBarPanel.getPreferredSize().getHeight()),
                startingIndex);
        carousel.addCursorChangeListener(new ListCursorChangeListener() {
            @Override
            public void cursorChanged(ListCursorChangeEvent event) {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        seekBar.setSelectedMarker(carousel.getAdapter().getMarkerIndexForCard(carousel.getIndex()));
                    }
                });
            }
        });

        // The seek bar, adapter and carousel are already built when this check runs. On empty
        // results only the error layout is added, but carousel stays non-null, so key events still
        // reach it.
        if (result.excerpts.size() == 0) {
            LOG.warning("CarouselLayout is empty, displaying error message");
            MetricUtil.getInstance().countEvent("CarouselLayout", "NoExcerptsError");
            this.setLayout(new BorderLayout());
            this.add(new ErrorMessageLayout(context));
            return;
        }

        this.add(seekBarPanel);
        this.add(carousel);

        // if spoilers off, set index to furthest possible non-spoilery card and add button
        if (!spoilersOn) {
            // Gives the first card after index 0 that starts past the furthest read position. Card
            // 0 is never the limit, so at least one card stays reachable.
            int index = indexOfFirstStartAfter(result.excerpts, Xray.sdkUtil.getFurthestReadPosition());
            carouselAdapter.setUnlockAction(new UnlockSpoilersAction());
            carouselAdapter.setPreviousAction(new PreviousCardAction());
            // limit the carousel to the cards before the furthest read position
            carouselAdapter.setMaxIndex(index);
            // The starting index is clamped so the carousel never opens on a card past the spoiler
            // limit. For example, a start of 7 with a limit of 4 opens on card 4.
            carousel.setIndex(Math.min(startingIndex, index));
        } else {
            carousel.setIndex(startingIndex);
        }
    }

    private class UnlockSpoilersAction extends AbstractAction {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Turns spoilers on globally, then lifts the limits on the seek bar and adapter. The
            // refresh redraws the cards that were hidden.
            SpoilerUtil.getInstance().setShowSpoilers(true);
            seekBar.setSpoilerLimit(Integer.MAX_VALUE);
            carouselAdapter.setMaxIndex(Integer.MAX_VALUE);
            carousel.refresh();
        }
    }

    private class PreviousCardAction extends AbstractAction {
        @Override
        public void actionPerformed(ActionEvent e) {
            carousel.previous();
        }
    }

    private int indexOfFirstStartAfter(List<Excerpt> excerpts, int position) {
        // skip first card
        for (int index = 1; index < excerpts.size(); ++index) {
            if (excerpts.get(index).start > position) {
                return index;
            }
        }
        // Returned when no card starts after the position, so the max index does not limit the
        // carousel.
        return Integer.MAX_VALUE;
    }

    private int[] getStartPositions(List<Excerpt> excerpts) {
        int[] exposed = new int[excerpts.size()];
        for (int i = 0; i < exposed.length; i++) {
            exposed[i] = excerpts.get(i).start;
        }
        return exposed;
    }

    private JPanel createSeekBarPanel(final TimelineSeekBar seekBar) {
        final JPanel seekBarPanel = XraySwingUtilities.createTimelinePanel(seekBar,
                this.context.getStyle().getBorder("xray.seekbar.border"));

        final AbstractAction seekAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (e instanceof GestureEvent) {
                    // seekbar metric
                    ReadingStreams.logAction("Xray", "PressedTimeline");

                    // more specific metric, tagged with the entity's label and type id
                    if (entity.id != 0 && entity.count != 0) {
                        context.getMetrics().record(XrayMetric.scroll().create().withLabel(entity.label).withId(entity.type.id));
                    }

                    // If the panel around the seek bar was tapped, shift the location into the seek bar's
                    // coordinates before looking up the marker in TimelineSeekBar.
                    Point locationOnSeekBar = ((GestureEvent) e).getLocation();
                    float offsetLocation = (e.getSource() == seekBarPanel) ?
                            (float) (locationOnSeekBar.x - seekBar.getX()) : locationOnSeekBar.x;

                    seekToPosition(carousel, seekBar, offsetLocation);
                }
            }
        };
        ActionUtil.bindAction(seekBar, seekAction, "tap", false, true);
        ActionUtil.bindAction(seekBarPanel, seekAction, "tap", false, true);

        return seekBarPanel;
    }

    private void seekToPosition(CardCarousel carousel, TimelineSeekBar seekBar, float x) {
        int position = seekBar.getMarkerIndexAt(x);
        // The tapped marker index is mapped through the adapter to a card index, since markers and
        // cards need not line up one to one.
        carousel.setIndex(carousel.getAdapter().getCardIndexForMarker(position));
    }

    @Override
    public void dispatchKeyEvent(WhisperTouchEvent e) {
        // Returns early when carousel is null.
        if (carousel == null) {
            return;
        }
        // Only key presses are handled, so a key release does not move the carousel a second time.
        if (KeyEvent.VK_PAGE_DOWN == e.getKeyCode() && KeyEvent.KEY_PRESSED == e.getID()) {
            // If the user presses the "page-down" key, move the selected
            // section forward one step.
            context.getMetrics().record(XrayMetric.next().create());
            carousel.next();
        } else if (KeyEvent.VK_PAGE_UP == e.getKeyCode() && KeyEvent.KEY_PRESSED == e.getID()) {
            // If the user presses the "page-up" key, move the selected
            // section back one step.
            context.getMetrics().record(XrayMetric.previous().create());
            carousel.previous();
        }
    }

    @Override
    public int getCurrentPage() {
        return carousel == null ? 0 : carousel.getIndex();
    }

    @Override
    public boolean isPageScrollable() {
        return false;
    }
}
