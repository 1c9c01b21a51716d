package com.amazon.ebook.framework.device.comm.ws;

import com.amazon.ebook.framework.device.comm.AmazonSocialException;
import com.amazon.ebook.framework.device.comm.RegistrationHandler;

/**
 * Interface defining the Social Service service interface.
 */
public interface SocialService {

    /**
     * Returns a session ID for communication with the Social Service.
     * @param isInitialRegistration true if
     * called from the initial registration flow, false otherwise
     * @return session ID
     */
    public String getSessionId(boolean isInitialRegistration);

    /**
     * Returns a device ID for communication with the Social Service.
     * @return device ID
     */
    public String getDeviceId();

    /**
     * Requests a device registration.
     * @param accountId Amazon account ID
     * @param deviceType type of device
     * @param serialNumber device serial number
     * @param deviceName user-facing name of the device
     * @param softwareVersion software version number
     * @param country user's account country
     * @param mcid manufacturer-specific MCID
     * @param displayLocale display locale
     * @param displayWidth screen width
     * @param displayHeight screen height
     * @param isAutomaticRegistration true if this is an auto-registration, false otherwise
     * @param registrar handler of the registration request completion
     * @throws AmazonSocialException when communication errors occur
     */
    public void registerDevice(String accountId, String deviceType, String serialNumber, String deviceName, String softwareVersion, String country, Integer mcid, String displayLocale, Integer displayWidth, Integer displayHeight, boolean isAutomaticRegistration, RegistrationHandler registrar) throws AmazonSocialException;

    /**
     * Updates device information.
     * @param accountId Amazon account ID
     * @param deviceType type of device
     * @param serialNumber device serial number
     * @param deviceName user-facing name of the device
     * @param softwareVersion software version number
     * @param country user's account country
     * @param displayWidth screen width
     * @param displayHeight screen height
     * @param registrar handler of the registration request completion
     * @throws AmazonSocialException when communication errors occur
     */
    public void updateDeviceInfo(String accountId, String deviceType, String serialNumber, String deviceName, String softwareVersion, String country, Integer displayWidth, Integer displayHeight, RegistrationHandler registrar) throws AmazonSocialException;

    /**
     * Requests a device info fetch.
     * @param accountId Amazon account ID
     * @param deviceType type of device
     * @param serialNumber device serial number
     * @param deviceName user-facing name of the device
     * @param softwareVersion software version number
     * @param country user's account country
     * @param mcid manufacturer-specific MCID
     * @param registrar handler of the registration request completion
     * @throws AmazonSocialException when communication errors occur
     */
    public void fetchDeviceInfo(String accountId, String deviceType, String serialNumber, String deviceName, String softwareVersion, String country, Integer mcid, RegistrationHandler registrar) throws AmazonSocialException;

}
