package com.amazon.ebook.booklet.reader.plugin.jit.utils;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.plugin.jit.JITTPermanentState;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.identity.Marketplace;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.tutorial.util.TutorialUtils;
import com.amazon.kindle.screenReader.ScreenReaderService;
import com.amazon.kindle.tutorial.TutorialService;
import com.amazon.kindle.util.UserProfilePreferences;

import java.io.File;
import java.util.function.Predicate;

/**
 * Helper class providing different utility methods for JITT
 */
public final class JITTUtils {
  private static final Log LOG = Log.getLogger("JITTUtils");
  private static final LogMessage tutorialShownLogMessage = new LogMessage("JIT Tutorial shown status",
          new String[]{"App Id", "JIT Tutorial Id", "isShown"});
  private static final LogMessage rulesInfoLogMessage = new LogMessage("JITT Rules Info",
          new String[]{"isNewToAmazon", "isNewToKindle"});
  private static final LogMessage appInfoLogMessage = new LogMessage("JITT App Info",
          new String[]{"App Id"});
  private static final LogMessage marketplaceInfoLogMessage = new LogMessage("MarketPlace Info",
          new String[]{"isChineseMarketPlace"});
  private static final LogMessage childProfileInfoLogMessage = new LogMessage("Child Profile Info",
          new String[]{"isChildProfile"});
  private static final LogMessage bevUsageInfoLogMessage = new LogMessage("BEV Feature usage info",
          new String[]{"isBEVUsed"});
  private static final LogMessage annotationSupportedLogMessage = new LogMessage("Annotation supported",
          new String[]{"isAnnotationEnabled"});
  public static final String READING_TOOLBAR_TUTORIAL_ID = "reader.PageTurnOnBookOpen.readingToolBar.tutorial";
  private static final String DONT_SHOW_FLAG_PATH = "/mnt/us/DONT_SHOW_JIT_TUTORIALS";
  private static final String sessionTutorialLimitKey = "tutorial.jits.per.session";
  private static final String sessionShownCountKey = "current.session.tutorials.shown.count";
  public static final String TUTORIAL_PREFERENCE_PATH = "/var/local/java/prefs/TutorialPreference.pref";

  /**
   * Returns null rather than throwing when the service is absent, so every caller must null-check
   * the result.
   */
  public static TutorialService getTutorialService() {
    TutorialService tutorialService = Framework.getService(TutorialService.class);
    if (tutorialService == null) {
      LOG.logError(Log.SERVICE_NOT_LOADED,
              new String[]{"TutorialService"},
              "TutorialService not loaded");
    }
    return tutorialService;
  }

  /**
   * Gets whether tutorial is shown or not
   *
   * @param appId The ID of the App
   * @param tutorialId The tutorial ID
   * @return Returns true if tutorial has been already shown
   * to user otherwise returns false
   */
  public static boolean isTutorialShown(String appId, String tutorialId) {

    // A null appId or missing service counts as already shown, which keeps the tutorial hidden
    // when its state can't be checked.
    if (appId == null) {
      LOG.warning("appId is null");
      return true;
    }

    TutorialService tutorialService = getTutorialService();
    if (tutorialService == null) {
      LOG.warning("TutorialService is null");
      return true;
    }

    boolean isShown = tutorialService.isTutorialShown(appId, tutorialId);

    if(Log.isVerboseEnabled()) {
      LOG.logInfo(tutorialShownLogMessage,
              new String[]{appId, tutorialId, Boolean.toString(isShown)},
              null);
    }

    return isShown;
  }

  /** Whether a tutorial is on the screen now (false when the tutorial service is absent). */
  public static boolean isInProgress() {
    TutorialService tutorialService = getTutorialService();
    return tutorialService != null && tutorialService.isTutorialShowing();
  }

  /**
   * Only the exact app id "com.torvolor.booklet.reader" matches; a null app id yields false.
   */
  public static boolean isBookletReaderApp(ReaderSDK readerSDK) {
    String appId;
    appId = FrameworkUtil.getAppId(readerSDK);
    if(Log.isVerboseEnabled()) {
      LOG.logInfo(appInfoLogMessage,
              new String[]{appId},
              null);
    }
    return StringUtil.safeEquals("com.torvolor.booklet.reader", appId);
  }

  /**
   * Gets whether user is new to kindle or amazon
   *
   * @return true if user is new to kindle or amazon
   * <p>(This is decided by checking local rules set)</p>
   */
  public static boolean isNewToAmazonOrKindle() {
    boolean isNewToAmazon = TutorialUtils.isNewToAmazon();
    boolean isNewToKindle = TutorialUtils.isNewToKindle();
    if(Log.isVerboseEnabled()) {
      LOG.logInfo(rulesInfoLogMessage,
              new String[]{Boolean.toString(isNewToAmazon), Boolean.toString(isNewToKindle)},
              null);
    }
    // Either flag alone is enough to return true.
    return isNewToAmazon || isNewToKindle;
  }

  /**
   * Returns null when the SDK or its navigator is missing; otherwise whatever book the navigator
   * holds, which may itself be null.
   */
  public static Book getCurrentBook(ReaderSDK readerSDK) {
    if (readerSDK == null || readerSDK.getBookNavigator() == null) {
      LOG.warning("readerSDK or BookNavigator is null");
      return null;
    }

    return readerSDK.getBookNavigator().getBook();
  }

  /** The reader booklet is the active context. */
  public static boolean isReaderContext(ReaderSDK readerSDK) { return isBookletReaderApp(readerSDK); }

  public static Book getCurrentContent(ReaderSDK readerSDK) { return getCurrentBook(readerSDK); }

  /** The open book, whose isHorizontal() tells the text orientation. */
  public static Book getTextOrientation(ReaderSDK readerSDK) { return getCurrentBook(readerSDK); }

  public static BookMetadata getBookMetadata(ReaderSDK readerSDK) {
    Book book = getCurrentBook(readerSDK);

    if (book == null) {
      LOG.warning("Book or BookMetadata is null");
      return null;
    }

    return book.getMetadata();
  }

  /**
   * Gets whether Marketplace is supported or not
   *
   * @return False if Marketplace is Chinese, the profile is a child profile
   * or the Marketplace service is not loaded
   */
  public static boolean isMarketplaceSupported() {
    Marketplace marketplace = Framework.getService(Marketplace.class);
    if (marketplace == null) {
      LOG.logError(Log.SERVICE_NOT_LOADED,
              new String[]{"Marketplace"},
              "Marketplace not loaded");
      return false;
    }

    boolean isChineseMarketPlace = "AAHKV2X7AFYLW".equals(marketplace.getAttribute("marketplace.obfuscated.id"));
    if (Log.isVerboseEnabled()) {
      LOG.logInfo(marketplaceInfoLogMessage,
              new String[]{Boolean.toString(isChineseMarketPlace)},
              "Wikipedia is not supported in Chinese market place");
    }

    boolean isChildProfile = ProfileManager.getInstance().isChildProfile();
    if (Log.isVerboseEnabled()) {
      LOG.logInfo(childProfileInfoLogMessage,
              new String[]{Boolean.toString(isChildProfile)},
              "Wikipedia is not allowed in Child profile");
    }
    return !isChineseMarketPlace && !isChildProfile;
  }

  /**
   * Gets whether the BEV feature is already used or not
   *
   * @return True if the BEV feature is not yet used by user
   * <p>False if this feature is used by user already</p>
   */
  public static boolean isBevFeatureUnused() {
    // Only the exact string "false" counts as unused; null or any other value reports the feature
    // as used.
    boolean bevFeatureUnused = "false".equals(JITTPermanentState.getInstance().getBevIntroductionTutorialCard());
    if (Log.isVerboseEnabled()) {
      LOG.logInfo(bevUsageInfoLogMessage,
              new String[]{Boolean.toString(bevFeatureUnused)},
              null);
    }
    return bevFeatureUnused;
  }

  /**
   * False when no book or metadata is available, so annotation-dependent tutorials stay hidden.
   */
  public static boolean isAnnotationEnabled(ReaderSDK readerSDK) {

    BookMetadata metadata = getBookMetadata(readerSDK);

    if(metadata == null){
      LOG.warning("BookMetadata is null");
      return false;
    }

    boolean isAnnotationEnabled = metadata.supportsAnnotations();

    if (Log.isVerboseEnabled()) {
      LOG.logInfo(annotationSupportedLogMessage,
              new String[]{Boolean.toString(isAnnotationEnabled)},
              null);
    }

    return isAnnotationEnabled;
  }

  private static Predicate<ReaderSDK> eligibilityPredicate() {
    // The null check must come first because canShowTutorial dereferences the SDK through
    // getBookMetadata.
    return readerSDK -> readerSDK != null && canShowTutorial(readerSDK) && !ReaderSDKImpl.isUiBlocked();
  }

  private static Predicate<ReaderSDK> notShownPredicate() {
    // This predicate is true when the tutorial was already shown; shouldShowJitTutorial negates
    // it.
    return readerSDK -> JITTUtils.isTutorialShown(FrameworkUtil.getAppId(readerSDK), READING_TOOLBAR_TUTORIAL_ID);
  }

  /**
   * Decides if tutorial should be shown or not
   */
  public static boolean shouldShowJitTutorial() {
    ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);
    // The not-shown test runs before the eligibility test, so isTutorialShown receives the app id
    // even when the SDK is null.
    return notShownPredicate().negate().and(eligibilityPredicate()).test(readerSDK);

  }

  /**
   * Gets whether the JITT tutorial can be shown or not.
   */
  private static boolean canShowTutorial(ReaderSDK readerSDK) {

    // checks whether Screen Reader is on or not
    ScreenReaderService screenReaderService = Framework.getService(ScreenReaderService.class);
    // A missing screen reader service is treated as screen reader off.
    if (screenReaderService != null && screenReaderService.isEnabled()) {
      return false;
    }

    // checks whether DONT_SHOW_JIT_TUTORIALS file exists or not
    if (new File(DONT_SHOW_FLAG_PATH).exists()) {
      return false;
    }

    // checks the number of JITT tutorials shown.
    SystemServices systemServices = Framework.getService(SystemServices.class);
    // Assumes SystemServices is loaded; a null service throws here.
    DynamicConfigService dynamicConfigService = systemServices.getDynamicConfigService();
    UserProfilePreferences userProfilePreferences = new UserProfilePreferences(TUTORIAL_PREFERENCE_PATH, "tutorialPreference");

    // Strict greater-than: with a limit of 3 the tutorial is still allowed at a count of 3 and
    // blocked from 4. A missing or non-numeric limit makes parseInt throw.
    if (userProfilePreferences.getProperty(sessionShownCountKey, 0)
            > Integer.parseInt(dynamicConfigService.getDynamicConfigValue(sessionTutorialLimitKey))) {
      return false;
    }

    // Checks the book type.
    BookMetadata metadata = getBookMetadata(readerSDK);

    if (metadata == null) {
      LOG.warning("BookMetadata is null");
      return false;
    }

    // Content type 1 is treated as a sample book, and tutorials are never shown on samples.
    boolean isSampleBook = metadata.getContentType() == 1;

    if (isSampleBook) {
      return false;
    }

    return true;
  }
}
