/*
 * Picks which of the button state constants the translator shows, from demo mode, network
 * availability and whether the current selection holds any non-whitespace text. getButtonState
 * delegates to computeButtonState, which tests the conditions in a fixed priority order and never
 * returns BUTTON_NONE. TranslatorSelectionProvider calls it on each selection update and builds a
 * card for any state other than BUTTON_NONE.
 */
package com.amazon.ebook.booklet.reader.plugin.translator;

import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.CommunicationUtils;
import com.amazon.kindle.apps.util.DemoUtils;
import com.amazon.kindle.booklet.Booklet;

public class UiConfigRules
{
  private static final Log LOG = Log.getLogger("TranslatorUiConfigRules");

  /**
   * Button state constants.
   */
  public static final int BUTTON_NONE = 0;
  public static final int BUTTON_ENABLED = 1;
  public static final int BUTTON_SELECTION = 2;
  public static final int BUTTON_UNSUPPORTED = 3;
  public static final int BUTTON_DEMO = 4;

  /**
   * Determine the button state to display based on the network condition and
   * the existence of selected words.
   */
  public static int getButtonState(ReaderSDK readerSdk) {
    return computeButtonState(readerSdk);
  }

  private static int computeButtonState(ReaderSDK readerSdk) {
    // Demo mode is tested first so that an offline demo device gets BUTTON_DEMO rather than
    // BUTTON_UNSUPPORTED; the network may be queried twice.
    if (DemoUtils.isDemoMode() && !hasNetwork(readerSdk)) return BUTTON_DEMO;
    // Without a network the selection is never inspected.
    if(!hasNetwork(readerSdk)) return BUTTON_UNSUPPORTED;
    // A selection such as "   " trims to an empty string, so it yields BUTTON_ENABLED rather than
    // BUTTON_SELECTION.
    if (hasSelectedWords(readerSdk)) return BUTTON_SELECTION;
    return BUTTON_ENABLED;
  }

  /**
   * Check the network condition.
   * 
   * @return true if network available else false.
   */
  private static boolean hasNetwork(ReaderSDK readerSdk) {
    return CommunicationUtils.isNetworkAvailable((Booklet)readerSdk.getBooklet());
  }

  /**
   * Returns false on a null SDK, a null navigator or a missing selection end, so any of these
   * reads as "nothing selected".
   */
  private static boolean hasSelectedWords(ReaderSDK readerSdk) {
    String selectedWords = null;

    if (readerSdk == null) {
      if (Log.isDebugEnabled()) LOG.debug("ReaderSDK is null");
      return false;
    }

    BookNavigator navigator = readerSdk.getBookNavigator();

    if (navigator == null) {
      if (Log.isDebugEnabled()) LOG.debug("Book navigator is null");
      return false;
    }

    Element startElement = navigator.getSelectionStart();
    Element endElement = navigator.getSelectionEnd();
    
    if (startElement == null || endElement == null) {
      if (Log.isDebugEnabled()) LOG.debug("User selection is invalid");
      return false;
    }

    // The text spans from the start of the first selected element to the end of the last one, so
    // whole elements are covered.
    Position startPosition = startElement.getStartPosition();
    Position endPosition = endElement.getEndPosition();
    selectedWords = readerSdk.getContent().getText(startPosition, endPosition);

    // Whitespace-only text counts as no selection.
    if (selectedWords == null || selectedWords.trim().length() == 0) {
      if (Log.isDebugEnabled()) LOG.debug("No words found for given selection");
      return false;
    }

    return true;
  }
}
