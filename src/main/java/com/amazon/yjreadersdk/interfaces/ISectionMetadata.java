/*
 * Declares disposable read-only metadata for one section: text fields, plus flags for
 * advertisement, hiding from the TOC, and audio, video and slideshow content; smoothScrolling
 * returns a String, not a boolean.
 */
package com.amazon.yjreadersdk.interfaces;

public interface ISectionMetadata extends Disposable {
   String getTitle();

   String getMIME();

   String getKicker();

   String getDescription();

   String getAuthor();

   String getDateCreated();

   String getTags();

   boolean isAdvertisement();

   String smoothScrolling();

   boolean hideFromTOC();

   String getLayout();

   boolean hasAudio();

   boolean hasVideo();

   boolean hasSlideShow();
}
