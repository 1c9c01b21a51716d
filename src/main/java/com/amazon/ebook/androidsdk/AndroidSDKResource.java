package com.amazon.ebook.androidsdk;

/**
 * AndroidSDKResource class is Android Java implementation of Resource 
 * interface. 
 */
class AndroidSDKResource implements Resource {
    
    /**
     * All fields are set by native code. contentLength is what native code reports for the
     * content.
     */
    private long contentLength;
    private byte[] content;
    String mimeType;
    
    /**
     * Returns the resource content(respecting Content-Length) as a byte array
     * 
     * @return byte array of content
     */
    
    public byte[] getContent() {
        return content;
    }
    
    /**
     * 
     * Returns the byte length of the resource content
     * 
     * @return length of content
     */
    public long getContentLength() {
        return contentLength;
    }
    
    /** 
     * Returns the mime type of this resource as defined by 
     * the pdb resource table
     * @return MIME type
     */
    public String getMimeType() {
        return mimeType;
    }
    
    /**
     * This has nothing to release, because the resource content is a Java byte array with no
     * native handle.
     */
    public void dispose() {
        
    }
    
}
