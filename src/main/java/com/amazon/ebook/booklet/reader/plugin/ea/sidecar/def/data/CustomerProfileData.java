/*
 * Immutable holder for a single customer ID string, set once by the constructor and not validated.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data;

public class CustomerProfileData {

  private final String customerId;

  public CustomerProfileData(String customerId) {
    this.customerId = customerId;
  }

  public String getCustomerId() {
    return customerId;
  }
}
