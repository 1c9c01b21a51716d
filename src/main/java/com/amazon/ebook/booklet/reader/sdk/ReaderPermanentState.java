package com.amazon.ebook.booklet.reader.sdk;

import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.file.UserPreferences;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

import java.io.File;
import java.io.IOException;

/**
 * A single source for reader state that is kept in preference files and survives
 * sign-outs and updates.
 */
public class ReaderPermanentState
{
    /**
     * Logger shared by the static migration helpers and the instance methods of this class.
     */
    private static final Log LOG = Log.getLogger("ReaderPermanentState");
    /**
     * Log template for a failed copy in migratePreferenceFile. Its one field receives the source
     * file's absolute path.
     */
    private static LogMessage fileMigrationErrorMessage = new LogMessage("FileMigrationError", new String[]{"File"});
    /**
     * Log template for savePreOtaProfileId. Its one field receives the profile ID being stored, or
     * "None".
     */
    private static LogMessage preOtaSaveMessage = new LogMessage("Going to save pre OTA", new String[]{"profileID"});

    /**
     * Backs reader.permanent.state. All persistent-flag getters and setters below, and getFlag and
     * setFlag, go through this object.
     */
    private UserPreferences permanentPreferences;


    // A physical file for saving attribute that should be persistent even if we log
    // out or other case. Currently we have to think carefully when modify the content
    // of this physical file, the value can never be reset, and any logic will rely on
    // the name of the files, including the values. If the file name or its content
    // modified, we have to handle all current clients.
    private static final String permanentStateFileName = "reader.permanent.state";

    // =======================================
    // B E G I N   P E R S I S T E N T   F L A G S
    // =======================================
    
    /**
     * Key in permanent preferences.
     * It is used to save ParentProfileID in registry. Then workflow
     * could query whether an offline book is belongs to the user.
     */
    private static final String preOtaParentProfileIdKey = "preOTAParentProfileIdV1";
    
    // <--- Keep the permanent flag going forward in this section -->
    
    /**
     * Attribute name for saving whether page layout type is New Font or Original Font.
     * We use it to find out the current user setting font layout type.
     */
    private static final String isSizeIndexFromNewFontRamp = "isSizeIndexFromNewFontRamp";
    
    /**
     * Attribute name for recording whether we have saved the pre OTA setting as a preset in the catalog
     */
    private static final String capturedSettingsInCustomPresetOnOTA = "capturedSettingsInCustomPresetOnOTA";

    /**
     * Attribute name for indicating whether the K++ feature was enabled.
     */
    private static final String wasKPlusPlusEnabled = "wasKPlusPlusEnabled";
    // =======================================
    // F I N I S H   P E R S I S T E N T   F L A G S
    // =======================================
    
    // ====================================
    // B E G I N   O N E  T I M E   P R O M P T S   S T A T E
    // ====================================
    
    // A physical file for saving workflows like showing a prompt only one time to the user.
    private static final String promptsStateFileName = "reader.prompts.state";

    /**
     * Attribute name for saving whether we should show the bookerly font promotion 
     * prompt for devices with emboldened text.
     */
    private static final String shouldShowBookerlyFontPrompt = "shouldShowBookerlyFontPrompt";
    
    /**
     * A flag to save checks to see whether ember bold -> embolden possible.
     */
    private static final String showedEmberBoldConvertToEmboldenDialog = "showedEmberBoldConvertToEmboldenDialog";
    /**
     * Prompt-file flag for the reverse direction of the dialog above. Reads default to false when
     * the key is unset.
     */
    private static final String showedEmboldenToEmberBoldDialog = "showedEmboldenToEmberBoldDialog";
    
    /**
     * A flag to save indication of whether a user was told that their
     * font preference is not available. This saved state
     * is used to ensure that a user is informed only once of font unavailability.
     */
    private static final String userFontUnavailabilityAlreadyNotified = "userFontUnavailabilityAlreadyNotified";

    /**
     * Although declared among the prompt keys, this flag is read and written through
     * permanentPreferences, so it lives in reader.permanent.state and not in the prompts file.
     */
    private static final String readingProgressIndexUpdated = "readingProgressIndexUpdated";
    
    /**
     * Backs reader.prompts.state. It is assigned only in the constructor, after the profile check
     * on the permanent file.
     */
    private final UserPreferences promptPreferences;
    
    /**
     * Set once by initialize and never replaced afterwards. It is null until initialize has run.
     */
    private static ReaderPermanentState instance;
    
    /**
     * Stored when no parent profile is available. refreshPreOtaSave treats it like an empty value
     * and captures the profile again.
     */
    private static final String NONE_PROFILE_ID = "None";

	/**
	 * Both files sit directly in folderPath. The permanent file must be loaded first because
	 * saveIfProfileIdMissing reads and writes it during construction.
	 */
	private ReaderPermanentState(String folderPath) 
	{
		permanentPreferences = new UserPreferences(folderPath + File.separatorChar +
                permanentStateFileName, "Reader");
        
        // Captures the profile only when nothing is stored yet. A stored value, including "None",
        // is left as it is here.
        saveIfProfileIdMissing();
        
        promptPreferences = new UserPreferences(folderPath + File.separatorChar +
            promptsStateFileName, "Reader");
	}
	
	/**
	 * Returns null until initialize has been called.
	 */
	synchronized public static ReaderPermanentState getInstance()
	{
	    return instance;
	}
	
	synchronized private void saveIfProfileIdMissing()
	{
		String profileId = getPreOtaProfileId();
		
        if(StringUtil.isEmpty(profileId))
        {
		    savePreOtaProfileId();
        }
	}
	
	/**
	 * Replaces an empty or "None" value with the current profile, so a sign-in after first start
	 * can fill in the placeholder. A real stored ID is never overwritten by this method.
	 */
	synchronized public void refreshPreOtaSave() 
	{
	    if(StringUtil.isEmpty(getPreOtaProfileId()) || 
	            StringUtil.equalsNullSafe(getPreOtaProfileId(), NONE_PROFILE_ID))
	    {
        savePreOtaProfileId();
	    }
	}

	/**
	 * Writes the current parent profile ID and saves at once. Writes "None" when the service or
	 * its parent profile is missing.
	 */
	synchronized private void savePreOtaProfileId()
	{
		// take the current profile logged in to the device, if any
		AmazonRegistrationService registrationService = Framework.getService(AmazonRegistrationService.class);

        // no profile is also a valid possibility
        String logId = NONE_PROFILE_ID;
        
        // A missing service is only logged. Execution continues, and "None" is stored.
        if(registrationService == null)
        {
        	LOG.warning("Registration service is null");
        }

	    // getParentProfile is called twice. The ID stored comes from the second call.
	    if ((registrationService != null) && (registrationService.getParentProfile() != null))
	    {
	    	logId = registrationService.getParentProfile().getId();
	    }

        LOG.info(preOtaSaveMessage, new String[]{logId}, "Going to do PreOTASave");
        permanentPreferences.setProperty(preOtaParentProfileIdKey, logId);
        permanentPreferences.save();		
	}
	
    /**
     * Creates the singleton on the first call only. Later calls ignore folderPath, even if it
     * differs.
     */
    synchronized public static void initialize(String folderPath)
    {
    	if(instance == null)
    		instance = new ReaderPermanentState(folderPath);
    }
    
    /**
     * Returns an empty string when the key has never been written. Unlike the writers, this method
     * is not synchronized.
     */
    public String getPreOtaProfileId()
    {
    	return permanentPreferences.getProperty(preOtaParentProfileIdKey, new String());
    }
    
    public static void migrateState(Profile currentProfile, String newPath, String currentPath, String legacyPath) {
        migrateLegacyPreferences(currentProfile, newPath, currentPath, legacyPath);
    }

    /***
     * Migrates legacy ward files to the given file path, only if newly given file paths
     * with profile ID has not created.
     */
    public static void migrateLegacyPreferences(final Profile currentProfile,
    		final String pendingNewWardFilePath, // the new file path with profile ID in it.
    		final String currentWardFileName, // current ward file, without profile ID 
    		final String legacyWardFileName)
    {

    	// An existing profile-scoped file wins. Nothing is copied, and neither source file is
    	// touched.
    	File newWardFile = new File(pendingNewWardFilePath);
    	// we don't do anything when a file with profile id exists.
    	if(newWardFile.exists())
    	{
    		return;
    	}
    	
    	File currentWardFile = new File(currentWardFileName);
    	File legacyWardFile = new File(legacyWardFileName);
    	
    	// The legacy file takes priority over the current file, whichever profile is signed in.
    	if (legacyWardFile.exists())
    	{
    	    migratePreferenceFile(legacyWardFile, newWardFile);
    	} 
    	else if (currentProfile != null && StringUtil.equalsNullSafe(currentProfile.getParentProfileId(), getInstance().getPreOtaProfileId()))
    	{
    	    // Reached only when the signed-in parent profile matches the one captured before the
    	    // update, so another user's file is not adopted. This path calls getInstance, so
    	    // initialize must have run first.
    	    if(currentWardFile.exists())
    	    {
    	        migratePreferenceFile(currentWardFile, newWardFile);
    	    }
    	}
    }

    /**
     * src is deleted only after the copy returns without an IOException. On failure the error is
     * logged and src stays in place.
     */
    private static void migratePreferenceFile(File src, File dst) {
        try 
        {
            FileSystemUtil.copyFile(src.getAbsolutePath(), dst.getAbsolutePath());
            // delete old file once it has been copied.
            src.delete();
            
        }
        catch (IOException e) 
        {
            LOG.error(fileMigrationErrorMessage, new String[]{src.getAbsolutePath()}, "Error while migrating preference file with profile ID.", e);
        }
    }
    
    public void setShouldShowBookerlyFontPrompt(boolean value)
    {
        promptPreferences.setProperty(shouldShowBookerlyFontPrompt, value);
        promptPreferences.save();
    }
    
    public boolean getShouldShowBookerlyFontPrompt()
    {
        // Defaults to true, so the Bookerly prompt is due until something sets it to false.
        return Boolean.valueOf(promptPreferences.getProperty(shouldShowBookerlyFontPrompt,
                Boolean.toString(true)));
    }

    public boolean getShowedEmberBoldConvertToEmboldenDialog()
    {
        return Boolean.valueOf(promptPreferences.getProperty(showedEmberBoldConvertToEmboldenDialog,
                Boolean.toString(false)));
    }
    
    public void setShowedEmberBoldConvertToEmboldenDialog(boolean value)
    {
        promptPreferences.setProperty(showedEmberBoldConvertToEmboldenDialog, value);
        promptPreferences.save();
    }
    
    public boolean getShowedEmboldenToEmberBoldDialog()
    {
        return Boolean.valueOf(promptPreferences.getProperty(showedEmboldenToEmberBoldDialog,
                Boolean.toString(false)));
    }
    
    public void setShowedEmboldenToEmberBoldDialog(boolean value)
    {
        promptPreferences.setProperty(showedEmboldenToEmberBoldDialog, value);
        promptPreferences.save();
    }
    
    /** Whether the reader's first book open (reading preset set up) has happened. */
    public boolean isBookOpenInitialized()
    {
        return Boolean.valueOf(promptPreferences.getProperty("bookOpenInitialized", Boolean.toString(false)));
    }

    public void setBookOpenInitialized(boolean value)
    {
        promptPreferences.setProperty("bookOpenInitialized", value);
        promptPreferences.save();
    }

    /** Whether the Ember font is the chosen font (cleared when another family is chosen). */
    public void setEmberFontActive(boolean value)
    {
        promptPreferences.setProperty("emberFontActive", value);
        promptPreferences.save();
    }

    public boolean isBoldToEmberPlusBoldDialogShown() { return getShowedEmberBoldConvertToEmboldenDialog(); }
    public void setBoldToEmberPlusBoldDialogShown(boolean value) { setShowedEmberBoldConvertToEmboldenDialog(value); }
    public boolean isEmboldenToEmberBoldDialogShown() { return getShowedEmboldenToEmberBoldDialog(); }
    public void setEmboldenToEmberBoldDialogShown(boolean value) { setShowedEmboldenToEmberBoldDialog(value); }
    public boolean isCustomFontNotAvailDialogShown() { return getUserFontUnavailabilityAlreadyNotified(); }
    public void setCustomFontNotAvailDialogShown(boolean value) { setUserFontUnavailabilityAlreadyNotified(value); }
    public boolean shouldShowBookerlyFontPrompt() { return getShouldShowBookerlyFontPrompt(); }
    public boolean isReadingProgressIndexUpdated() { return getReadingProgressIndexUpdated(); }
    public boolean isCustomPresetCreatedOnOta() { return getCapturedSettingsInCustomPresetOnOTA(); }
    public void setCustomPresetCreatedOnOta(boolean value) { setCapturedSettingsInCustomPresetOnOTA(value); }
    public boolean isFontSizeMigrated() { return getIsSizeIndexFromNewFontRamp(); }
    public void setFontSizeMigrated(boolean value) { setIsSizeIndexFromNewFontRamp(value); }
    public void reset() { clearPreferences(); }

    /**
     * Empties both files' properties. No save call follows here, unlike the setters.
     */
    public void clearPreferences()
    {
        promptPreferences.clearAll();
        permanentPreferences.clearAll();
    }
    
    public boolean getIsSizeIndexFromNewFontRamp()
    {
        return Boolean.valueOf(permanentPreferences.getProperty(isSizeIndexFromNewFontRamp,
                Boolean.toString(false)));
    }
    
    public void setIsSizeIndexFromNewFontRamp(boolean value)
    {
        permanentPreferences.setProperty(isSizeIndexFromNewFontRamp, value);
        permanentPreferences.save();         
    }

    /**
     * Gets the flag which indicates whether we have saved the pre OTA setting as a preset in the catalog
     */
    public boolean getCapturedSettingsInCustomPresetOnOTA()
    {
        // Reads through getBoolean instead of parsing the string. Returns false when the key is
        // unset.
        return permanentPreferences.getBoolean(capturedSettingsInCustomPresetOnOTA, false);
    }

    /**
     * Sets the flag which indicates whether we have saved the pre OTA setting as a preset in the catalog
     */
    public void setCapturedSettingsInCustomPresetOnOTA(final boolean value)
    {
        permanentPreferences.setProperty(capturedSettingsInCustomPresetOnOTA, value);
        permanentPreferences.save();         
    }

    /**
     * Gets the flag which indicates that the K++ feature was enabled.
     */
    public boolean getWasKPlusPlusEnabled()
    {
        return permanentPreferences.getBoolean(wasKPlusPlusEnabled, false);
    }

    /**
     * Sets the flag which indicates that the K++ feature was enabled.
     */
    public void setWasKPlusPlusEnabled(final boolean value)
    {
        permanentPreferences.setProperty(wasKPlusPlusEnabled, value);
        permanentPreferences.save();        
    }
    
    /**
     * Checks a boolean flag
     * @param flag the flag name
     * @param defaultValue the default value of this flag
     */
    public boolean getFlag(String flag, boolean defaultValue) {
        // Per Boolean.valueOf, any stored text other than "true" (ignoring case) reads as false.
        // Keys share the permanent file with the named flags above, so passing one of their names
        // reads or changes that flag.
        return Boolean.valueOf(permanentPreferences.getProperty(flag, Boolean.toString(defaultValue)));
    }
    
    /**
     * Writes a boolean flag
     * @param flag the flag name
     * @param value the new value for the specified flag
     */
    public void setFlag(String flag, boolean value) {
        // Saves after every write, like the named setters.
        permanentPreferences.setProperty(flag, value);
        permanentPreferences.save();
    }

    public boolean getUserFontUnavailabilityAlreadyNotified()
    {
        return promptPreferences.getBoolean(userFontUnavailabilityAlreadyNotified, false);
    }
    
    public void setUserFontUnavailabilityAlreadyNotified(boolean value) 
    {
        promptPreferences.setProperty(userFontUnavailabilityAlreadyNotified, value);
        promptPreferences.save();
    }

    public boolean getReadingProgressIndexUpdated() {
        return Boolean.valueOf(permanentPreferences.getProperty(readingProgressIndexUpdated,
                Boolean.toString(false)));
    }

    public void setReadingProgressIndexUpdated(final boolean value) {
        permanentPreferences.setProperty(readingProgressIndexUpdated, value);
        permanentPreferences.save();
    }
}
