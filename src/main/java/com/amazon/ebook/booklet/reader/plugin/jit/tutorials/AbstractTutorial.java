package com.amazon.ebook.booklet.reader.plugin.jit.tutorials;

import com.amazon.ebook.booklet.reader.plugin.jit.utils.JITTUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.tutorialconfig.TutorialConfig;
import com.amazon.kindle.reader.commons.jitt.JITTDisplayType;
import com.amazon.kindle.reader.commons.jitt.JITTutorial;
import com.amazon.kindle.tutorial.TutorialService;

/**
 * An abstraction of a Just In Time Tutorial
 */
public abstract class AbstractTutorial implements JITTutorial {

  /**
   * The default is "undefined"; subclasses that need a display type override this.
   */
  @Override
  public JITTDisplayType getDisplayType() {
    // The returned value is the enum constant for undefined.
    return JITTDisplayType.JITT_DISPLAY_TYPE_UNDEFINED;
  }

  /**
   * Logger instance
   */
  private static final Log LOG = Log.getLogger("JITT:AbstractTutorial");
  
  /**
   * These strings match the orientation suffixes of the image keys in the resource bundles.
   */
  protected static final String HORIZONTAL_ORIENTATION = "horizontal";
  protected static final String VERTICAL_ORIENTATION = "vertical";
  
  /**
   * DECIMAL SEPARATOR char
   */
  protected static final char DECIMAL_SEPARATOR = '.';
  
  /**
   * Text Orientation Info
   */
  private static final LogMessage textOrientationInfo = new LogMessage("JITT Text Orientation info",
          new String[]{"Text Orientation"});
  
  /**
   * Tool tip location info
   */
  protected static final LogMessage tooltipLocationInfo = new LogMessage("JITT Tool tip location info",
          new String[]{"tooltip.x", "tooltip.y"});

  /**
   * Default display order
   */
  private static final int DEFAULT_DISPLAY_ORDER = 1;
  
  /**
   * The ReaderSDK instance
   */
  protected final ReaderSDK readerSDK;

  /**
   * The tutorial ID
   */
  protected final String tutorialId;

  /**
   * The display order for this tutorial
   */
  protected final int displayOrder;
  
  /**
   * Constructor
   * @param readerSDK the provided ReaderSDK instance
   * @param tutorialId the id for this tutorial
   */
  public AbstractTutorial(final ReaderSDK readerSDK, String tutorialId) {
    // Tutorials made with this constructor all get display order 1.
    this(readerSDK, tutorialId, DEFAULT_DISPLAY_ORDER);
  }

  /**
   * Constructor
   * @param readerSDK the provided ReaderSDK instance
   * @param tutorialId the id for this tutorial
   * @param displayOrder an order in which this tutorial is to be displayed inside a series of tutorials
   */
  public AbstractTutorial(final ReaderSDK readerSDK, String tutorialId, final int displayOrder) {
    // Fields are final and set once; readerSDK is not checked for null here.
    this.readerSDK = readerSDK;
    this.tutorialId = tutorialId;
    this.displayOrder = displayOrder;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isRepeatable() {
    // By default a tutorial is shown at most once.
    return false;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isSkippable() {
      // By default the user may skip the tutorial.
      return true;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean hasBeenShown() {
    // Check whether this tutorial has been shown
    return JITTUtils.isTutorialShown(FrameworkUtil.getAppId(readerSDK), tutorialId);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean shouldShow() {
    // Subclasses can add conditions, as ExportNotesTutorial does with its shown-state check.
    return isEligible();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void show() {

    // show() is final, so every tutorial passes the same checks: app id, service and config must
    // all be present. If any is missing, a warning is logged and nothing is shown.
    String appId = FrameworkUtil.getAppId(readerSDK);
    if (appId == null) {
      LOG.warning("appId is null");
      return;
    }

    TutorialService tutorialService = JITTUtils.getTutorialService();
    if(tutorialService == null) {
      LOG.warning("tutorialService is null");
      return;
    }

    // The config gets the app id, which has already been checked for null.
    TutorialConfig config = createTutorialConfig(appId);
    if(config == null) {
      LOG.warning("tutorialConfig is null");
      return;
    }

    // Display is done by an overridable hook, so a subclass can anchor the tutorial to a component
    // instead.
    applyConfig(tutorialService, config);    
  }

  /**
   * Apply the tutorial configuration
   * Derived classes may register the service in their own way
   * @param tutorialService The provided tutorialService
   * @param config The provided tutorialConfig
   */
  protected void applyConfig(final TutorialService tutorialService, final TutorialConfig config){
    displayTutorial(tutorialService, config);
  }

  /** Shows the tutorial, as applyConfig; a simple tutorial is just shown. */
  protected void displayTutorial(final TutorialService tutorialService, final TutorialConfig config) {
    tutorialService.showTutorial(config);
  }

  /**
   * Get the text orientation of the current book
   * @return String representing the text orientation ("horizontal" or "vertical"), or null if there is no book
   */
  protected String detectTextOrientation() {
    // With no current book there is no orientation, and callers must handle the null.
    Book book = JITTUtils.getCurrentBook(readerSDK);
    if (book == null) {
      LOG.warning("Book is null, cannot identify book text direction");
      return null;
    }

    // The result is exactly "horizontal" or "vertical", the suffixes used by the image resource
    // keys.
    String textDir = null;
    if (book.isHorizontal()) {
      textDir = HORIZONTAL_ORIENTATION;
      if(Log.isInfoEnabled()) {
        LOG.logInfo(textOrientationInfo, new String[]{textDir}, null);
      }
    } else {
      textDir = VERTICAL_ORIENTATION;
      if(Log.isInfoEnabled()) {
        LOG.logInfo(textOrientationInfo, new String[]{textDir}, null);
      }
    }
    return textDir;
  }

  /**
   * Returns the priority of this tutorial
   */
  public int getPriority() {
    // Every tutorial has priority 0 unless a subclass overrides this.
    return 0;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getTutorialId() {
    return tutorialId;
  }

  /**
   * Creates the tutorial configuration for the tutorial
   * @param appId the identifier of the application
   * @return the TutorialConfig
   */
  protected abstract TutorialConfig createTutorialConfig(String appId);

  /**
   * {@inheritDoc}
   */
  @Override
  public int getDisplayOrder() {
    // Set at construction; it is 1 unless a subclass passes another value.
    return displayOrder;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isValid() {
    // Always valid at this level.
    return true;
  }
}
