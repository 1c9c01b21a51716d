/*
 * Collects machine identifiers; BookManager.getContentProvider takes one of these objects.
 */
package com.amazon.ebook.androidsdk;

public interface BookSecurityManager extends Disposable   {
    public void addMachinePID(String PID) throws AndroidSDKException;
}
