package com.amazon.ebook.framework.impl.security;

import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.security.PasswordManager;
import com.amazon.ebook.util.log.Logger;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Each feature index selects both a cached PasswordState and its password file. Index 0 is the
 * device password and 1 is the parental password by default.
 */
public class PasswordManagerImpl
    implements PasswordManager
{
  private ScreenSource framework;
  
  private PasswordState[] passwordStates;
  /**
   * Only indexes below this count pass isValidFeature, even if more paths are supplied.
   */
  private int featureCount = 2;
  private static final Logger logger = Logger.getInstance("PasswordManagerImpl");
  
  private final String devicePasswordPath = "/var/local/java/prefs/DevicePassword.pw";
  private final String parentalPasswordPath = "/var/local/java/prefs/ParentalPassword.pw";
  private String[] passwordFilePaths = { devicePasswordPath, parentalPasswordPath };
  
  public PasswordManagerImpl(String[] passwordFilePaths, ScreenSource framework, boolean testUnitConstructor)
    throws Exception
  {
    // The caller's array is kept, and initialize overwrites its entries in place with resolved
    // paths.
    this.passwordFilePaths = passwordFilePaths;
    
    initialize(framework);
  }
 
  public PasswordManagerImpl(String version, ScreenSource framework)
    throws Exception
  {
    initialize(framework);
  }
  
  /**
   * Existing files are loaded and missing files get a default state written to disk. Any load or
   * save failure is logged and rethrown, so construction fails rather than leaving a null state.
   */
  private void initialize(ScreenSource framework)
    throws Exception
  {
    this.framework = framework;
    
    // Initialize the passwordState array
    passwordStates = new PasswordState[passwordFilePaths.length];

    // Resolve the configured paths through the framework
    for (int i = 0; i < passwordFilePaths.length; i++) {
      passwordFilePaths[i] = framework.getFileManager().resolvePath(passwordFilePaths[i]);
    }
    
    File[] passwordFiles = new File[passwordFilePaths.length];
    
    try {
      for (int i = 0; i < passwordFilePaths.length; i++) {
        passwordFiles[i] = new File(passwordFilePaths[i]);
      }
    } catch (Exception e) {
      logger.error("Initialize failed: Could not create file object", e);
      throw e;
    }
    
    for (int i = 0; i < passwordFilePaths.length; i++) {
      // If the file exists, then try getting the saved state
      if (passwordFiles[i].exists()) {
        try {
          passwordStates[i] = PasswordState.load(passwordFilePaths[i]);
        } catch (IOException e) {
          logger.error("Initialize failed: Could not load passwordState", e);
          throw e;
        } catch (ClassNotFoundException e) {
          logger.error("Initialize failed: ClassCastException while loading passwordState", e);
          throw e;
        }
      }
      // File does not exist, create a new one with default state
      else {
        passwordStates[i] = new PasswordState();
        
        try {
          PasswordState.save(passwordFilePaths[i], passwordStates[i]);
        } catch (IOException e) {
          logger.error("Initialize failed: Could not save passwordState", e);
          throw e;
        }
      }
    }
  }
  
  /**
   * Sets the password of the provided feature to <i>newPassword</i>.
   * The <i>oldPassword</i> must match the current password associated with
   * the provided feature.
   *
   * @param feature Non-negative index of the feature
   * @param newPassword New password for the feature
   * @param oldPassword Old password for the feature
   * @return <i>true</i> if operation is successful, <i>false</i> otherwise
   */
  public synchronized boolean setPassword(int feature, String newPassword, String oldPassword)
  {
    // If the feature is not valid, return false
    if (!isValidFeature(feature))
    {
      logger.debug("Feature is not valid");
      return false;
    }
    
    // If old password does not match, do not set
    if (!checkPassword(feature, oldPassword)) {
      // A failed check here also adds to the retry count.
      return false;
    }
    
    // If new password is null, treat it as a disable password
    if (newPassword == null) {
      // A null new password disables protection instead of setting one.
      disablePassword(feature);
      return true;
    }
    
    // If new password is empty, return false
    if (newPassword.length() == 0) {
      return false;
    }
    
    // Get hash for the password, return false if method failed.
    String passwordHash = null;
    if ((passwordHash = hashPassword(newPassword)) == null) {
      logger.warn("Could not generate hash for new password");
      return false;
    }
    
    // Build a new PasswordState object with the new data
    PasswordState passwordState = new PasswordState();
    
    // Assign hash to new passwordState, enable it, and reset number of tries
    passwordState.setPasswordHash(passwordHash);
    passwordState.setEnabled(true);
    passwordState.resetAttempts();
    
    // Save new passwordState to the appropriate password file, return false 
    // if method failed.
    try {
      // The file is written before the cache is replaced, so a failed save leaves the previous
      // state in effect.
      PasswordState.save(passwordFilePaths[feature], passwordState);
    } catch (IOException e) {
      logger.error("Could not save passwordState", e);
      return false;
    }
    
    // Save new passwordState to the passwordStates cache
    passwordStates[feature] = passwordState;
    
    // Return true to signify success
    return true;
  } 

  /**
   * Returns whether or not password protection is enabled for the provided
   * feature. For every feature except feature 1, an active master password
   * also counts as enabled.
   * @param feature
   * @return <i>true</i> if password protection is enabled, <i>false</i> otherwise
   */
  public boolean isPasswordEnabled(int feature)
  {
    // Feature 1 is the only one not also covered by an active master password.
    if (1 == feature) {
      return passwordStates[feature].isEnabled();
      
    } else {
      return (passwordStates[feature].isEnabled() || 
              framework.getSecuritySettings().isMasterPasswordActive());
    }
  }

  /**
   * Returns the password hint for the provided feature
   * @return The password hint
   */
  public String getHint(int feature)
  {
    return passwordStates[feature].getHint();
  }

  /**
   * Sets the password hint to <i>passwordHint</i> for the provided feature.
   * @param feature Non-negative index of the feature
   * @param passwordHint The password hint
   * @return <i>true</i> if operation is successful, <i>false</i> otherwise
   */
  public boolean setHint(int feature, String passwordHint)
  {
    // If the feature is not valid, return false
    if (!isValidFeature(feature))
    {
      logger.debug("Feature is not valid");
      return false;
    }

    // Keeps the hash and enabled flag, but the retry count starts again at zero.
    PasswordState passwordState = new PasswordState();
    
    // Build a new PasswordState object with the new data
    passwordState.setPasswordHash(passwordStates[feature].getPasswordHash());
    passwordState.setEnabled(passwordStates[feature].isEnabled());
    
    // Reset retry count in new PasswordState
    passwordState.resetAttempts();
    
    // Assign the new password hint and save to password file
    passwordState.setHint(passwordHint);
    
    try {
      PasswordState.save(passwordFilePaths[feature], passwordState);
    } catch (IOException e) {
      logger.error("Could not save passwordState", e);
      return false;
    }
    
    // Save new passwordState to the passwordStates cache
    passwordStates[feature] = passwordState;
    
    return true;
  }

  /**
   * Checks the <i>password</i> against the indicated feature's password.
   * @param feature Non-negative index of the feature
   * @param password The password string to check
   * @return <i>true</i> if operation is successful, <i>false</i> otherwise
   */
  public synchronized boolean checkPassword(int feature, String password)
  {
    // If the feature is not valid, return false
    if (!isValidFeature(feature))
    {
      logger.debug("Feature is not valid");
      return false;
    }
    
    // Obtain the password hash string.
    String passwordHash = passwordStates[feature].getPasswordHash();
    
    // If neither the password string nor the stored password hash exist, 
    // then they match and the operation is successful.
    if ((passwordHash == null) && (password == null)) {
      // With no password stored, a null password matches, so setPassword can set the first
      // password with a null old password.
      return true;
    }
    
    // The password string does not exist, operation is unsuccessful.
    // Return false and increment wrong number of tries.
    else if (password == null) {
      // Attempt counts change only in the cached state; this method does not write them to the
      // file.
      passwordStates[feature].incrementAttempts();
      return false;
    }
    
    // Obtained password hash string is null --> cannot compare and
    // cannot determine whether or not the password is correct... 
    // return false and increment wrong number of tries.
    else if (passwordHash == null) {
      passwordStates[feature].incrementAttempts();
      return false;
    }
    
    // Valid password exists in password string form --> convert it to hash
    // form so that the hash string can be compared to the stored hash string.
    String hashedPasswordString = hashPassword(password);
    boolean isCorrect;
    
    // Compare the two hash strings
    if (passwordHash.equals(hashedPasswordString)) {
      passwordStates[feature].resetAttempts();
      isCorrect = true;
    } else {
      passwordStates[feature].incrementAttempts();
      isCorrect = false;
    }
    
    // Return value of comparison
    return isCorrect;
  }

  public int getRetryCount(int feature)
  {
    if (isValidFeature(feature)) {
      return passwordStates[feature].getAttempts();
    }
    // -1 marks an invalid feature index rather than a count.
    return -1;
  }

  /**
   * Disables password protection for the indicated feature: the stored
   * password hash is cleared and the feature is marked as disabled.
   * @param feature Non-negative index of the feature
   * @return <i>true</i> if operation is successful, <i>false</i> otherwise
   */
  public boolean disablePassword(int feature)
  {
    // If the feature is not valid, return false
    if (!isValidFeature(feature)) {
      return false;
    }
    
    // Clearing the hash means a later checkPassword with a null password succeeds.
    PasswordState passwordState = new PasswordState();
    
    // Build a new PasswordState object with the new data
    // Clear the password hash
    passwordState.setPasswordHash(null);
    
    // Clear the enabled flag --> disable feature
    passwordState.setEnabled(false);
    
    // Reset retry count in new PasswordState
    passwordState.resetAttempts();
    
    // Save new passwordState to the password file
    try {
      PasswordState.save(passwordFilePaths[feature], passwordState);
    } catch (IOException e) {
      logger.error("Could not save passwordState", e);
      return false;
    }
    
    // Save new passwordState to the passwordStates cache
    passwordStates[feature] = passwordState;
    
    return true;
  }

  /**
   * Hashes a password using the SHA1 algorithm
   * @param password Password to hash
   * @return Hashed password (bytes in a String)
   */
  private String hashPassword(String password)
  {
    // If the password string is null or zero-length, then it shouldn't be
    // hashed, and this is not an error. (The fact that we should not bother
    // hashing it is signified by returning null explicitly.)
    if ((password == null) || (password.length() == 0)) {
      return null;
    }
    
    // Prefix the password with the device serial number, then convert
    // the string to a byte array with UTF-8 encoding
    String serialNumber = framework.getDeviceInfo().getDeviceSerialID();
    // Prefixing the device serial makes the same password hash differently on each device, so a
    // password file only matches on the device that wrote it.
    String inputString = serialNumber + password;

    byte[] inputBytes = null;
    try {
      inputBytes = inputString.getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
      logger.error("The specified encoding: UTF-8 is unsupported.", e);
      return null;
    }
    
    if ((inputBytes == null) || (inputBytes.length == 0)) {
      logger.warn("String could not be converted to byte array or String is zero length.");
      return null;
    }
    
    // Create a SHA-1 message digest object
    try {
      MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
      messageDigest.reset();
      // Process and hash the input bytes
      messageDigest.update(inputBytes);
      // Get the hash
      byte[] hash = messageDigest.digest();
      // SHA-1 yields 20 bytes, so the stored hash is a 20-character string.
      return bytesToString(hash);
    } catch (NoSuchAlgorithmException e) {
      logger.error("Could not locate/use the SHA-1 algorithm", e);
    }
    
    return null;
  }
  
  /**
   * Converts a byte array into a String of characters that
   * have equivalent values to each byte
   * @param bytes
   * @return String representation of the bytes
   */
  private String bytesToString(byte[] bytes)
  {
    if ((bytes == null) || (bytes.length == 0)) {
      return null;
    }

    // Size limited by number of bytes
    int bytesLength = bytes.length;
    StringBuffer stringBuffer = new StringBuffer();
    
    // Get the individual bytes out of the byte array
    for (int i = 0; i < bytesLength; i++) {
      // convert the byte to a 0 - 255 range
      stringBuffer.append((char) (bytes[i] & 0xff));
    }
    
    return stringBuffer.toString();
  }
  
  // Verify that an feature is valid
  private boolean isValidFeature(int feature)
  {
    // Valid range is 0 to featureCount - 1, so 0 and 1.
    if ((feature >= featureCount) || (feature < 0)) {
      return false;
    } else {
      return true;
    }
  }
}
