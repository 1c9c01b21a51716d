/*
 * Builds a scrolling layout of widget groups from a layout JSON object. create resolves each body
 * and footer group's title and widgets through the LayoutResolver and drops groups that resolve no
 * widgets. It returns null if required widgets stay unresolved or no group has widgets.
 * createComponent turns the stored groups into one vertical panel. Each body group gets its own
 * section header, while all footer groups share a single untitled header. The panel is wrapped in
 * a vertical scroll pane that records scroll actions. getWidgets returns the same widgets in
 * body-then-footer order.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.ui.layout;

import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.parsing.JsonUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.SectionHeader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.VerticalScrollablePanel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.layouts.Layout;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.layouts.LayoutBase;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.Widget;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.LayoutResolver;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class GroupLayout extends LayoutBase
{
    private static final Log LOG = Log.getLog("GroupLayout");
    /**
     * This is the multiplier used to size the initial list in getWidgets.
     */
    private static final double CAPACITY_FACTOR = 1.5;

    private final List bodyGroups;
    private final List footerGroups;
    private final boolean providesHeaderInfo;

    /**
     * The JSON must contain widgetPlacements with "body" and "footer" arrays, plus
     * requiredWidgets. The "options" object may be absent.
     */
    public static Layout create(LayoutResolver resolver, JSONObject layoutJSON, String layoutName)
    {
        JSONObject stringsJSON = (JSONObject) layoutJSON.get("strings");
        JSONObject options = (JSONObject) layoutJSON.get("options");
        JSONArray requiredWidgets = (JSONArray) layoutJSON.get("requiredWidgets");
        JSONObject widgetPlacementsJSON = (JSONObject) layoutJSON.get("widgetPlacements");

        boolean isValid = false;

        // Body groups
        JSONArray bodyGroupsJSON = (JSONArray) widgetPlacementsJSON.get("body");
        List bodyGroups = new ArrayList(bodyGroupsJSON.size());
        for (int i = 0; i < bodyGroupsJSON.size(); i++)
        {
            JSONObject groupJSON = (JSONObject) bodyGroupsJSON.get(i);
            String title = "";
            String titleKey = (String) groupJSON.get("titleKey");
            // A body group's title is resolved only when it has a titleKey. Otherwise it stays "".
            if (!StringUtils.isEmpty(titleKey))
                title = resolver.stringResolver.resolveString((JSONObject) stringsJSON.get(titleKey));
            JSONArray widgetSlots = (JSONArray) groupJSON.get("widgetSlots");
            List widgets = resolver.resolveWidgets(widgetSlots, requiredWidgets);
            // A group with no resolved widgets is dropped. One kept group from either section is
            // enough to make the layout valid.
            if (widgets.size() > 0)
            {
                Group group = new Group(title, widgets);
                group.setTitleKey(titleKey);
                bodyGroups.add(group);
                isValid = true;
            }
        }

        // Footer groups
        JSONArray footerGroupsJSON = (JSONArray) widgetPlacementsJSON.get("footer");
        List footerGroups = new ArrayList(footerGroupsJSON.size());
        for (int i = 0; i < footerGroupsJSON.size(); i++)
        {
            JSONObject groupJSON = (JSONObject) footerGroupsJSON.get(i);
            String titleKey = (String) groupJSON.get("titleKey");
            // A footer title is always resolved, even when titleKey is absent or empty.
            String title = resolver.stringResolver.resolveString((JSONObject) stringsJSON.get(titleKey));
            JSONArray widgetSlots = (JSONArray) groupJSON.get("widgetSlots");
            List widgets = resolver.resolveWidgets(widgetSlots, requiredWidgets);
            if (widgets.size() > 0)
            {
                // Footer groups are stored without a titleKey.
                footerGroups.add(new Group(title, widgets));
                isValid = true;
            }
        }

        // Any required widget left unresolved invalidates the layout.
        if (!requiredWidgets.isEmpty())  {
            LOG.warning("Group layout invalid; all required widgets not resolved.");
            return null;
        }

        if (!isValid)
        {
            LOG.warning("Group layout invalid; no widgets resoved.");
            return null;
        }

        boolean providesHeaderInfo = false;
        // providesHeaderInfo stays false unless options has it set.
        if (options != null)
            providesHeaderInfo = JsonUtil.getBoolean(options, "providesHeaderInfo", providesHeaderInfo);
        if (Log.isDebugEnabled())
            LOG.debug("providesHeaderInfo: " + providesHeaderInfo);

        // providesHeaderInfo is passed as the constructor's modified argument, and isModified
        // returns it.
        return new GroupLayout(resolver.context, layoutName, bodyGroups, footerGroups, providesHeaderInfo, resolver.sourceName);
    }

    public GroupLayout(Context context, String id, List bodyGroups, List footerGroups, boolean modified, String constants)
    {
        super(context, id, constants);

        this.bodyGroups = bodyGroups;
        this.footerGroups = footerGroups;
        this.providesHeaderInfo = modified;

        if (Log.isDebugEnabled())
            LOG.debug("Instantiated group layout!");
    }
    
    @Override
    public List<com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.Widget> getWidgets() {
        
        // The capacity is only a starting size: the group count times 1.5. For example, 3 body
        // groups and 1 footer group give 6, and the list grows if the groups hold more widgets.
        List<com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.Widget> allWidgets = new ArrayList<com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.Widget>((int) ((bodyGroups.size() + footerGroups.size()) * CAPACITY_FACTOR));
        for (int i = 0; i < bodyGroups.size(); i++) {
            allWidgets.addAll(((Group) bodyGroups.get(i)).widgets);
        }
        for (int i = 0; i < footerGroups.size(); i++) {
            allWidgets.addAll(((Group) footerGroups.get(i)).widgets);
        }
        
        return allWidgets;
    }

    @Override
    protected Component createComponent(int width)
    {
        ResourceLoader rl = getContext().getResourceLoader();
        final int INSET = ResourceLoader.getInt("widgets.inset");
        final int lowerInset = ResourceLoader.getInt("widgets.inset.less");
        final int GROUPLAYOUT_WIDGET_INSET = ResourceLoader.getInt("grouplayout.widget.inset");
        JPanel groupLayoutPanel = new VerticalScrollablePanel(width);

        // Body ids count only widgets that built a component, across all body groups. For example,
        // if a group's first widget returns null, the second widget gets "b_0".
        int globalIndex = 0;

        for (int i = 0; i < bodyGroups.size(); i++)
        {
            Group group = (Group) bodyGroups.get(i);

            if (!group.widgets.isEmpty())
            {
                if (Log.isDebugEnabled())
                    LOG.debug("Adding group with title:" + group.title);

                int count = 0;

                JPanel menuPanel = new StretchyBoxPanel(1);
                menuPanel.setBorder(BorderFactory.createEmptyBorder(0, GROUPLAYOUT_WIDGET_INSET, 0, GROUPLAYOUT_WIDGET_INSET));

                for (int j = 0; j < group.widgets.size(); j++)
                {
                    com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.Widget widget = (com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.Widget) group.widgets.get(j);
                    // The label matches the scroll pane name set below. The same name is used for
                    // each section header's parent entry.
                    widget.setLabel("group.layout.scrollpane");
                    
                    // Widgets are built narrower than the panel by the menu panel's left and right
                    // border, so they fit inside it.
                    Component component = widget.buildComponent(this, group.title, "b_" + globalIndex, 
                            width - (GROUPLAYOUT_WIDGET_INSET * 2));
                    
                    if (component == null) {
                        LOG.warning("X-Ray teaser Widget is invalid at createComponent.");
                    } else {
                        globalIndex++;
                        count++;
                        menuPanel.add(component);
                    }
                }

                // A group whose widgets all fail gets neither a header nor a menu panel.
                if (count > 0)
                {
                    // The second argument is false only for the first body group. A group at index
                    // 1 still gets true even if group 0 was skipped.
                    SectionHeader header = new SectionHeader(group.title, i != 0,
                            width, group.getHeaderKey(), rl, INSET, lowerInset);
                    
                    groupLayoutPanel.add(header);
                    AccessibleUtils.addAccessDataEntry(header, "parent", "group.layout.scrollpane");
                    // header is accessible only when it has a title and the group has an accessible item
                    AccessibleUtils.addAccessDataEntry(header, "accessible", 
                            !(StringUtils.isEmpty(group.title))
                            && hasAccessibleComponent(menuPanel));
                    
                    groupLayoutPanel.add(menuPanel);
                }
                else
                {
                    LOG.warning("Invalidating empty group " + group.title);
                }
            }
        }

        if (footerGroups.size() > 0)
        {
            // There is one untitled header for all footer groups, and it is hidden from
            // accessibility. It is added whenever the footer list is not empty, even if every
            // footer group later turns out to be empty.
            SectionHeader header = new SectionHeader("", bodyGroups.size() > 0, width, "group.title", rl, INSET, lowerInset);
            AccessibleUtils.addAccessDataEntry(header, "accessible", Boolean.FALSE);
            groupLayoutPanel.add(header);

            globalIndex = 0;

            for (int i = 0; i < footerGroups.size(); i++)
            {
                Group group = (Group) footerGroups.get(i);

                if (!group.widgets.isEmpty())
                {
                    JPanel menuPanel = new StretchyBoxPanel(1);
                    menuPanel.setBorder(BorderFactory.createEmptyBorder(0, GROUPLAYOUT_WIDGET_INSET, 0, GROUPLAYOUT_WIDGET_INSET));

                    int count = 0;

                    for (int j = 0; j < group.widgets.size(); j++)
                    {
                        com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.Widget widget = (com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.Widget) group.widgets.get(j);
                        widget.setLabel("group.layout.scrollpane");

                        // The footer id is post-incremented inside the call, so it advances even
                        // when the widget returns null. For example, a null first widget uses
                        // "f_0" and the next widget gets "f_1".
                        Component component = widget.buildComponent(this, group.title, "f_" + globalIndex++,
                                width - (GROUPLAYOUT_WIDGET_INSET * 2));
                        
                        if (component == null) {
                            LOG.warning("X-Ray teaser Widget is invalid at createComponent.");
                        } else {
                            count++;
                            menuPanel.add(component);
                        }
                    }

                    if (count > 0){
                        groupLayoutPanel.add(menuPanel);
                    }
                    else
                    {
                        LOG.warning("Invalidating empty group " + group.title);
                    }
                }
            }
        }

        // Trailing glue takes up any extra height below the last group.
        groupLayoutPanel.add(Box.createVerticalGlue());

        JScrollPane scrollPane = new JScrollPane(groupLayoutPanel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.getViewport().setViewPosition(new Point(0, 0));
        scrollPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        scrollPane.setName("group.layout.scrollpane");
        
        // A scroll is recorded only when the scroll bar value changes and the new value is not
        // negative. lastValue starts at 0, so an event at position 0 is ignored until the value
        // has moved away.
        scrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
            private int lastValue = 0;

            @Override
            public void adjustmentValueChanged(AdjustmentEvent e)
            {
                int currentValue = e.getValue();
                if (currentValue == lastValue) {
                    return;
                } else {
                    lastValue = currentValue;
                }

                if (lastValue  < 0) {
                    return;
                } else {
                    ReadingStreams.recordAction("AnyActionsGroupLayout", "Scroll");
                }
            }
        });
        
        return scrollPane;
    }

    @Override
    public boolean isModified()
    {
        return this.providesHeaderInfo;
    }

    /**
     * A group pairs its resolved title with its widgets. titleKey is used only to build the header
     * key.
     */
    public static class Group
    {
        public final String title;
        public final List widgets;
        private String titleKey;

        public Group(String title, List widgets)
        {
            this.title = title;
            this.widgets = widgets;
        }

        public void setTitleKey(String titleKey)
        {
            this.titleKey = titleKey;
        }

        /**
         * A titleKey of "notes" gives "group.title_notes". A null or empty key gives
         * "group.title".
         */
        public String getHeaderKey()
        {
            return "group.title" + (StringUtils.isEmpty(this.titleKey) ? "" : "_" + this.titleKey);
        }
    }
}
