/*
 * Base for end-action widgets: it keeps identity fields taken from a WidgetDef or from explicit
 * values, and builds its AWT component once, on demand. buildComponent stores the layout, fallback
 * title, parent name and index, then calls the subclass's createComponent and then the
 * onComponentCreated hook, so both can read those values through the getters. The component stays
 * cached, and isComponentVisible tests it against the context's content bounds. The display,
 * dismiss and action callbacks are empty hooks for subclasses.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets;

import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets.WidgetDef;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.layouts.Layout;
import com.amazon.ebook.pl.util.StringUtils;

import java.awt.Component;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

public abstract class WidgetBase implements Widget {
    private final Context context;
    private final String id;
    private final String metricsTag;
    private final String title;
    private Component component;
    private Layout layout;
    private String fallbackTitle;
    private String parentName;
    private int index;
    private String userData;
    /**
     * Extra properties for subclasses; both constructors seed it with a MetricsTag entry holding
     * the widget type or the given metricsTag.
     */
    private Map properties = new HashMap(3);

    protected WidgetBase(Context context, WidgetDef wdef) {
        this.context = context;
        this.id = wdef.getId();
        this.metricsTag = wdef.getWidgetType();
        this.title = wdef.getTitle();
        this.properties.put("MetricsTag", this.metricsTag);
    }

    protected WidgetBase(
        final Context context,
        final String id,
        final String metricsTag,
        final String title
    ) {
        this.context = context;
        this.id = id;
        this.metricsTag = metricsTag;
        this.title = title;
        this.properties.put("MetricsTag", this.metricsTag);
    }

    protected abstract Component createComponent();

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getSubtitle() {
        return metricsTag;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getType() {
        // Returns title when StringUtils.pT(title) is false, otherwise the WidgetTitle passed to
        // buildComponent, which is null until that call.
        return !StringUtils.pT(title) ? title : fallbackTitle;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void prefetch() {
    }

    @Override
    public Component buildComponent(
        final Layout layout,
        final String WidgetTitle,
        final String parentC,
        final int index
    ) {
        // The component is built only once; later calls return it and ignore their arguments, so
        // layout, index and parent name keep the first call's values.
        if (component != null) {
            return component;
        }

        this.layout = layout;
        parentName = parentC;
        fallbackTitle = WidgetTitle;
        this.index = index;
        // The fields above must be set first, since createComponent may read them through
        // getLayout, getIndex and getRefTagPrefix.
        component = createComponent();
        onComponentCreated();
        return component;
    }

    @Override
    public Layout getLayout() {
        return layout;
    }

    @Override
    public String getRefTagPrefix() {
        return parentName;
    }

    protected int getIndex() {
        return index;
    }

    protected void onComponentCreated() {
    }

    protected Map getProperties() {
        return properties;
    }

    @Override
    public void setLabel(String data) {
        this.userData = data;
    }

    public String getUserData() {
        return userData;
    }

    @Override
    public void performActions() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onDisplayed() {
        recordDisplayMetrics();
    }

    /** Records that the widget was shown; widgets with display metrics override it. */
    protected void recordDisplayMetrics() {
    }

    protected boolean isComponentVisible() {
        Rectangle bounds = getContext().getContentBounds();
        // Missing content bounds or a component not yet built both count as not visible.
        if (bounds == null) {
            return false;
        }

        if (component == null) {
            return false;
        }

        // The component must lie strictly inside the content area in screen coordinates: with
        // bounds y=100 and height=600, a component spanning 150 to 400 passes, but one starting at
        // 100 or ending at 700 does not.
        int visibleBottom = bounds.y + bounds.height;
        int visibleTop = bounds.y;
        int componentTop = component.getLocationOnScreen().y;
        int componentBottom = componentTop + component.getHeight();
        return (componentTop > visibleTop) && (componentBottom < visibleBottom);
    }
}
