package com.amazon.ebook.booklet.reader.plugin.buyfromcontent;

import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service.PriceInfo;
import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;

import java.io.IOException;
import java.util.HashMap;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * DataStore used to save the last retrieved Price for a Book.
 */
public class PriceInfoDataStore extends DefaultDataStore {
  /**
   * The key of this DataStore, used for lookups in the DataStoreManager.
   */
  public static final String DATA_KEY = "price.info.data";

  private PriceInfo priceInfo;

  /**
   * Default constructor.
   */
  public PriceInfoDataStore() {
    super();
    // The factory uses this constructor, so the store holds an empty PriceInfo until readData
    // replaces it.
    priceInfo = new PriceInfo();
  }

  /**
   * Creates a new PriceInfoDataStore to hold the given <code>priceInfo</code>.
   * 
   * @param info
   *          the price information being saved
   */
  public PriceInfoDataStore(PriceInfo info) {
    super();
    priceInfo = info;
  }

  public String getDataKey() {
    return DATA_KEY;
  }

  public void writeData(ReaderDataOutput output) throws IOException {
    // A null priceInfo is written as an empty string, so readData always finds one UTF string to
    // read.
    String writeValue = (priceInfo == null) ? "" : priceInfo.toString();
    output.writeUTF(writeValue);
  }

  /**
   * Restores the saved priceInfo from a sidecar.
   * 
   * @param input
   *          the data input stream
   * @param properties
   *          unused
   * @throws IOException
   *           propagated from data input
   */
  public void readData(ReaderDataInput input, Object unused, HashMap properties) throws IOException {
    // Note: we're only saving/restoring the JSON string representation
    String stringValue = input.readUTF();
    // Unparseable or empty text parses to null, so PriceInfo may be built from a null JSON object.
    JSONObject json = (stringValue != null) ? (JSONObject) JSONValue.parse(stringValue) : null;
    priceInfo = new PriceInfo(json);
  }

  /**
   * Returns the saved Price Information.
   * 
   * @return price info
   */
  public PriceInfo getPriceInfo() {
    return priceInfo;
  }

  @Override
  public String toString() {
    String stringValue = (priceInfo != null) ? priceInfo.toString() : null;
    return new StringBuffer("[PriceFromSample='").append(stringValue).append("']").toString();
  }

  @Override
  public boolean equals(Object compareTo) {
    if ((compareTo == null) || !(compareTo instanceof PriceInfoDataStore)) {
      return false;
    }

    PriceInfoDataStore compareWith = (PriceInfoDataStore) compareTo;
    // Equality compares only the price info, which lets removeData find the previous entry by
    // value.
    if ((priceInfo != null) && (compareWith.priceInfo != null)) {
      return priceInfo.equals(compareWith.priceInfo);
    } else {
      return (priceInfo == null) && (compareWith.priceInfo == null);
    }
  }

  @Override
  public int hashCode() {
    // This is consistent with equals. The inherited hash is used only when priceInfo is null.
    return (priceInfo != null) ? priceInfo.hashCode() : super.hashCode();
  }
}
