// Stand-in for the device's account service (sign-in): the account the device is registered to.
package com.amazon.ebook.framework.service.comm.account;

/**
 * An account registered on the device.
 */
public interface Account {

    String getCustomerId();
}
