// Stand-in for the device's to-do (sync queue) service: handles the items of some topics.
package com.amazon.kindle.restricted.webservices.todo;

public interface ToDoHandler {
    /** Handles an item; false if this handler does not take it. The other form calls this one. */
    default boolean handleToDoItem(ToDoItem item) {
        return handle(item);
    }

    default boolean handle(ToDoItem item) {
        return false;
    }
    
    default boolean handleItem(ToDoItem item) {
        return handleToDoItem(item);
    }
}
