// Stand-in for the device's to-do (sync queue) service.
package com.amazon.kindle.restricted.webservices.todo;

public interface ToDo {
    /** Reports an item's status to the server; false if it could not be sent. */
    boolean setStatus(ToDoItem item, int status, String reason);
    boolean reportStatus(ToDoItem item, int status, String reason);
    boolean updateStatus(ToDoItem item, int status, String reason);
    boolean a(ToDoItem item, int status, String reason);
    /** Asks for the to-do list to be fetched after the given delay. */
    void scheduleTask(int delay);
}
