/*
 * Wraps an SDK resource and opens its content stream as soon as it is constructed. getContent
 * reads the whole stream into a byte array once and caches it, sizing the array from the stream's
 * data length. When there is no stream, the content is null and the length is 0. dispose and
 * finalize release the resource.
 */
package com.amazon.ebook.yjsdk;

import com.amazon.yjreadersdk.interfaces.IResource;
import com.amazon.yjreadersdk.interfaces.ISimpleIStream;

public class YJSDKResource {

    private byte[] content;

    private ISimpleIStream contentStream;
    private IResource resource;
    private long contentLength;

    public YJSDKResource(IResource resource) {
        this.resource = resource;
        initContentStream();
    }

    private void initContentStream() {
        contentStream = resource.getContentStream();
    }

    public byte[] getContent() {

        if (null == this.content) {
            if (null == contentStream) {
                return null;
            }
            // The long data length is cast to int; both the array and the read use that same
            // count, so the whole stream is read in a single call.
            this.content = new byte[(int) getContentLength()];
            contentStream.readBytes(this.content, (int) getContentLength());
        }
        return this.content;
    }

    public long getContentLength() {

        // A resource with no content stream reports length 0, which matches getContent returning
        // null.
        if (null == contentStream) {
            return 0;
        }
        return contentStream.dataLength();
    }

    public String getLocation() {

        return resource.getLocation();
    }

    public int getSymbolID() {

        return resource.getSymbolID();
    }

    public ISimpleIStream getContentStream() {
        return contentStream;
    }

    public void dispose() {

        if (null != resource) {
            resource.dispose();
            resource = null;
        }
    }

    @Override
    public void finalize() {
        dispose();
    }
}
