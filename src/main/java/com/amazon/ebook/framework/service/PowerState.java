package com.amazon.ebook.framework.service;

/**
 * The states the power service goes through between active use and suspend.
 */
public enum PowerState {
    /**
     * Declared in order from active use to suspend, so ordinal() follows that order.
     */
    ACTIVE, LOCKING, ABOUT_TO_SUSPEND, SUSPENDING
}
