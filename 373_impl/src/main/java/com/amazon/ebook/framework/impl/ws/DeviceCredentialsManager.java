package com.amazon.ebook.framework.impl.ws;

import com.amazon.ebook.framework.impl.DeviceConfig;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.impl.booklet.ScreenSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's credentials for the store (its client keystore). Registration installs the
 * keystore; until then the credentials are not available and uploads that need them wait.
 */
public class DeviceCredentialsManager {

    private static final String KEYSTORE_NAME = "client.keystore";

    private static final List listeners = new ArrayList();

    public DeviceCredentialsManager(ScreenSource booklet, Object store) {
    }

    /** @return the client keystore file; it exists once the device is registered */
    public File getClientKeystoreFile() {
        return new File(DeviceConfig.getInstance().getWritablePrefsDir(), KEYSTORE_NAME);
    }

    /** Registers a listener told when the credentials become available. */
    public static synchronized void addListener(CredentialsListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void removeListener(CredentialsListener listener) {
        listeners.remove(listener);
    }

    /** Keeps the credentials of a registration response; this build installs no keystore from it. */
    public void storeCredentials(String response) {
    }

    /** @throws CommunicationException when the device holds no credentials (not registered) */
    public void ensureDeviceCredentials() throws CommunicationException {
        if (!getClientKeystoreFile().exists()) {
            throw new CommunicationException("No device credentials");
        }
    }

    /** A to-do item asks for new credentials from url; this build installs none: refused. */
    public void downloadCredentialsViaToDo(String url) throws CommunicationException {
        throw new CommunicationException("Device credentials cannot be installed on this device");
    }

    /** Drops the device's credentials (deregistration). */
    public void removeCredentials() {
        getClientKeystoreFile().delete();
    }
}
