package com.amazon.ebook.pl.service;

import java.util.Map;

/**
 * Reads audio metadata, either as flat name-value pairs or as nested tag collections.
 */
public interface MetadataReader
{
    /**
     * Image attached to an ID3v2 tag: raw bytes, description, mime type and image type code.
     */
    public interface ID3v2AttachedImage {
        
        byte[] getImageData();
        
        String getDescription();
        
        String getMimeType();
        
        int getType();
        
    }
    
    /**
     * Returns the flat metadata mapping for the specified URL.
     * 
     * @param url The URL to obtain metadata for.
     * @return the metadata name-value pairs.
     */
    Map getMetadata(String url);

    /**
     * Gets nested metadata tag collections.
     * 
     * @param url The URL to obtain metadata for.
     * @return the metadata tag collections.
     */
    Map getTags(String url);

    default Map readMetadata(String url) { return getMetadata(url); }

    default Map getAttributes(String url) { return getTags(url); }
    
}
