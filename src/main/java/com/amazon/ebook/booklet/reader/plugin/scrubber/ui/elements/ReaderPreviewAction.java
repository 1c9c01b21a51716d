package com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements;

import com.amazon.ebook.util.lang.AbstractEnum;

/**
 * Named preview navigation actions, each an AbstractEnum instance identified by its string name.
 */
public class ReaderPreviewAction extends AbstractEnum
{
  public static ReaderPreviewAction PAGE_LEFT = new ReaderPreviewAction("PageLeft");
  
  public static ReaderPreviewAction PAGE_RIGHT = new ReaderPreviewAction("PageRight");
  
  public static ReaderPreviewAction SWIPE_LEFT = new ReaderPreviewAction("SwipeLeft");
  
  public static ReaderPreviewAction SWIPE_RIGHT = new ReaderPreviewAction("SwipeRight");
  
  public static ReaderPreviewAction SECTION_LEFT = new ReaderPreviewAction("SectionLeft");
  
  public static ReaderPreviewAction SECTION_RIGHT = new ReaderPreviewAction("SectionRight");
  /** The chapter buttons' names for the section actions. */
  public static ReaderPreviewAction PREVIOUS_CHAPTER = SECTION_LEFT;
  /**
   * The chapter names reuse the section instances, so PREVIOUS_CHAPTER is SECTION_LEFT and
   * NEXT_CHAPTER is SECTION_RIGHT by identity.
   */
  public static ReaderPreviewAction NEXT_CHAPTER = SECTION_RIGHT;
  
  /**
   * The constructor is public, so instances beyond the constants can be created.
   */
  public ReaderPreviewAction(String name)
  {
    super(name);
  }
}
