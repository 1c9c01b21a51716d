package com.amazon.ebook.framework.service;

/**
 * Information about a track.
 */
public interface TrackInfo {

   public String getName();

   public String getPath();
   
   /**
    * Size of the track, presumably in bytes.
    */
   public long getSize();
   
   public long getTimestamp();
   
   /**
    * True when the track has changes not yet saved.
    */
   public boolean isDirty();

   /** The build the track describes, as the version info names it (its name). */
   default String getBuildNumber() { return getName(); }
}
