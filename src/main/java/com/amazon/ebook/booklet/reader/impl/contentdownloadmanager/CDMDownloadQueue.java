/*
 * A raw PriorityQueue of PriorityStateItem entries that are looked up by string key. Every lookup
 * scans a toArray snapshot, so get, contains, addIfAbsent and remove each take linear time.
 */
package com.amazon.ebook.booklet.reader.impl.contentdownloadmanager;

import com.amazon.ebook.util.log.Log;

import java.util.PriorityQueue;

public class CDMDownloadQueue extends PriorityQueue
{
  private static final Log LOG = Log.getLogger("CDMDownloadQueue");

  /**
   * Keeps at most one entry per key; returns false without adding when the key is present.
   */
  public boolean addIfAbsent(String key, int priority)
  {
    if (get(key) != null)
      return false;
    return super.add(new PriorityStateItem(key, priority));
  }

  /**
   * Overloads remove(Object); a String argument selects this version, which finds the matching
   * item first and then removes that object.
   */
  public boolean remove(String key)
  {
    Object item = get(key);
    if (item != null)
      return super.remove(item);
    return false;
  }

  public Object get(String key)
  {
    Object[] items = super.toArray();
    for (int i = 0; i < items.length; i++)
      if (key.equals(((PriorityStateItem)items[i]).getKey()))
        return items[i];
    return null;
  }

  protected long now()
  {
    return System.currentTimeMillis();
  }

  public boolean contains(String key)
  {
    if (get(key) != null)
      return true;
    return false;
  }
}
