/*
 * Defines named metric kinds as shared constants, each with a full name, a short abbreviation and
 * an integer level. Subclasses add their own constants through the protected constructors. A type
 * built without a level gets ANY_LEVEL, which isAnyLevel detects and toString prints as ANY
 * instead of a number.
 */
package com.amazon.ebook.metrics;

public class MetricType {
  
  public static final MetricType REQUEST_SENT         = new MetricType("requestSent", "rs", 1);
  public static final MetricType RESPONSE_RECEIVED    = new MetricType("responseReceived", "rr", 2);
  public static final MetricType CONTENTS_EXTRACTED   = new MetricType("contentsExtracted", "ce", 3);
  public static final MetricType XYML_PARSED          = new MetricType("xymlParsed", "xp", 4);
  public static final MetricType PAGE_PAINTING        = new MetricType("pagePainting", "pp", 5);
  
  /**
   * Sentinel meaning no specific level; isAnyLevel compares against it by equality.
   */
  public static final int ANY_LEVEL = Integer.MAX_VALUE;
  
  private final String name;
  private final String abbreviation;
  private final int level;
  
  protected MetricType(String name, String abbreviation, int level) {
    this.name = name;
    this.abbreviation = abbreviation;
    this.level = level;
  }
  
  protected MetricType(String name, String abbreviation) {
    this(name, abbreviation, ANY_LEVEL);
  }
  
  public String getName() {
    return name;
  }
  
  public String getAbbreviation() {
    return abbreviation;
  }
  
  public int getLevel() {
    return level;
  }
  
  public boolean isAnyLevel() {
    return level == ANY_LEVEL;
  }
  
  /**
   * Yields, for example, "xymlParsed/4" for XYML_PARSED, or "name/ANY" for a type made with the
   * two-argument constructor.
   */
  public String toString() {
    if (isAnyLevel())
      return new StringBuffer().append(name).append("/ANY").toString();
    else 
      return new StringBuffer().append(name).append("/").append(level).toString();
  }
  
}
