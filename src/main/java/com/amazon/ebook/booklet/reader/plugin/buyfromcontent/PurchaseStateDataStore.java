package com.amazon.ebook.booklet.reader.plugin.buyfromcontent;

import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

/**
 * DataStore that can be used to maintain the various stages of a book being purchased, keeping
 * track when a state was entered.
 */
public class PurchaseStateDataStore extends DefaultDataStore {
  /**
   * The key of this DataStore, used for lookups in the DataStoreManager.
   */
  public static final String DATA_KEY = "purchase.state.data";

  private PurchaseState purchaseState;

  /**
   * Default constructor for creating instances through the Factory
   */
  public PurchaseStateDataStore() {
    super();
    // The factory uses this constructor: state NONE, timestamped now, until readData replaces it.
    purchaseState = new PurchaseState();
  }

  /**
   * Creates a new DataStore initialized with the given <code>purchaseState</code>.
   * 
   * @param purchaseState
   *          the book's purchase state
   */
  public PurchaseStateDataStore(PurchaseState purchaseState) {
    super();
    this.purchaseState = purchaseState;
  }

  public String getDataKey() {
    return DATA_KEY;
  }

  public void writeData(ReaderDataOutput output) throws IOException {
    if (purchaseState != null) {
      // The format is the state name as UTF, then the epoch milliseconds as a long. readData reads
      // them back in exactly that order.
      output.writeUTF(purchaseState.getState().toString());
      output.writeLong(purchaseState.getTimestamp().getTime());
    } else {
      // A null state is persisted as NONE with the current time, so a reload never yields null.
      output.writeUTF(PurchaseStateEnum.NONE.toString());
      output.writeLong(System.currentTimeMillis());      
    }
  }

  /**
   * Restores the saved purchase state from the sidecar.
   * 
   * @param input
   *          the data input stream
   * @param unused
   *          unused
   * @param properties
   *          unused
   * @throws IOException
   *           propagated from data input
   */
  public void readData(ReaderDataInput input, Object unused, HashMap properties) throws IOException {
    String purcahseStateName = input.readUTF();
    long timstampTime = input.readLong();
    // The name is resolved with fromName. An unrecognised name becomes whatever valueOf0 returns
    // for it.
    purchaseState = new PurchaseState(PurchaseStateEnum.fromName(purcahseStateName), new Date(timstampTime));
  }

  /**
   * Returns the saved purchase state.
   * 
   * @return the purchase state of book being purchased
   */
  public PurchaseState getPurchaseState() {
    return purchaseState;
  }

  @Override
  public boolean equals(Object compareTo) {
    if ((compareTo == null) || !(compareTo instanceof PurchaseStateDataStore)) {
      return false;
    }

    PurchaseStateDataStore compareWith = (PurchaseStateDataStore) compareTo;
    // Equality is by wrapped state and timestamp, which is how save removes the previous entry.
    if ((purchaseState != null) && (compareWith.purchaseState != null)) {
      return purchaseState.equals(compareWith.purchaseState);
    } else {
      return (purchaseState == null) && (compareWith.purchaseState == null);
    }
  }

  @Override
  public int hashCode() {
    return purchaseState != null ? purchaseState.hashCode() : super.hashCode();
  }
}
