/*
 * Declares a device account's read-only identity data (email, serial number, names, device type)
 * and the setters that change its server URL, device name, email and auto-registration, each of
 * which can fail with I/O or communication errors.
 */
package com.amazon.ebook.framework.device.comm.ws;

import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.device.comm.ServerException;

import java.io.IOException;
import java.net.MalformedURLException;

/**
 * Interface defining the service interface for device accounts.
 */
public interface DeviceAccount {

    /**
     * Domain of device name in emails
     */
    public static final String EMAIL_DOMAIN = "@kindle.com"; //$NON-NLS-1$

    public String getEmailAddress ();

    public String getSerialNumber ();

    /**
     * Distinct from getCustomerName, which returns the account holder's name.
     */
    public String getName ();

    /** The account holder's name. */
    public String getCustomerName ();

    public String getDeviceType ();

    /**
     * Can fail before any network use if the URL is malformed.
     */
    public void setServerUrl (String url) throws MalformedURLException, CommunicationException, IOException;

    public void setDeviceName (String name) throws IOException;

    public void setEmailAddress (String address) throws IOException;

    public void setAutoRegister (boolean value) throws ServerException, CommunicationException;

}
