package com.amazon.ebook.framework.impl.security;

import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.security.SecurityHandler;

/**
 * The security handler: the password manager over the device's password files.
 */
public class SecurityHandlerImpl extends PasswordManagerImpl implements SecurityHandler {

    /**
     * Both arguments go to PasswordManagerImpl unchanged, and any exception it throws propagates.
     */
    public SecurityHandlerImpl(String version, ScreenSource framework) throws Exception {
        super(version, framework);
    }
}
