package com.amazon.ebook.booklet.reader.impl.todo.handler;

import com.amazon.kindle.restricted.webservices.todo.ToDoItem;

/*
 * Small struct to hold a recent ToDo item and the time it was recorded.
 */
public final class RecentToDoItems
{
    final ToDoItem item;
    final long timestamp;
    
    public RecentToDoItems( ToDoItem item )
    {
        this.item = item;
        // The timestamp is taken at construction, so the item's age counts from when it was
        // recorded.
        this.timestamp = System.currentTimeMillis();
    }
}
