/*
 * Defines the bookmark tutorial as a card. AbstractTutorial.show gets the app id and calls
 * createTutorialConfig here, which fills a CardTutorialConfig with one text and one image from
 * BookmarkResources; the inherited applyConfig then displays it. The inherited shouldShow returns
 * isEligible, which reads the current book's bookmark flag.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.tutorials;

import com.amazon.ebook.booklet.reader.plugin.jit.utils.JITTUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.tutorialconfig.CardTutorialConfig;
import com.amazon.ebook.util.tutorialconfig.TutorialConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

public final class BookmarkTutorial extends AbstractTutorial {

  /**
     * Logger instance
     */
  private static final Log LOG = Log.getLogger("JITT:BookmarkTutorial");

  private static final LogMessage contentSupportedInfo = new LogMessage("Content Supported for JITT Info",
          new String[]{"isBookmarkEnabled"});

  private static final String BOOKMARK_TUTORIAL_ID = "reader.bookmark.tutorial";

  public BookmarkTutorial(final ReaderSDK readerSDK){
    super(readerSDK, BOOKMARK_TUTORIAL_ID);
  }

  @Override
  protected TutorialConfig createTutorialConfig(final String appId) {
    // show already returns early on a null appId, so this check only matters for direct callers.
    if(appId == null) {
      LOG.warning("appId is null");
      return null;
    }
    CardTutorialConfig tutorialConfig = new CardTutorialConfig(tutorialId, appId);
    // The keys below must equal BookmarkResources' prefix plus suffix. A missing key makes
    // getString or getObject throw MissingResourceException.
    ResourceBundle bookmarkResourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.jit.resources.BookmarkResources");
    List<String> tutorialText = new ArrayList<>();
    tutorialText.add(bookmarkResourceBundle.getString("jitt.tutorial.bookmark.text"));
    List<Object> tutorialImages = new ArrayList<Object>();
    // The image entry is whatever ImageUtils.createImage returned, so it is fetched with getObject
    // and kept in a List<Object>.
    tutorialImages.add(bookmarkResourceBundle.getObject("jitt.tutorial.bookmark.image"));
    tutorialConfig.setTexts(tutorialText);
    tutorialConfig.setImages(tutorialImages);
    return tutorialConfig;
  }

  /**
   * {@inheritDoc}
   * Check if the Book is bookmark enabled
   */
  @Override
  public boolean isEligible() {
    BookMetadata bookMetaData = JITTUtils.getBookMetadata(readerSDK);
    // Without metadata the tutorial counts as ineligible instead of throwing.
    if(bookMetaData == null) {
      LOG.warning("BookMetadata is null");
      return false;
    }
    boolean isEligible = bookMetaData.isBookmarkEnabled();
    if(Log.isInfoEnabled()) {
      LOG.logInfo(contentSupportedInfo, new String[]{Boolean.toString(isEligible)}, null);
    }
    return isEligible;
  }

}
