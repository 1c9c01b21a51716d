package com.amazon.ebook.framework.security;

/**
 * The device's password state as the password prompt shows it.
 */
public interface DeviceState
{
    /** Password attempts allowed before the device is wiped. */
    int getMaxAttempts();

    /** Whether the user is warned before the last attempt (the wipe-after-bad-password policy is on). */
    boolean isWarningEnabled();

    /** Whether the device is locked with the brick password. */
    boolean isBricked();
}
