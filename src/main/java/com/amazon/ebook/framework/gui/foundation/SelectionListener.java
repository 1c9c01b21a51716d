package com.amazon.ebook.framework.gui.foundation;

/**
 * Told when the user selects a widget (a menu item, a link). As a menu item's owner it gets the
 * item's selection through onSelect(Widget2, int).
 */
public interface SelectionListener extends Owner
{
    void onSelect(Widget widget);

    /** The widget was selected at the given position (x offset or index). */
    void onSelectAt(Widget widget, int position);

    default void onSelect(Widget2 source, int param)
    {
        // A source that is not a Widget arrives as null, so onSelectAt must accept a null widget.
        onSelectAt(source instanceof Widget ? (Widget) source : null, param);
    }
}
