/*
 * Defines three constants naming navigation choices among campaign ads, with no attached behavior.
 */
package com.amazon.ebook.kindlecuratorservice.interfaces;

public enum KCcampaignNavigationProperty {
  NEXT_AD,
  CURRENT_AD,
  PEEK_NEXT_AD
}
