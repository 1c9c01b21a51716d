package com.amazon.ebook.framework.security;

/**
 * The device's security policy: whether a feature asks for its password.
 */
public interface SecurityPolicy extends PasswordManager {

    /** @return true when the feature's password is set and must be entered */
    default boolean isPasswordRequired(int feature) { return isPasswordEnabled(feature); }
}
