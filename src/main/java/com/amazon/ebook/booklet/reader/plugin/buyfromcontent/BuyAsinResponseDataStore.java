package com.amazon.ebook.booklet.reader.plugin.buyfromcontent;

import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service.BuyAsinResponse;
import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;

import java.io.IOException;
import java.util.HashMap;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * DataStore used to save the last BuyAsinResponse for a Book.
 */
public class BuyAsinResponseDataStore extends DefaultDataStore {
  /**
   * The key of this DataStore, used for lookups in the DataStoreManager.
   */
  public static final String DATA_KEY = "buy.asin.response.data";

  private BuyAsinResponse response;

  /**
   * Default constructor.
   */
  public BuyAsinResponseDataStore() {
    super();
    // The no-argument constructor is what the factory uses before readData fills the store, so the
    // response starts as one built from an empty string rather than null.
    response = new BuyAsinResponse("");
  }

  /**
   * Creates a new BuyAsinResponseDataStore to hold the given <code>returnedResponse</code>.
   * 
   * @param returnedResponse
   *          the response being saved
   */
  public BuyAsinResponseDataStore(BuyAsinResponse returnedResponse) {
    super();
    response = returnedResponse;
  }

  public String getDataKey() {
    return DATA_KEY;
  }

  public void writeData(ReaderDataOutput output) throws IOException {
    // A null response is written as an empty string, because writeUTF needs a value and readData
    // always reads exactly one string back.
    String writeValue = (response != null) ? response.toString() : "";
    output.writeUTF(writeValue);
  }

  /**
   * Restores the saved response from a sidecar.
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
    // JSONValue.parse returns null for text that is not JSON, such as the empty string written for
    // a null response, so BuyAsinResponse may be built from a null object. A non-object JSON value
    // would fail this cast.
    JSONObject json = (stringValue != null) ? (JSONObject) JSONValue.parse(stringValue) : null;
    response = new BuyAsinResponse(json);
  }

  /**
   * Returns the saved ASIN response.
   * 
   * @return ASIN response
   */
  public BuyAsinResponse getResponse() {
    return response;
  }

  @Override
  public String toString() {
    String stringValue = (response != null) ? response.toString() : null;
    return new StringBuffer("[BuyAsinResponse='").append(stringValue).append("']").toString();
  }

  @Override
  public boolean equals(Object compareTo) {
    if ((compareTo == null) || !(compareTo instanceof BuyAsinResponseDataStore)) {
      return false;
    }

    BuyAsinResponseDataStore compareWith = (BuyAsinResponseDataStore) compareTo;
    // Two stores are equal when both responses are equal or both are null. The sidecar's
    // removeData relies on this to find the entry to drop.
    if ((response != null) && (compareWith.response != null)) {
      return response.equals(compareWith.response);
    } else {
      return (response == null) && (compareWith.response == null);
    }
  }

  @Override
  public int hashCode() {
    // This matches equals: equal responses give equal hashes. When the response is null it falls
    // back to the inherited hash.
    return (response != null) ? response.hashCode() : super.hashCode();
  }
}
