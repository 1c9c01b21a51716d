package com.amazon.ebook.framework.security;

/**
 * The device policy (what a managed device or parental controls allow).
 */
public interface DevicePolicyService {
}
