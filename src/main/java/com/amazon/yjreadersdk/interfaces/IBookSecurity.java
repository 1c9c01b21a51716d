/*
 * Carries account, voucher and lock settings that IBookFactory takes when opening a protected
 * book.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.YJReaderSDKException;

import java.util.List;
import java.util.Map;

public interface IBookSecurity extends Disposable {
    public void setAccountSecrets(String accountID) throws YJReaderSDKException;
    public void attachVouchers(List vouchers) throws YJReaderSDKException;
    public void setLockParameters(Map parameters) throws YJReaderSDKException;
    /**
     * The only member that declares no checked exception.
     */
    public String[] getSupportedVoucherVersions();
    public long getVersion() throws YJReaderSDKException;
}
