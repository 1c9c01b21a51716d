// Stand-in for the device's account service (sign-in): this platform registers no account.
package com.amazon.ebook.framework.service.comm.account;

/**
 * The accounts registered on the device.
 */
public class AccountManager {

    /** @return the current account; null: no account is registered */
    public Account getCurrentAccount() {
        return null;
    }
}
