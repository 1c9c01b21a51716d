/*
 * Contract for a widget layout: identity getters, a Swing component, lifecycle callbacks,
 * per-widget data, and recommendation-listener registration whose defaults do nothing.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.layouts;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.RecommendationLoadedListener;

import java.awt.Component;
import java.util.Map;

public interface Layout
{
    public abstract Context getContext();

    public abstract String getLayoutId();

    public abstract String getLayoutName();

    /**
     * In LayoutBase the argument is the width the component is built for.
     */
    public abstract Component getComponent(int i);

    /** A component of the shown layout (its first), e.g. to find the window it is in. */
    public default Component getRoot() { return getComponent(0); }

    public abstract void onCreate();

    public abstract Map getWidgetData();

    public abstract boolean isModified();

    public abstract void onPause();

    public abstract void onDestroy();

    public abstract void onStop();

    /**
     * The default does nothing; LayoutBase overrides both listener methods to forward them to its
     * dismissable widgets.
     */
    public default void addRecommendationListener(RecommendationLoadedListener listener)
    {
    }

    public default void removeRecommendationListener(RecommendationLoadedListener listener)
    {
    }
}
