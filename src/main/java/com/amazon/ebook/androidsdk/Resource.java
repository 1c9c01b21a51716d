/*
 * A binary resource, given as its bytes, their length and a MIME type.
 */
package com.amazon.ebook.androidsdk;

public interface Resource extends Disposable  {

    public byte[] getContent();

    public long getContentLength();

    public String getMimeType();
}
