package com.amazon.ebook.framework.security;

/**
 * The device's security handler: the password checks a booklet asks through its context.
 */
public interface SecurityHandler extends SecurityPolicy {
}
