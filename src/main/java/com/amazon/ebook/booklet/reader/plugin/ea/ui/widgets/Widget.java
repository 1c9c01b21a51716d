package com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.layouts.Layout;

import java.awt.Component;

/**
 * Base interface for widgets that appear within a layout.
 * Each widget provides its own view.
 *
 */
public interface Widget
{
    /**
     * Fetch the data required to fill out the views within the widget.
     */
    public void prefetch();

    /**
     * Get or create the AGUI views that are rendered within the layout.
     */
    public Component buildComponent(final Layout layout,
                                    final String uniqueId,
                                    final String cdeKey,
                                    final int index);

    /**
     * Identity and labeling accessors for the widget inside its layout.
     */
    public String getId();
    public String getTitle();
    public String getType();
    public String getSubtitle();
    public String getRefTagPrefix();
    /** The ref tag's layout code, as the other widgets pass it to createRefTag: the prefix. */
    public default String getRefTagSource() { return getRefTagPrefix(); }
    public void setLabel(final String label);
    public Layout getLayout();
    public Context getContext();

    /**
     * Perform the actions associated with the widget when the user has confirmed any intent.
     */
    public void performActions();
    
    /**
     * Can be sent if there is some work that needs to be done when this widget is dismissed.
     * For example syncing up input status.
     */
    public void onDismiss();

    /**
     * Sent when the containing view is displayed to the user.
     */
    public void onDisplayed();

    /**
     * Whether the widget can be dismissed.
     */
    public default boolean isDismissable() {
        // Widgets cannot be dismissed unless they override this.
        return false;
    }

    /**
     * Add a recommendation listener to the widget.
     * 
     * @param listener The RecommendationLoadedListener to add
     */
    public default void addRecommendationListener(final RecommendationLoadedListener listener) {
    }
    
    /**
     * Remove a recommendation listener from the widget.
     * 
     * @param listener The RecommendationLoadedListener to remove
     */
    public default void removeRecommendationListener(final RecommendationLoadedListener listener) {
    }
}
