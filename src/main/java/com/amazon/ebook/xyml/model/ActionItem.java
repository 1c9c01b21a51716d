package com.amazon.ebook.xyml.model;

/**
 * A selectable item of a page that carries the action it sends when chosen.
 */
public interface ActionItem
{
    /**
     * Returned as Object, since what an action is depends on the item.
     */
    Object getAction();
}
