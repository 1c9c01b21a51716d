/*
 * Supplies the IteratorView for a requester. getView builds a ResultIteratorPanel from the given
 * controller, index and count, wired to the shared component factory and accessibility setter, and
 * returns it unless a view is registered for the requester's class. INSTANCE uses the default
 * component factory, wrapped for accessibility, together with the default metrics recorder. A
 * single setter is shared by the component factory and the panels. The two concurrent maps hold
 * per-requester overrides, one holding view factories and one holding finished views.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.views.factories;

import com.amazon.ebook.booklet.reader.plugin.iterator.controller.IteratorController;
import com.amazon.ebook.booklet.reader.plugin.iterator.models.ResultIteratorPanelResourceProvider;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.IteratorView;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.ResultIteratorPanel;
import com.amazon.ebook.booklet.reader.utils.Validate;

import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class DefaultResultIteratorComponentViewFactory implements ResultIteratorComponentViewFactory {
    /** The shared factory: default result panels with accessible components and the default recorder. */
    public static final DefaultResultIteratorComponentViewFactory INSTANCE = createDefault();

    /**
     * The same setter instance goes to the accessible component factory and, through this view
     * factory, to every panel, so buttons and panels are configured by one setter.
     */
    private static DefaultResultIteratorComponentViewFactory createDefault() {
        final AccessibilityConfigurationSetter setter = new DefaultAccessibilityConfigurationSetter();
        return new DefaultResultIteratorComponentViewFactory(new AccessibleResultIteratorComponentFactory(
                new DefaultResultIteratorComponentFactory(
                        com.amazon.ebook.booklet.reader.plugin.iterator.metrics.DefaultIteratorMetricsRecorderFactory.INSTANCE.createRecorder()),
                setter), setter);
    }

    private final ConcurrentHashMap<String, Function<ViewRequestKey, IteratorView>> viewFactoriesByName;
    private final ConcurrentHashMap<Class<?>, IteratorView> viewsByClass;
    private final Function<ViewRequestKey, IteratorView> defaultViewFactory;
    private final IteratorComponentFactory componentFactory;
    private final AccessibilityConfigurationSetter accessibilitySetter;

    public DefaultResultIteratorComponentViewFactory(final IteratorComponentFactory componentFactory, final AccessibilityConfigurationSetter accessibilitySetter) {
        this.viewFactoriesByName = new ConcurrentHashMap<>();
        this.viewsByClass = new ConcurrentHashMap<>();
        this.componentFactory = componentFactory;
        this.accessibilitySetter = accessibilitySetter;

        // Every panel gets its own new resource provider, while the component factory and setter
        // are shared across all panels.
        this.defaultViewFactory = key -> new ResultIteratorPanel(
                key.index,
                key.count,
                key.controller,
                componentFactory,
                accessibilitySetter,
                new ResultIteratorPanelResourceProvider());
    }

    @Override
    public <T> Optional<IteratorView> getView(final IteratorController<?> controller, final T requester, final int index, final int count) {
        // Both arguments are required, but index and count are passed through without any check.
        Validate.notNull(controller, "Controller cannot be null.");
        Validate.notNull(requester, "Requesting instance cannot be null.");

        final Function<ViewRequestKey, IteratorView> viewFactory = viewFactoriesByName.getOrDefault(requester.getClass(), defaultViewFactory);
        // The fallback view is built before the lookup, and a view registered for the requester's
        // class is returned in its place. Optional.of means the result is never empty.
        final IteratorView overridingView = this.viewsByClass.getOrDefault(requester.getClass(), viewFactory.apply(new ViewRequestKey(controller, index, count)));
        return Optional.of(overridingView);
    }

    /**
     * Key class used for communicating view configuration.
     */
    private static class ViewRequestKey {
        /**
         * Bundles the three values the view factory needs; equality and hashing use exactly these
         * fields.
         */
        private final IteratorController<?> controller;
        private final int index;
        private final int count;

        ViewRequestKey(final IteratorController<?> controller, final int index, final int count) {
            this.controller = controller;
            this.index = index;
            this.count = count;
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.index, this.controller, this.count);
        }

        @Override
        public boolean equals(final Object other) {
            if(other instanceof ViewRequestKey) {
                final ViewRequestKey that = (ViewRequestKey) other;
                return Objects.equals(that.controller, this.controller) &&
                        Objects.equals(that.index, this.index) &&
                        Objects.equals(that.count, this.count);
            }
            return false;
        }
    }
}
