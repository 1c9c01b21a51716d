package com.amazon.ebook.framework.security;

/**
 * The device policy (what a managed device or parental controls allow).
 */
public interface DevicePolicyService {

    /** @return true when the policy disables the given action */
    boolean isPolicyEnabled(String action);

    /** @return the message shown when the policy disables the action */
    String getPolicyMessage(String action);
}
