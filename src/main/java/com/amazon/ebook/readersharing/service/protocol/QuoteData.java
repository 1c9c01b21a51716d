/*
 * Holds a quoted passage as a GlobalizedString together with its start and end locations, and
 * reads and writes those three values as JSON. fromJson reads all three through the non-optional
 * JSONUtils getters, and equals and hashCode both use all three fields.
 */
package com.amazon.ebook.readersharing.service.protocol;

import org.json.simple.JSONObject;

/**
 * Quote part of ShareData.
 */
public class QuoteData implements JSONAwareExt {

  /*
   * JSON keys
   */
  public static final String QUOTE = "quote";
  public static final String START_LOCATION = "start_location";
  public static final String END_LOCATION = "end_location";

  private GlobalizedString quote;
  private int startLocation;
  private int endLocation;

  public GlobalizedString getQuote() {
    return quote;
  }

  public void setQuote(GlobalizedString quote) {
    this.quote = quote;
  }

  public int getStartLocation() {
    return startLocation;
  }

  public void setStartLocation(int startLocation) {
    this.startLocation = startLocation;
  }

  public int getEndLocation() {
    return endLocation;
  }

  public void setEndLocation(int endLocation) {
    this.endLocation = endLocation;
  }
  
  @Override
  public void fromJson(JSONObject jsonObj) throws SharingProtocolException {
    // A new GlobalizedString is created on every parse and filled from the nested quote object,
    // replacing any earlier quote.
    quote = new GlobalizedString();
    quote.fromJson(JSONUtils.getJSONObject(jsonObj, QUOTE));
    
    // Locations arrive as Long and are narrowed to int with intValue.
    Long longValue = (Long)JSONUtils.getTypedValue(jsonObj, START_LOCATION, Long.class);
    startLocation = longValue.intValue();
    longValue = (Long)JSONUtils.getTypedValue(jsonObj, END_LOCATION, Long.class);
    endLocation = longValue.intValue();
  }

  public String toJSONString() {
    JSONObject jsonObj = new JSONObject();
    jsonObj.put(QUOTE, quote);
    jsonObj.put(START_LOCATION, new Integer(startLocation));
    jsonObj.put(END_LOCATION, new Integer(endLocation));

    return jsonObj.toJSONString();
  }
  
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    QuoteData quoteData = (QuoteData)o;

    if (startLocation != quoteData.startLocation) {
      return false;
    }
    if (endLocation != quoteData.endLocation) {
      return false;
    }
    return quote != null ? quote.equals(quoteData.quote) : quoteData.quote == null;
  }

  @Override
  public int hashCode() {
    int result;
    // Mixes the quote's hash with both locations using the multiply-by-31 scheme, over exactly the
    // fields equals compares.
    result = (quote != null ? quote.hashCode() : 0);
    result = 31 * result + startLocation;
    result = 31 * result + endLocation;
    return result;
  }
}
