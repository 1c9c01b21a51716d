package com.amazon.ebook.framework.impl.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.Permission;

/**
 * Input stream that lets a caller read only if the installed security manager grants it the
 * stream's permission. Without a security manager every caller may read.
 */
public class GuardedInputStream extends FilterInputStream
{
    private final Permission permission;

    public GuardedInputStream(InputStream in, Permission permission)
    {
        super(in);
        this.permission = permission;
    }

    /**
     * Throws SecurityException when the caller lacks the permission. It runs before delegating, so
     * a refused caller consumes, skips or closes nothing.
     */
    private void check()
    {
        SecurityManager sm = System.getSecurityManager();
        if (sm != null) {
            sm.checkPermission(permission);
        }
    }

    public int read() throws IOException
    {
        check();
        return super.read();
    }

    /**
     * FilterInputStream.read(byte[]) calls this method, so the check covers that overload too.
     */
    public int read(byte[] b, int off, int len) throws IOException
    {
        check();
        return super.read(b, off, len);
    }

    public long skip(long n) throws IOException
    {
        check();
        return super.skip(n);
    }

    public void close() throws IOException
    {
        check();
        super.close();
    }
}
