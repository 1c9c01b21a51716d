/*
 * Shared base for layouts whose widgets come from the subclass through getWidgets and whose Swing
 * component comes from createComponent. Each lifecycle callback is passed on to the widgets in
 * list order. The component is built once, on the first request, and cached after that. Factories
 * use resolveSlots to pick one widget per slot and containsRequiredWidgets to reject a layout that
 * lacks a required id. hasAccessibleComponent searches a component tree for a set accessibility
 * flag.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.layouts;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.RecommendationLoadedListener;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.Widget;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

public abstract class LayoutBase implements Layout
{
    private static final Log LOG = Log.getLogger("LayoutBase");

    private final Context context;

    private final String layoutId;

    private final String layoutName;

    /**
     * Cached result of createComponent; stays null until the first getComponent call.
     */
    private Component component;

    protected LayoutBase(Context context, String id, String name)
    {
        this.context = context;
        layoutId = id;
        layoutName = name;
    }

    @Override
    public Context getContext()
    {
        return context;
    }

    @Override
    public String getLayoutId()
    {
        return layoutId;
    }

    @Override
    public String getLayoutName()
    {
        return layoutName;
    }

    /**
     * The width matters only on the first call; later calls return the cached component whatever
     * width they pass. For example, getComponent(600) followed by getComponent(400) returns the
     * component built at 600.
     */
    @Override
    public Component getComponent(int width)
    {
        if (component == null)
        {
            component = createComponent(width);
        }
        return component;
    }

    @Override
    public void onCreate()
    {
        // Each widget is asked to prefetch in list order; an empty list makes this a no-op.
        List widgets = getWidgets();
        for (int i = 0; i < widgets.size(); i++)
        {
            ((Widget) widgets.get(i)).prefetch();
        }
    }

    @Override
    public Map getWidgetData()
    {
        List widgets = getWidgets();
        // Keys are widget ids and values are ref tag prefixes. If two widgets share an id they
        // collapse into one entry, and the later widget in the list wins.
        Map map = new HashMap(widgets.size());
        for (int i = 0; i < widgets.size(); i++)
        {
            Widget widget = (Widget) widgets.get(i);
            map.put(widget.getId(), widget.getRefTagPrefix());
        }

        return map;
    }

    @Override
    public boolean isModified()
    {
        return false;
    }

    protected abstract Component createComponent(int i);

    public abstract List<Widget> getWidgets();

    /**
     * Each slot lists candidate widget ids; the first one present in the map fills the slot.
     */
    protected static List resolveSlots(List slots, Map widgets)
    {
        // The result can be shorter than the slot list and holds at most one widget per slot. For
        // example, slots [["a","b"],["c"]] with a map holding only "b" yield [b]: "a" is skipped,
        // "b" fills slot 0, and slot 1 contributes nothing.
        List result = new ArrayList();
        for (int slot = 0; slot < slots.size(); slot++)
        {
            List allowedWidgets = (List) slots.get(slot);
            for (int i = 0; i < allowedWidgets.size(); i++)
            {
                String id = (String) allowedWidgets.get(i);
                Widget widget = (Widget) widgets.get(id);
                if (widget == null)
                {
                    // The debug check keeps the message string from being built when debug logging
                    // is off.
                    if (Log.isDebugEnabled())
                    {
                        LOG.debug((new StringBuilder()).append("Slot ").append(slot).append(" unknown widget: ")
                                .append(id).toString());
                    }
                    continue;
                }
                if (Log.isDebugEnabled())
                {
                    LOG.debug((new StringBuilder()).append("Slot ").append(slot).append(" using widget: ").append(id)
                            .toString());
                }
                result.add(widget);
                // Stopping at the first present candidate means later candidates in the same slot
                // are never used, even when they exist in the map.
                break;
            }

        }

        return result;
    }

    /**
     * Collects the ids of the resolved widgets into a set, then checks each required id against
     * it. An empty required set returns true, and the first missing id returns false.
     */
    protected static boolean containsRequiredWidgets(List widgetList, Set required)
    {
        Set widgets = new HashSet(widgetList.size());
        Iterator it = widgetList.iterator();
        do
        {
            if (!it.hasNext())
            {
                break;
            }
            Widget widget = (Widget) it.next();
            widgets.add(widget.getId());
        } while (true);
        String id;
        for (it = required.iterator(); it.hasNext(); )
        {
            id = (String) it.next();
            if (!widgets.contains(id))
            {
                if (Log.isDebugEnabled())
                {
                    LOG.debug((new StringBuilder()).append("Missing required widget: ").append(id).toString());
                }
                return false;
            }
        }

        return true;
    }

    @Override
    public void onPause()
    {
        // Pausing makes every widget run its performActions, in list order.
        Widget widget;
        for (Iterator iterator = getWidgets().iterator(); iterator.hasNext();)
        {
            widget = (Widget) iterator.next();
            widget.performActions();
        }

    }

    @Override
    public void onStop()
    {
        // Stopping dismisses every widget through onDismiss.
        Widget widget;
        for (Iterator iterator = getWidgets().iterator(); iterator.hasNext();)
        {
            widget = (Widget) iterator.next();
            widget.onDismiss();
        }

    }

    @Override
    public void onDestroy()
    {
        Widget widget;
        for (Iterator iterator = getWidgets().iterator(); iterator.hasNext();)
        {
            widget = (Widget) iterator.next();
            widget.onDisplayed();
        }

    }

    @Override
    public void addRecommendationListener(RecommendationLoadedListener listener)
    {
        // Only widgets that report isDismissable get the listener; all others are skipped.
        Iterator iterator = getWidgets().iterator();
        Widget widget;
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            widget = (Widget) iterator.next();
            if (widget.isDismissable())
            {
                widget.addRecommendationListener(listener);
            }
        } while (true);
    }

    @Override
    public void removeRecommendationListener(RecommendationLoadedListener listener)
    {
        // Removal uses the same isDismissable filter as adding, so it reaches the same widgets as
        // long as that flag has not changed in between.
        Iterator iterator = getWidgets().iterator();
        Widget widget;
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            widget = (Widget) iterator.next();
            if (widget.isDismissable())
            {
                widget.removeRecommendationListener(listener);
            }
        } while (true);
    }

    /**
     * Depth-first search. It returns true as soon as it finds a JComponent whose client access
     * data maps "accessible" to Boolean.TRUE; otherwise it recurses into the children of any
     * Container. A parent flagged FALSE does not stop the search of its children, and a null
     * component returns false because both instanceof checks fail.
     */
    protected static boolean hasAccessibleComponent(Component component)
    {
        if (component instanceof JComponent)
        {
            JComponent jc = (JComponent) component;
            Map accessMap = AccessibleUtils.getClientAccessData(jc);
            if (accessMap != null)
            {
                Object ha = accessMap.get("accessible");
                if (Boolean.TRUE.equals(ha))
                {
                    return true;
                }
            }
        }
        if (component instanceof Container)
        {
            Container c = (Container) component;
            int n = c.getComponentCount();
            for (int i = 0; i < n; i++)
            {
                if (hasAccessibleComponent(c.getComponent(i)))
                {
                    return true;
                }
            }

        }
        return false;
    }
}
