package com.amazon.ebook.framework.impl.ws;

import com.amazon.ebook.framework.impl.DeviceConfig;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.impl.booklet.ScreenSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's credentials for the store (its client keystore). Registration installs the
 * keystore; until then the credentials are not available and uploads that need them wait.
 */
public class DeviceCredentialsManager {

    private static final String KEYSTORE_NAME = "client.keystore";

    /**
     * A raw list guarded by the class lock. The static synchronized methods and the copy in
     * storeCredentials all take that lock.
     */
    private static final List listeners = new ArrayList();

    /**
     * The arguments are not kept. The keystore location is read from DeviceConfig on every call.
     */
    public DeviceCredentialsManager(ScreenSource booklet, Object store) {
    }

    /** @return the client keystore file; it exists once the device is registered */
    public File getClientKeystoreFile() {
        return new File(DeviceConfig.getInstance().getWritablePrefsDir(), KEYSTORE_NAME);
    }

    /** Registers a listener told when the credentials become available. */
    public static synchronized void addListener(CredentialsListener listener) {
        // The list uses equals, so a listener added twice is kept once and told once per store.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void removeListener(CredentialsListener listener) {
        listeners.remove(listener);
    }

    /**
     * Keeps the device credentials of a registration response (its adp_token and
     * device_private_key elements) in the client keystore and tells the listeners they are
     * available. A response without credentials changes nothing.
     */
    public void storeCredentials(String response) {
        String token = element(response, "adp_token");
        String key = element(response, "device_private_key");
        // Both elements must be present. A response with only one leaves any existing keystore
        // untouched and tells no one.
        if (token == null || key == null) {
            return;
        }
        try {
            // Replaces any existing keystore. The token and the key are written one per line.
            Writer out = new OutputStreamWriter(new FileOutputStream(getClientKeystoreFile()), "UTF-8");
            try {
                out.write(token + "\n" + key + "\n");
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // A failed write leaves no keystore file, so ensureDeviceCredentials reports no
            // credentials and no listener is told.
            getClientKeystoreFile().delete();
            return;
        }
        Object[] toTell;
        // The listeners are copied under the lock and called outside it, so a listener may add or
        // remove listeners without blocking or a ConcurrentModificationException.
        synchronized (DeviceCredentialsManager.class) {
            toTell = listeners.toArray();
        }
        for (int i = 0; i < toTell.length; i++) {
            ((CredentialsListener) toTell[i]).onCredentialsAvailable();
        }
    }

    /** @return the text of the first element of that name in the response, or null */
    private static String element(String response, String name) {
        // A null response gives null.
        int start = response == null ? -1 : response.indexOf("<" + name + ">");
        // The search for the closing tag starts at the opening one, so a closing tag earlier in
        // the text is not matched.
        int end = start < 0 ? -1 : response.indexOf("</" + name + ">", start);
        // For "<adp_token> T </adp_token>", start is 0 and the text runs from 11 (9 + 2 for the
        // angle brackets) to the closing tag, which trims to "T".
        return end < 0 ? null : response.substring(start + name.length() + 2, end).trim();
    }

    /** @throws CommunicationException when the device holds no credentials (not registered) */
    public void ensureDeviceCredentials() throws CommunicationException {
        // Only the file's existence is checked, not its content.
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
