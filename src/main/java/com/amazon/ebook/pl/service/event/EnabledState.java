package com.amazon.ebook.pl.service.event;

/**
 * Enable state class carries information whether the underlying services are
 * enabled
 * 
 */
public class EnabledState {
  private boolean enabled;

  /**
   * Creates enabled state with enabled or not information.
   * 
   * @param enabled
   *          if service is enabled or not.
   */
  public EnabledState(boolean enabled) {
    // The flag is fixed at construction, and there is no setter to change it.
    this.enabled = enabled;
  }

  /**
   * Gets service enabled or not information
   * 
   * @return if service is enabled or disabled.
   */
  public boolean isEnabled() {
    return enabled;
  }

    /** The WAN service reports a fatal failure with true. */
    public boolean isFatal() { return isEnabled(); }
}
