/*
 * Serializable pair of a field name and a filter type, both set at construction and never changed.
 * The public constants hold key and tag strings, but this class never reads them.
 */
package com.amazon.ebook.kindlecurator.merchant.impl;

import java.io.Serializable;

public class CampaignFilter implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String FIELD_KEY = "field";
  public static final String TYPE_KEY = "type";

  public static final String ASIN_TAG = "asin";
  public static final String PRESENT_TAG = "present";

  private String mField;
  private String mType;

  /**
   * Both arguments are stored as given, and null is accepted.
   */
  public CampaignFilter(String field, String type) {
    mField = field;
    mType = type;
  }

  public String getField() {
    return mField;
  }

  public String getType() {
    return mType;
  }

  @Override
  public String toString() {
    return "CampaignFilter{" + "field='" + mField + '\'' + ", type='" + mType + '\'' + '}';
  }
}
