/*
 * Builds the web address where the user links an account to this device, from the device's service
 * configuration and its identity values. getAccountRegistrationUrl gathers serial, device type and
 * version from the screen source's device. Serial and type fall back to an empty string if their
 * lookups fail, but a version failure propagates to the caller.
 */
package com.amazon.ebook.framework.impl.ws;

import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.device.comm.ws.AccountSource;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.net.CommandUrls;

/**
 * AccountRegistrar provides the URL allowing the user to associate an
 * Amazon account to the device.
 */
public final class AccountRegistrar implements AccountSource
{	
    private ScreenSource framework;
	
    private static final Logger LOG = Logger.getInstance("AccountManager");

    /** 
     * Create a new AccountRegistrar instance.
     * 
     * @param framework the context.
     *  
     */
    public AccountRegistrar(final ScreenSource framework)
    {
        super();
        this.framework = framework;
    }

	/* (non-Javadoc)
	 * @see com.amazon.ebook.framework.device.comm.ws.AccountSource#getAccountRegistrationUrl()
	 */
	public String getAccountRegistrationUrl()
	{
		// The three values fill the registration command in this fixed order: serial, device type,
		// then version.
		return CommandUrls
				.buildUrl(
						framework.getDevice().getAmazonServices(),
						"cmd.account.registration",
						new String[] { getDeviceSerial(), getDeviceType(), getVersion() });
	}

	/**
	 * No session-key header is sent for registration requests.
	 */
	public String getSkeyHeader()
	{
		return null;
	}
	
    
    /**
     * Any exception is logged as a warning and yields "", so the URL is still built.
     */
    private String getDeviceSerial()
    {
        String sn = "";
        try
        {
            sn = framework.getDevice().getDeviceSerialID();
        }
        catch (Exception e)
        {
            LOG.warn("Failed to get Kindle device SN.");
        }
        return sn;
    }


    private String getDeviceType()
    {
        String version = "";
        try
        {
            version = framework.getDevice().getFamilyMember();
        }
        catch (Exception e)
        {
            LOG.error("Failed to get Kindle device type.", e);
        }
        return version;
    }
    
    /**
     * This lookup is not guarded, so an exception here escapes getAccountRegistrationUrl.
     */
    private String getVersion()
    {
        String version = String.valueOf(framework
                .getDevice().getVersionInfo().getVersion());
        return version;
    }


}
