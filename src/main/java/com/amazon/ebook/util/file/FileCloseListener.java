/*
 * Receives the path after a tracked random-access file on that path closes; getOwner is the key it
 * is registered under.
 */
package com.amazon.ebook.util.file;

public interface FileCloseListener
{
    void onClose(String filePath);
    
    Object getOwner();
}
