package com.amazon.ebook.framework.impl.security;

import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Maintains device password state between device shutdown.
 */
public class PasswordState implements Serializable {
    
    /**
     * Fixed so that state files written earlier still deserialize after compatible changes to this
     * class.
     */
    private static final long serialVersionUID = -5528329904846317337L;
    
    private static final Logger LOG = Logger.getInstance("PasswordState");
    private static final LogEvent LOAD_ERR = new LogEvent("DevicePasswordLoad");
    private static final LogEvent SAVE_ERR = new LogEvent("DevicePasswordSave");
    
    private String passwordHash = null;
    private boolean enabled = false;
    private int attempts = 0;
    
    private String hint = null;
    
    /**
     * @return <code>true</code> if the password is enabled.
     */
    public boolean isEnabled() {
        return enabled;
    }
    
    /**
     * Enable or disable the password
     * @param enabled whether the password is enabled or not.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    
    /**
     * @return the hash of the device password.
     */
    public String getPasswordHash() {
        return passwordHash;
    }
    
    /**
     * @param passwordHash the hash of the device password.
     */
    public void setPasswordHash(String passwordHash) {
        this.passwordHash = passwordHash;
    }
    
    /**
     * @return the number of unsuccessful access attempts made
     * to the device while locked.
     */
    public int getAttempts() {
        return attempts;
    }
    
    /**
     * @param attempts the number of unsuccessful access attempts
     * made to the device while locked.
     */
    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }
    
    /**
     * @return the password hint for the device.
     */
    public String getHint() {
        return hint;
    }
    
    /**
     * @param hint  the password hint for the device.
     */
    public void setHint(String hint) {
        this.hint = hint;
    }
    
    /**
     * Increment the number of attempts by one.
     */
    public void incrementAttempts() {
        attempts++;
    }
    
    /**
     * Reset the number of attempts to zero.
     */
    public void resetAttempts() {
        attempts = 0;
    }
    
    /**
     * Save the password state to a binary file.
     * @param filename the binary filename.
     * @param passwordState the password state.
     */
    public static void save(String filename, PasswordState passwordState)
        throws IOException {
        
        FileOutputStream output = null;
        ObjectOutputStream objectStream = null;
        // Write and close failures are logged here and not rethrown, so callers see a normal
        // return even when nothing was saved.
        try {
            output = new FileOutputStream(filename);
            objectStream = new ObjectOutputStream(output);
            // Writes every field: hash, enabled flag, attempt count and hint.
            objectStream.writeObject(passwordState);
            objectStream.flush();
        } catch (IOException e) {
            LOG.error(SAVE_ERR, null, "Could not save password state", e);
        } finally {
            try {
                // Closing the object stream also closes output. Closing output alone covers the
                // case where the ObjectOutputStream constructor failed.
                if (objectStream != null) {
                    objectStream.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                LOG.error(SAVE_ERR, null, "Could not save password state", e);
            }
        }
    }
    
    /**
     * Load the password state from a binary file. If an IO error occurs the
     * password will be disabled by default.
     * @param filename the binary filename.
     * @return the password state.
     */
    public static synchronized PasswordState load(String filename)
        throws IOException, ClassNotFoundException {
        FileInputStream input = null;
        PasswordState state = null;
        ObjectInputStream objectStream = null;
        try {
            input = new FileInputStream(filename);
            objectStream = new ObjectInputStream(input);
            // A missing or unreadable file yields a fresh state: disabled, no hash, no hint and
            // zero attempts. ClassNotFoundException still propagates, and a file holding another
            // type throws ClassCastException.
            state = (PasswordState)objectStream.readObject();
        } catch (IOException e) {
            LOG.error(LOAD_ERR, null,
                "Could not load password state, device password turned off", e);
            state = new PasswordState();
        }
        finally {
            try {
                if (objectStream != null) {
                    objectStream.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                LOG.error(LOAD_ERR, null,
                    "Could not load password state, device password turned off", e);
                // A close failure replaces even a successfully read state with the disabled
                // default.
                state = new PasswordState();
            }
        }
        return state;
    }
}
