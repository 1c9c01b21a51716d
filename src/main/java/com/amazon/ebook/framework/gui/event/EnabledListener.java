package com.amazon.ebook.framework.gui.event;

/**
 * Receives an enabled or disabled state.
 */
public interface EnabledListener {
  /**
   * True means enabled, false means disabled.
   */
  void setEnabledState(boolean enabled);
}
