/*
 * Immutable entity with a required non-empty label, optional type and description, and a count. It
 * offers shared comparators for sorting by label through the SDK collator or by count.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.object;

import com.amazon.ebook.booklet.reader.plugin.xray.Xray;

import java.io.Serializable;
import java.util.Comparator;

public class Entity
{
  /**
   * Same value as the 0 id that DisplayableExcerptFactory skips when reading related entities.
   */
  public static final int noId = 0;
  public final int id;
  public final String label;
  public final EntityType type;
  public final Description description;
  public final int count;
  public static final Comparator labelComparator = new LabelComparator();

  public static final Comparator countComparator = new CountComparator();
  /**
   * NAME_COMPARATOR is the same instance as labelComparator.
   */
  public static final Comparator NAME_COMPARATOR = labelComparator;

  public Entity(int id, String label, EntityType type, Description description, int count)
  {
    if ((label == null) || (label.length() == 0))
    {
      throw new IllegalArgumentException("label cannot be null or empty");
    }

    this.id = id;
    this.label = label;
    this.type = type;
    this.description = description;
    this.count = count;
  }

  @Override
  public String toString()
  {
    return "[Entity Object, id: " + this.id + ", label: " + this.label + ", type: " + this.type + ", description: " + this.description + ", count: " + this.count + "]";
  }

  // Highest count first, ties ordered by label ignoring case
  private static class CountComparator
    implements Comparator, Serializable
  {
    @Override
    public int compare(Object o1, Object o2)
    {
      Entity e1 = (Entity)o1;
      Entity e2 = (Entity)o2;

      // Example: counts 5 and 3 give -1, so 5 sorts first. Equal counts with labels "apple" and
      // "Banana" compare as negative, so "apple" comes first.
      if (e1.count > e2.count)
      {
        return -1;
      }
      if (e1.count == e2.count)
      {
        return e1.label.compareToIgnoreCase(e2.label);
      }
      return 1;
    }
  }

  private static class LabelComparator
    implements Comparator, Serializable
  {
    @Override
    public int compare(Object o1, Object o2)
    {
      // The collator is fetched from Xray.sdkUtil on every comparison rather than held by the
      // comparator.
      return Xray.sdkUtil.getCollator().compare(((Entity)o1).label, ((Entity)o2).label);
    }
  }
}
