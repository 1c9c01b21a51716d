/*
 * Stacks widgets from top to bottom in a vertically scrolling Swing panel, each under a section
 * header showing its title. createVerticalList resolves the definition's slots against a widget
 * map and returns null unless every required id is present. The constructor is private, so
 * instances come only from that method. createComponent builds each widget at the given width
 * minus an inset and wraps it in a padded panel. It tags each header for accessibility, and it
 * logs a reading-streams action whenever the vertical scroll position changes.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.layouts;

import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.layouts.VerticalListLayoutDef;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.SectionHeader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.VerticalScrollablePanel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.Widget;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class VerticalListLayout extends LayoutBase
{
    private static final Log LOG = Log.getLogger("VerticalListLayout");

    /**
     * Resolved widgets in slot order, one per filled slot; this order fixes both the display order
     * and the header indices.
     */
    private final List widgets;

    private static final String scrollPaneName = "ScrollPane";

    public static VerticalListLayout createVerticalList(Context ct, VerticalListLayoutDef def, Map widgets,
            String layoutName)
    {
        // After resolution the list holds Widget objects, not ids, which is the form
        // containsRequiredWidgets and the constructor expect.
        List slots = resolveSlots(def.getSlots(), widgets);
        if (!containsRequiredWidgets(slots, def.getRequiredWidgets()))
        {
            if (Log.isDebugEnabled())
            {
                LOG.debug("Invalid: missing required widgets.");
            }
            return null;
        } else
        {
            return new VerticalListLayout(ct, def, slots, layoutName);
        }
    }

    private VerticalListLayout(Context ct, VerticalListLayoutDef def, List widgets, String layoutName)
    {
        super(ct, def.getLayoutId(), layoutName);
        this.widgets = widgets;
    }

    @Override
    public List<Widget> getWidgets()
    {
        return widgets;
    }

    @Override
    protected Component createComponent(int width)
    {
        ResourceLoader res = getContext().getResourceLoader();
        // The inset is subtracted from the width given to each widget and is also used as the left
        // and right border of its panel. For example, a width of 600 with an inset of 20 builds
        // each widget at 580.
        int wPadding = ResourceLoader.getInt("grouplayout.widget.inset");
        int groupMargin = ResourceLoader.getInt("widgets.inset");
        final JPanel scrollableContent = new VerticalScrollablePanel(width);
        for (int i = 0; i < widgets.size(); i++)
        {
            Widget w = (Widget) widgets.get(i);
            w.setLabel("vertical.layout.scrollpane");
            // Each widget gets a ref tag made from its index, so the first widget's is "b_0". A
            // null component skips both the header and the panel, but i still advances, so later
            // header ids can have gaps.
            Component component = w.buildComponent(this, "", "b_" + i, width - wPadding);
            if (component == null)
            {
                LOG.warning("X-Ray teaser Widget is invalid at createComponent.");
            } else
            {
                // The boolean argument is false only at index 0, even when the widget at index 0
                // was skipped and this header is the first one shown.
                SectionHeader groupTitle = new SectionHeader(w.getTitle(), i != 0, width, "group.title", res,
                        groupMargin, wPadding);
                groupTitle.setComponentId((new StringBuilder()).append("group.title.").append(i).toString());
                AccessibleUtils.addAccessDataEntry(groupTitle, "parent", "vertical.layout.scrollpane");
                JPanel cPanel = new StretchyBoxPanel(1);
                cPanel.setBorder(BorderFactory.createEmptyBorder(0, wPadding, 0, wPadding));
                cPanel.add(component);
                // The title is only accessible when it has text and the widget content holds something accessible.
                AccessibleUtils.addAccessDataEntry(groupTitle, "accessible", Boolean.valueOf(!StringUtils.isEmpty(w
                        .getTitle()) && hasAccessibleComponent(cPanel)));
                scrollableContent.add(groupTitle);
                scrollableContent.add(cPanel);
            }
        }

        // The glue after the last panel takes up any extra height, so the sections stay packed at
        // the top.
        scrollableContent.add(Box.createVerticalGlue());
        // 20 and 31 are the Swing constants VERTICAL_SCROLLBAR_AS_NEEDED and
        // HORIZONTAL_SCROLLBAR_NEVER: the panel scrolls only vertically.
        JScrollPane sPane = new JScrollPane(scrollableContent, 20, 31);
        AccessibleUtils.addAccessDataEntry(sPane, "accessible", Boolean.valueOf(false));
        sPane.setName("ScrollPane");
        sPane.getViewport().setViewPosition(new Point(0, 0));
        // 0x7fff is 32767 in each direction, so the scroll pane asks its container for as much
        // space as it will give.
        sPane.setPreferredSize(new Dimension(0x7fff, 0x7fff));
        sPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        sPane.setName("vertical.layout.scrollpane");
        AccessibleUtils.addAccessDataEntry(sPane, "accessible", Boolean.valueOf(true));
        sPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener()
        {

            // Starts at 0, so a first event at position 0 is treated as unchanged and not logged.
            private int lastValue;

            @Override
            public void adjustmentValueChanged(AdjustmentEvent event)
            {
                int value = event.getValue();
                if (value == lastValue)
                {
                    return;
                }
                lastValue = value;
                // A negative value is stored but not logged, so the next return to the previous
                // position counts as a change.
                if (lastValue < 0)
                {
                    return;
                } else
                {
                    // One action is logged for each distinct non-negative position, so a single
                    // drag can log many scroll actions.
                    ReadingStreams.logAction("AnyActionsVerticalListLayout", "Scroll");
                    return;
                }
            }
        });
        return sPane;
    }


}
