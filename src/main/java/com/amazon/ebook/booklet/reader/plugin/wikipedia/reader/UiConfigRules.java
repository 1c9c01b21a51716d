/*
 * Chooses the Wikipedia selection button state from marketplace, registration, demo mode, device
 * policy and the current selection, returning one of the six STATE_ constants; computeState checks
 * these in a fixed priority order and the first match wins.
 */
package com.amazon.ebook.booklet.reader.plugin.wikipedia.reader;

import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.kindle.apps.util.DemoUtils;
import com.amazon.kindle.identity.Marketplace;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.devicecontrols.DevicePolicyUtils;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

public class UiConfigRules {
  public static final int STATE_UNAVAILABLE = 0;
  public static final int STATE_ENABLED = 1;
  public static final int STATE_SELECTION = 2;
  public static final int STATE_NOT_REGISTERED = 3;
  public static final int STATE_FREETIME = 4;
  public static final int STATE_DEMO = 5;

  public static int getButtonState(ReaderSDK sdk)
  {
    int state = computeState(sdk);

    return state;
  }

  private static int computeState(ReaderSDK sdk)
  {
    // Order matters: an unregistered demo device yields 5 rather than 3 because the demo check
    // comes first, and the FREETIME_CONTROLS policy (4) outranks a live selection (2).
    if (isExcludedMarketplace()) {
      return 0;
    }

    if ((DemoUtils.isDemoMode()) && (!isRegistered())) {
      return 5;
    }

    if (!isRegistered()) {
      return 3;
    }

    if (isSocialNetworksDisabled()) {
      return 4;
    }

    if (hasSelectedText(sdk)) {
      return 2;
    }

    return 1;
  }

  public static boolean ZS() {
    return isSocialNetworksDisabled();
  }

  public static boolean isSocialNetworksDisabled() {
    // True only when the policy status for this action is FREETIME_CONTROLS; any other status
    // gives false.
    return DevicePolicyUtils.getControlStatusForAction("isSocialNetworksDisabled") == DevicePolicyUtils.ControlStatus.FREETIME_CONTROLS;
  }

  private static boolean isExcludedMarketplace() {
    return "AAHKV2X7AFYLW".equals(Framework.getService(Marketplace.class).DW("marketplace.obfuscated.id"));
  }

  private static boolean isRegistered() {
    return Framework.getService(AmazonRegistrationService.class).isRegistered();
  }

  /**
   * False when the SDK, its navigator or either selection end is missing; otherwise reads the
   * words from the start element's mh position to the end element's me position, and
   * whitespace-only text counts as no selection.
   */
  private static boolean hasSelectedText(ReaderSDK sdk) {
    if (sdk == null) {
      return false;
    }
    BookNavigator bn = sdk.getBookNavigator();
    if (bn == null) {
      return false;
    }
    Element elem1 = bn.getSelectionStart();
    Element elem2 = bn.getSelectionEnd();
    if (elem1 == null || elem2 == null) {
      return false;
    }
    Position p1 = elem1.mh();
    Position p2 = elem2.me();

    String selection = sdk.getCurrentBook().getWords(p1, p2);
    if ((selection == null) || (selection.trim().length() == 0))
      return false;
    return true;
  }
}
