package com.amazon.ebook.framework.security;

/**
 * The device's passwords, one per feature (0 the device password, 1 parental controls): set,
 * checked, hinted and disabled. A check counts against the feature's retries.
 */
public interface PasswordManager {

    boolean setPassword(int feature, String newPassword, String oldPassword);

    boolean isPasswordEnabled(int feature);

    String getHint(int feature);

    boolean setHint(int feature, String passwordHint);

    boolean checkPassword(int feature, String password);

    int getRetryCount(int feature);

    boolean disablePassword(int feature);

    /**
     * verifyPassword is checkPassword, so it also counts against the retries. clearPassword drops
     * the result of disablePassword.
     */
    default boolean verifyPassword(int feature, String password) { return checkPassword(feature, password); }

    /**
     * isPasswordSet reports whether the password is enabled for the feature.
     */
    default boolean isPasswordSet(int feature) { return isPasswordEnabled(feature); }

    default void clearPassword(int feature) { disablePassword(feature); }
    default boolean setPasswordHint(int feature, String passwordHint) { return setHint(feature, passwordHint); }
}
