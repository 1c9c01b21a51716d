package com.amazon.ebook.booklet.reader.plugin.buyfromcontent;

import java.util.Date;

/**
 * Wraps the purchasing state and the time at which it was last updated.
 * 
 */
public class PurchaseState {
  private final PurchaseStateEnum state;
  private final Date timestamp;

  /**
   * Creates a new purchase state beginning with the NONE value.
   */
  public PurchaseState() {
    this.state = PurchaseStateEnum.NONE;
    // The timestamp records when this object was created, not when the purchase began.
    this.timestamp = new Date();
  }

  /**
   * Creates a new purchase state wrapping the given state.
   * 
   * @param state
   *          the current state of the purchase
   */
  public PurchaseState(PurchaseStateEnum state) {
    this(state, new Date());
  }

  /**
   * Creates a new purchase state wrapping the given state and timestamp.
   * 
   * @param state
   *          the current state of the purchase
   * @param timestamp
   *          the state's timestamp
   */
  public PurchaseState(PurchaseStateEnum state, Date timestamp) {
    // Neither argument is checked. A null state or timestamp makes equals and hashCode throw
    // NullPointerException.
    this.state = state;
    this.timestamp = timestamp;
  }

  /**
   * Returns the current state of the book purchase
   * 
   * @return the purchasing state
   */
  public PurchaseStateEnum getState() {
    return state;
  }

  /**
   * Returns the timestamp at which the current state was entered.
   * 
   * @return state's timestamp
   */
  public Date getTimestamp() {
    return timestamp;
  }

  @Override
  public boolean equals(Object compareTo) {
    if ((compareTo == null) || !(compareTo instanceof PurchaseState)) {
      return false;
    }

    PurchaseState compareWith = (PurchaseState) compareTo;
    // Two states are equal only if both the state value and the exact millisecond timestamp match.
    return this.state.equals(compareWith.state) && timestamp.equals(compareWith.timestamp);
  }

  @Override
  public int hashCode() {
    return timestamp.hashCode() + state.hashCode();
  }
}
