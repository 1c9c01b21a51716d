/*
 * Decides whether a requested feature is blocked by device policy and, if so, alerts the user with
 * that policy's message. enforcePolicy maps the feature ID to one of four disjoint groups, then
 * tests that group's policy key through the injected DevicePolicyService, stopping at the first
 * match. A true result means the feature is blocked and the alert has already been shown.
 */
package com.amazon.ebook.framework.impl.security;

import com.amazon.ebook.framework.gui.foundation.AlertMessage;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.security.DevicePolicyService;

public class DevicePolicyEnforcer
{
  /**
   * Set only by the constructor; because each group test runs before the policy lookup, a null
   * service fails only for IDs that belong to a group.
   */
  private DevicePolicyService policies = null;
  
  public DevicePolicyEnforcer(DevicePolicyService policies) {
    this.policies = policies;
  }
  
  /**
   * IDs in no group, or whose group policy is off, return false with no alert. Example: 50 with
   * the built-in games policy enabled shows its message and returns true; with it disabled, the
   * call falls through to false.
   */
  public boolean enforcePolicy(int featureID) {
    // Browser
    if ((isBrowserFeature(featureID)) && 
        (policies.isPolicyEnabled("device.policy.action.experimental.browser.disabled"))) {
      // The message is read with the same key that was just tested, so the alert text always
      // belongs to the policy that blocked the feature.
      String message = policies.getPolicyMessage("device.policy.action.experimental.browser.disabled");
      showPolicyMessage(message);
      return true;
    }

    // Kindle Store
    if ((isKindleStoreFeature(featureID)) && 
        (policies.isPolicyEnabled("device.policy.action.kindlestore.disabled"))) {
      String message = policies.getPolicyMessage("device.policy.action.kindlestore.disabled");
      showPolicyMessage(message);
      return true;
    }

    // MP3 Player
    if ((isMp3PlayerFeature(featureID)) && 
        (policies.isPolicyEnabled("device.policy.action.experimental.mp3player.disabled"))) {
      String message = policies.getPolicyMessage("device.policy.action.experimental.mp3player.disabled");
      showPolicyMessage(message);
      return true;
    }

    // Games
    if ((isGamesFeature(featureID)) && 
        (policies.isPolicyEnabled("device.policy.action.builtingames.disabled"))) {
      String message = policies.getPolicyMessage("device.policy.action.builtingames.disabled");
      showPolicyMessage(message);
      return true;
    }
    
    return false;
  }
  
  private boolean isBrowserFeature(int featureID) {
    if ((featureID == 33) || 
        (featureID == 101)) {
      return true;
    } else {
      return false;
    }
  }
  
  private boolean isMp3PlayerFeature(int featureID) {
    if ((featureID == 4) || 
        (featureID == 5) || 
        (featureID == 6) || 
        (featureID == 34)) {
      return true;
    } else {
      return false;
    }
  }
  
  private boolean isGamesFeature(int featureID) {
    if (featureID == 50) {
      return true;
    } else {
      return false;
    }
  }
  
  /**
   * Eight IDs in this group, none of them shared with the other groups, so the order of checks in
   * enforcePolicy does not change the result.
   */
  private boolean isKindleStoreFeature(int featureID) {
    if (featureID == 25 ||
        featureID == 40 ||
        featureID == 163 ||
        featureID == 164 ||
        featureID == 41 ||
        featureID == 42 ||
        featureID == 44 ||
        featureID == 141) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Shows the alert through the static Framework booklet manager; the second AlertMessage argument
   * is always 0.
   */
  private void showPolicyMessage(String message) {
    Framework.getBookletManager().getUIManager().showAlert(new AlertMessage(message, 
      0));
  }
}
