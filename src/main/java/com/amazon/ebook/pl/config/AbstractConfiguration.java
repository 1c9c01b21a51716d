/*
 * Loads a list of properties files, in order, into one shared Properties table and reads typed
 * values from it. Each non-empty path is resolved through FileSystemService before loading, and a
 * key in a later file replaces the earlier value. The typed getters read through getString with a
 * null default and let StringUtils parse the text, falling back to the caller's default.
 */
package com.amazon.ebook.pl.config;

import com.amazon.ebook.player.PlayerLog;
import com.amazon.ebook.pl.service.FileSystemService;
import com.amazon.ebook.player.strings.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

public abstract class AbstractConfiguration
{
    protected Properties properties;

    /**
     * A null array loads nothing, null or empty entries are skipped, and loadFile's result is
     * ignored, so a file that cannot be read just leaves its keys absent.
     */
    protected AbstractConfiguration(final FileSystemService fm, final String[] config)
    {
        this.properties = new Properties();

        if (config != null)
        {
            for (int i = 0; i < config.length; ++i)
            {
                if ((config[i] != null) && (config[i].length() > 0))
                {
                    this.loadFile(fm.resolvePath(config[i]));
                }
            }
        }
    }

    /**
     * Returns true only when the file opened and loaded; an IOException from opening or parsing is
     * logged as a warning and yields false.
     */
    protected boolean loadFile(final String fn)
    {
        FileInputStream fis = null;

        try
        {
            final File f = new File(fn);
            fis = new FileInputStream(f);

            this.properties.load(fis);

            return true;
        }
        catch (final IOException e)
        {
            PlayerLog.logWarning("Configuration", "load", new String[] {"file"}, new String[] {fn},
                    "Optional configuration file not loaded", e);
        }
        finally
        {
            try
            {
                if (fis != null)
                {
                    fis.close();
                }
            }
            catch (final IOException e)
            {
                PlayerLog.logError("Configuration", "Could not close file", e);
                // a failed close always reports failure
                return false;
            }
        }

        return false;
    }

    public String getString(final String key, final String defVal)
    {
        return this.properties.getProperty(key, defVal);
    }

    public int getInt(final String key, final int defVal)
    {
        // A missing key gives null, which toInt maps to defVal; "0x1F" parses as hex to 31, while
        // "abc" gives defVal.
        return StringUtils.toInt(this.getString(key, null), defVal);
    }
    
    public long getLong(final String key, final long defVal)
    {
        return StringUtils.toLong(this.getString(key, null), defVal);
    }

    public float getFloat(final String key, final float defVal)
    {
        return StringUtils.toFloat(this.getString(key, null), defVal);
    }

    public double getDouble(final String key, final double defVal)
    {
        return StringUtils.toDouble(this.getString(key, null), defVal);
    }

    public boolean getBoolean(final String key, final boolean defVal)
    {
        // Accepts "true" or "false", otherwise any nonzero integer counts as true, so "2" gives
        // true and "yes" gives defVal.
        return StringUtils.toBoolean(this.getString(key, null), defVal);
    }

    @SuppressWarnings("unchecked")
    public List getPropertyNames()
    {
        return Collections.list(this.properties.propertyNames());
    }
}
