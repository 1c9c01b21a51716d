/*
 * Named group produced by the groupers. The label must be non-empty and the item list non-null;
 * the list is stored as passed, not copied.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.object;

import java.util.List;

public class LabeledGroup<T>
{
  public final String label;
  public final List<T> items;

  public LabeledGroup(String label, List<T> items)
  {
    if ((label == null) || (label.length() == 0))
    {
      throw new IllegalArgumentException("label cannot be null or empty");
    }

    if (items == null)
    {
      throw new IllegalArgumentException("items cannot be null");
    }

    this.label = label;
    this.items = items;
  }
}
