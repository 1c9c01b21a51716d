package com.amazon.ebook.framework.impl.io;

import java.security.BasicPermission;

/**
 * Permission to use one of the standard streams ("in", "out", "err") once the framework has
 * wrapped them in guarded streams.
 */
public final class IOAccessPermission extends BasicPermission
{
    private static final long serialVersionUID = 1L;

    /**
     * The name is the stream. BasicPermission matching also lets "*" grant all three.
     */
    public IOAccessPermission(String stream)
    {
        super(stream);
    }
}
