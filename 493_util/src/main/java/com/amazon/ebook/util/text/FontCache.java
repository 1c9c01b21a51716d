/*
 * Caches AWT fonts under a key built from name, style and size, so repeated requests reuse one
 * Font. getFont refreshes a hit's access time, or falls back to createFont, which builds and
 * stores the Font. cleanup drops entries idle longer than expiryMillis. The constructor reads the
 * expiry and sweep delay from a resource bundle and schedules cleanupTask on a shared Timer.
 */
package com.amazon.ebook.util.text;

import com.amazon.ebook.util.log.Logger;

import java.awt.Font;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class FontCache
{
  public static final Logger LOG = Logger.getInstance("FontCache");

  /**
   * The constructor overwrites this with the font.cache.expiry bundle value, so it holds only
   * until the singleton is built.
   */
  public static long expiryMillis = 10000L;

  private static Timer cleanupTimer;
  
  public static FontCache getInstance ()
  {
    return FontCacheHolder.INSTANCE;
  }

  protected static final class FontCacheHolder
  {
    static final FontCache INSTANCE = new FontCache();
  }

  protected FontCache()
  {
    if(cleanupTimer == null) cleanupTimer = new Timer();
    cache = new HashMap();

    final ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.util.resources.FontData");

    expiryMillis = ((Long)bundle.getObject("font.cache.expiry")).longValue();

    // A delayed schedule runs cleanupTask once. The field is already set here because field
    // initializers run before the constructor body.
    cleanupTimer.schedule(cleanupTask, ((Long)bundle.getObject("font.cache.sweep.time")).longValue());
  } 

  public Font getFont(final String name, final int style, final int size)
  {
    // Values are joined by dashes, so Serif, 1, 12 gives "Serif-1-12". createFont builds the same
    // key.
    final StringBuffer sb = new StringBuffer(name).append('-').append(Integer.toString(style)).append('-').append(Integer.toString(size));

    final String fontHash = sb.toString();

    if(cache.containsKey(fontHash)) {
      return ((TimedFont) cache.get(fontHash)).touch();
    }

    return createFont(name, style, size);
  }

  public synchronized Font createFont(final String name, final int style, final int size)
  {
    final StringBuffer sb = new StringBuffer(name).append('-').append(Integer.toString(style)).append('-').append(Integer.toString(size));

    final String fontHash = sb.toString();
    
    final TimedFont timedFont = new TimedFont(new Font(name, style, size));
    
    cache.put(fontHash, timedFont);

    return timedFont.font;
  }

  public synchronized void clear()
  {
    cache.clear();
  }

  public synchronized void cleanup() {
    if(Logger.isLoggingEnabled()) LOG.debug("cleanup fired");
    
    if(cache.size() == 0) return;
    
    final long time = System.currentTimeMillis();
  
    final Iterator iter = cache.keySet().iterator();
    final Vector recovered = new Vector();
    
    while(iter.hasNext()) {
      final String key = (String) iter.next();
      final TimedFont timedFont = (TimedFont) cache.get(key);
      
      // With expiryMillis 10000, an entry last touched 12000 ms ago is collected, while one
      // touched 8000 ms ago stays.
      if((time - timedFont.lastAccess) > expiryMillis) {
        timedFont.font = null;
        recovered.add(key);
      }
    }

    if(recovered.size() == 0) return;

    if(Logger.isLoggingEnabled()) LOG.debug("recovered " + recovered.size());

    // Keys are removed only after the scan, since removing from the map while iterating its key
    // set would break the iterator.
    final Iterator iter2 = recovered.iterator();
    
    while(iter2.hasNext()) {
      cache.remove(iter2.next());
    }
  }

  private class TimedFont
  {
    Font font;
    long lastAccess;

    TimedFont(final Font f)
    {
      font = f;
      lastAccess = System.currentTimeMillis();
    }

    Font touch()
    {
      lastAccess = System.currentTimeMillis();
      return font;
    }
  }

  private TimerTask cleanupTask = new TimerTask() {
    public void run() {
      if(Logger.isLoggingEnabled()) LOG.debug("cleanup font cache");
      FontCache.getInstance().cleanup();
    }
  };

  static HashMap cache;
}
