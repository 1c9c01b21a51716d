/*
 * Skeleton at a book position, offering a property list, a presence test for one property, and
 * metadata lookup by id.
 */
package com.amazon.ebook.androidsdk;

public interface Skeleton extends Disposable {

    boolean isPropertySet(String property) throws AndroidSDKException;

    String[] getPropertyList() throws AndroidSDKException;

    String getMetadata(String id) throws AndroidSDKException;
}
