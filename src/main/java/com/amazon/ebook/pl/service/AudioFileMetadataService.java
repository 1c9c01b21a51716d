package com.amazon.ebook.pl.service;

import java.util.Map;

/**
 * An interface for a service that provides the audio file metadata.
 * 
 */
public interface AudioFileMetadataService extends MetadataReader {

  /** The framework's reader: flat metadata of an audiobook file, ID3 tags of any other audio file. */
  default Map getMetadata(String url) { return getAudibleFileMetadata(url); }
  default Map getTags(String url) { return getAudioFileMetadata(url); }

  /**
   * Returns metadata for audio file
   * 
   * @param path absolute path of the audio file
   * @return  a map with the metadata 
   */
  public Map getAudioFileMetadata(String path);

  /**
   * This method returns metadata for Audible audio file
   * 
   * @param path absolute path of the audio file
   * @return  a map with the metadata
   */
  public Map getAudibleFileMetadata(String path);


  /* 
   * An attached (APIC) image of an ID3v2 tag.
   */
  public interface ID3v2AttachedImage {
    /**
     * Raw picture bytes. getMimeType tells which image format they hold.
     */
    public byte[] getImageData();
    
    public String getDescription();

    public String getMimeType();

    /**
     * The picture type number carried in the ID3v2 attached picture frame.
     */
    public int getType();
  }
  
}
