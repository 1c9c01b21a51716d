/*
 * Entity category with required non-empty singular and plural labels. color and colorRgb are
 * stored as given, without copying the array or checking its length.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.object;

public class EntityType
{
  public static final int noId = 0;
  public final int id;
  public final String label;
  public final String pluralLabel;
  public final int color;
  public final int[] colorRgb;

  public EntityType(int id, String label, String pluralLabel, int color, int[] colorRgb)
  {
    if ((label == null) || (label.length() == 0))
    {
      throw new IllegalArgumentException("label cannot be null or empty");
    }

    if ((pluralLabel == null) || (pluralLabel.length() == 0))
    {
      throw new IllegalArgumentException("pluralLabel cannot be null or empty");
    }

    this.id = id;
    this.label = label;
    this.pluralLabel = pluralLabel;
    this.color = color;
    this.colorRgb = colorRgb;
  }
}
