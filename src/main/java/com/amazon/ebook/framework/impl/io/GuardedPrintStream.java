package com.amazon.ebook.framework.impl.io;

import java.io.PrintStream;
import java.security.Permission;

/**
 * Print stream that lets a caller write only if the installed security manager grants it the
 * stream's permission. Without a security manager every caller may write.
 */
public class GuardedPrintStream extends PrintStream
{
    private final Permission permission;

    public GuardedPrintStream(PrintStream out, Permission permission)
    {
        // Autoflush is on, so println, newlines and byte-array writes are flushed through to the
        // wrapped stream.
        super(out, true);
        this.permission = permission;
    }

    private void check()
    {
        SecurityManager sm = System.getSecurityManager();
        if (sm != null) {
            sm.checkPermission(permission);
        }
    }

    /**
     * The check comes before the write, so a refused caller's bytes never reach the wrapped
     * stream.
     */
    public void write(int b)
    {
        check();
        super.write(b);
    }

    public void write(byte[] buf, int off, int len)
    {
        check();
        super.write(buf, off, len);
    }

    /**
     * Closing is guarded as well, so a caller without the permission cannot shut the stream for
     * others.
     */
    public void close()
    {
        check();
        super.close();
    }
}
