/*
 * Holds fixed string names, grouped by the existing comments into a top-level name, views, cards,
 * external views, methods, method details and view details. There is no logic; each name is a
 * public static final String with its value written inline.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.readingstreams;

public class ReadingStreamsConstants {

  // --- Top-Level ---
  public static final String XRAY                = "Xray";
    
  // --- Views ---
  public static final String ENTITY_VIEW         = "XrayEntityView";
  public static final String BOOK_VIEW           = "XrayBookView";
  /**
   * The three card views share the "XrayCard_" prefix with an underscore, while the other views
   * join words with no separator.
   */
  public static final String CARD_IMAGE          = "XrayCard_Image";
  public static final String CARD_PASSAGE        = "XrayCard_Passage";
  public static final String CARD_SPOILER_GUARD  = "XrayCard_SpoilerGuard";
  public static final String ENTITY_DESCRIPTION  = "XrayEntityDescription";
  public static final String FEEDBACK            = "XrayFeedback";
  public static final String GO_TO               = "XrayGoTo";
  /**
   * Each tab name "XrayTab_X" has a matching view-details key "HasTab_X" below, so adding a tab
   * here means adding its HasTab_ key too.
   */
  public static final String TAB_TOP_MENTIONS    = "XrayTab_TopMentions";
  public static final String TAB_ALL_MENTIONS    = "XrayTab_AllMentions";
  public static final String TAB_IMAGES          = "XrayTab_Images";
  public static final String TAB_ALL_OF_TYPE     = "XrayTab_AllOfType";
  
  // --- Cards ---
  public static final String INFO_CARD           = "XrayInfoCard";
  /**
   * Here "Empty" comes before the shared "XrayInfoCard" text instead of being added at the end.
   */
  public static final String EMPTY_INFO_CARD     = "EmptyXrayInfoCard";
  
  // --- External Views ---
  public static final String BOOK_CHROME         = "Book:Chrome";
  /**
   * Unlike the X-Ray views, these values have no "Xray" prefix, and two of them use colons to
   * separate segments.
   */
  public static final String BROWSER             = "Browser";
  public static final String SHARE_PASSAGE       = "Book:Share:Passage";
  
  // --- Methods ---
  public static final String SEE_DESCRIPTION_SOURCE  = "SeeDescriptionSource";
  /**
   * The method names are plain CamelCase words without an "Xray" prefix.
   */
  public static final String SEE_DESCRIPTION_LICENSE = "SeeDescriptionLicense";
  public static final String SELECT_ENTITY           = "SelectEntity";
  public static final String SELECT_RELATED_ENTITY   = "SelectRelatedEntity";
  public static final String PRESSED_TIMELINE        = "PressedTimeline";
  public static final String GO_TO_BOOK_LOCATION     = "GoToBookLocation";
  public static final String SHARE                   = "Share";
  public static final String HIGHLIGHT               = "Highlight";
  public static final String GO_TO_ENTRY             = "GoToEntry";
  public static final String BACK                    = "Back";
  public static final String ENLARGE_IMAGE           = "EnlargeImage";
  public static final String SEND_FEEDBACK           = "SendFeedback";
  public static final String OVERFLOW                = "Overflow";
  public static final String ENTITY_LOOKUP           = "EntityLookup";
  public static final String PASSAGE_CONTENT         = "PassageContent";
  public static final String IMAGE_CONTENT           = "ImageContent";
  
  // method-details
  public static final String HAS_EXCERPTS              = "HasExcerpts"; 
  /**
   * These keys name details of a method, for example the entity or excerpt involved.
   */
  public static final String ENTITY_ID                 = "EntityId"; 
  public static final String EXCERPT_ID                = "ExcerptId"; 
  public static final String DESCRIPTION_SOURCE_LABEL  = "DescriptionSourceLabel"; 
  public static final String DESCRIPTION_SOURCE_TEXT_LENGTH = "DescriptionSourceTextLength"; 
  
  // view-details 
  public static final String HAS_TAB_TOP_MENTIONS      = "HasTab_TopMentions";
  /**
   * The tab flags pair one to one with the four tab names above: TopMentions, AllMentions, Images
   * and AllOfType.
   */
  public static final String HAS_TAB_ALL_MENTIONS      = "HasTab_AllMentions";
  public static final String HAS_TAB_IMAGES            = "HasTab_Images";
  public static final String HAS_TAB_ALL_OF_TYPE       = "HasTab_AllOfType";
  public static final String FOUND_ENTITY              = "FoundEntity";
  public static final String SPOILER_GUARD             = "SpoilerGuard";
  public static final String SORT_ORDER                = "SortOrder";
  /**
   * Changing a value here changes the string every user of the constant gets, while renaming only
   * the constant leaves the string as it is.
   */
  public static final String LAST_SELECTED_TAB        = "LastSelectedTab";
}
