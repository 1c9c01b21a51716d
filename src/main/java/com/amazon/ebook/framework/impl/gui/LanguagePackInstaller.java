/*
 * Copies a language pack file byte for byte into the locales subdirectory of the device's config
 * directory, keeps its file name, and creates the directory when it is missing. Failures are
 * logged, not thrown, so the caller cannot tell whether the copy succeeded.
 */
package com.amazon.ebook.framework.impl.gui;

import com.amazon.ebook.framework.impl.DeviceConfig;
import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.util.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Installs a language pack: copies its properties file into the locales directory, where
 * UIManagerImpl reads the supported locales from.
 */
final class LanguagePackInstaller
{
    private static final Logger log = Logger.getInstance("LanguagePackInstaller");

    private LanguagePackInstaller()
    {
    }

    static void install(ScreenSource framework, File languagePack)
    {
        File localesDir = new File(DeviceConfig.getInstance().getConfigDirectory(), "locales");
        // mkdirs runs only when the directory is missing; if it fails as well, nothing is copied.
        if (!localesDir.isDirectory() && !localesDir.mkdirs())
        {
            log.error("Cannot create " + localesDir);
            return;
        }
        // An existing file of the same name is overwritten.
        File target = new File(localesDir, languagePack.getName());
        InputStream in = null;
        OutputStream out = null;
        try
        {
            in = new FileInputStream(languagePack);
            out = new FileOutputStream(target);
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0)
                out.write(buf, 0, n);
        }
        catch (IOException e)
        {
            log.error("Cannot install language pack " + languagePack, e);
        }
        finally
        {
            // Both streams are closed whether or not the copy failed; close skips a stream that
            // never opened, for example when the source file cannot be read.
            close(in);
            close(out);
        }
    }

    private static void close(java.io.Closeable c)
    {
        if (c == null)
            return;
        try
        {
            c.close();
        }
        catch (IOException e)
        {
            log.error("Cannot close " + c, e);
        }
    }
}
