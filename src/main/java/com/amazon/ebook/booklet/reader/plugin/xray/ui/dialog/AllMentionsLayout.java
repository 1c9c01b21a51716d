/*
 * Builds a vertical panel for one entity: a timeline seek bar with a marker at the start of each
 * occurrence, above a list of occurrences grouped by the loader. The two stay linked both ways.
 * Moving the list cursor updates the seek bar's selected range. A tap on the seek bar, or on the
 * panel around it, moves the list cursor to the mention behind the tapped marker. If the loader
 * returns null, only an error message is added, and list and listModel stay null.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.dialog;

import com.amazon.agui.swing.ListCursorChangeEvent;
import com.amazon.agui.swing.ListCursorChangeListener;
import com.amazon.agui.swing.event.GestureEvent;
import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.db.loader.AllMentionsLayoutLoader;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Entity;
import com.amazon.ebook.booklet.reader.plugin.xray.metrics.XrayMetric;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.error.ErrorMessageLayout;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.util.ActionUtil;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.util.XraySwingUtilities;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.list.AllMentionsListAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.list.XrayList;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.list.XrayListModel;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.seekbar.TimelineSeekBar;
import com.amazon.ebook.booklet.reader.plugin.xray.util.MetricUtil;
import com.amazon.ebook.booklet.reader.plugin.xray.util.PositionRange;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Panel for displaying a list of all the mentions of a selected entity
 * across the book.
 */
public class AllMentionsLayout extends JPanel implements PageScrollable {

    private static final Log LOG = Log.getLogger("AllMentionsLayout");

    private final Entity entity;

    private Context context;
    private XrayList list;
    private XrayListModel listModel;

    public AllMentionsLayout(Context context, SidecarDatabaseAdapter adapter, int width, Entity entity, int startingCursor) {
        this.context = context;
        this.entity = entity;

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        AllMentionsLayoutLoader loader = new AllMentionsLayoutLoader(adapter, entity.id);
        // The load runs right here in the constructor, before any component is built.
        final AllMentionsLayoutLoader.Result result = loader.loadMentionsLayout();

        // If loading fails, quit.
        if (result == null) {
            LOG.warning("AllMentionsLayoutLoader failed, displaying error message");
            MetricUtil.getInstance().countEvent("AllMentionsLayout", "ResultNullError");
            add(new ErrorMessageLayout(context));
            return;
        }

        // Construct and add the seekbar
        final TimelineSeekBar seekBar = new TimelineSeekBar(context);
        // Markers come from the start offset of each occurrence, in loader order.
        seekBar.setMarkers(getPositions(result.occurrences));
        seekBar.layoutMarkers();
        seekBar.setReadingRange(result.readingRange);
        seekBar.setCurrentPosition(Xray.sdkUtil.getCurrentPosition().start);

        // The panel is built before the list because the list's size is derived from the panel's
        // preferred height.
        JPanel panel = createSeekBarPanel(seekBar);

        // Add the list
        AllMentionsListAdapter adapter1 = new AllMentionsListAdapter(context, result.groupedOccurrences, entity);
        this.listModel = new XrayListModel(adapter1);
        // The cursor is placed before XrayList is built from this model.
        listModel.setCursor(startingCursor);

        // The list's size argument is width minus the seek bar panel height; for example, 800 -
        // 120 gives 680.
        this.list = new XrayList(context, listModel, null, null, (int) (width - panel.getPreferredSize().getHeight()));
        list.setName("List_All_Mentions");

        listModel.addSecondaryCursorChangeListener(new ListCursorChangeListener() {
            @Override
            public void cursorChanged(ListCursorChangeEvent event) {
                // The seek bar update is deferred to the event queue. The range is then worked out
                // from the cursor and page count as they are when it runs.
                SwingUtilities.invokeLater(() ->
                        seekBar.setSelectedRange(((AllMentionsListAdapter) listModel.getAdapter())
                                .getRepresentedRange(listModel.getCursor(), listModel.getPageCount()))
                );
            }
        });

        // The cursor is set again now that the listener is registered, so a change event can reach
        // the seek bar.
        listModel.setCursor(startingCursor);

        this.add(panel);
        this.add(list);
    }

    /**
     * Copies each range's start in order; an empty list gives an empty array.
     */
    private int[] getPositions(List<PositionRange> list) {
        int[] exposed = new int[list.size()];
        for (int i = 0; i < exposed.length; i++) {
            exposed[i] = list.get(i).start;
        }
        return exposed;
    }

    private JPanel createSeekBarPanel(final TimelineSeekBar seekBar) {
        final JPanel seekBarPanel = XraySwingUtilities.createTimelinePanel(seekBar,
                BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(),
                        this.context.getStyle().getBorder("xray.seekbar.border")));

        final AbstractAction seekAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (e instanceof GestureEvent) {
                    // metrics
                    ReadingStreams.logAction("XrayTab_AllMentions", "PressedTimeline");
                    // More specific metric, tagged with the entity's label and type id
                    context.getMetrics().record(XrayMetric.scroll().create().withLabel(entity.label).withId(entity.type.id));

                    // If the panel around the seek bar was tapped, shift the location into the seek bar's
                    // coordinates before looking up the marker in TimelineSeekBar
                    Point locationOnSeekBar = ((GestureEvent) e).getLocation();
                    // Panel taps are shifted into seek bar coordinates. For example, with the seek
                    // bar at x=20 in the panel, a tap at panel x=50 becomes 30. Taps sourced from
                    // the seek bar itself keep their x.
                    float offsetLocation = (e.getSource() == seekBarPanel) ?
                            (float) (locationOnSeekBar.x - seekBar.getX()) : locationOnSeekBar.x;

                    seekToPosition(listModel, seekBar, offsetLocation);
                }
            }
        };
        ActionUtil.bindAction(seekBar, seekAction, "tap", false, true);
        // The same action is bound to the panel, so taps on the border area around the bar also
        // seek.
        ActionUtil.bindAction(seekBarPanel, seekAction, "tap", false, true);

        return seekBarPanel;
    }

    private void seekToPosition(XrayListModel listModel,
                                TimelineSeekBar seekBar, float x) {
        // The marker index is mapped through the adapter to a list cursor, because grouped list
        // rows need not line up one-to-one with occurrence indexes.
        int index = seekBar.getMarkerIndexAt(x);
        AllMentionsListAdapter adapter = (AllMentionsListAdapter) listModel.getAdapter();

        listModel.setCursor(adapter.getMentionIndex(index));
    }

    @Override
    public void dispatchKeyEvent(WhisperTouchEvent e) {
        // do nothing
    }

    @Override
    public int getCurrentPage() {
        // Returns 0 when loading failed and no list model was created.
        return listModel == null ? 0 : listModel.getCursor();
    }

    @Override
    public boolean isPageScrollable() {
        return false;
    }
}
