package com.amazon.ebook.booklet.reader.impl;

import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderPermanentState;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.sdk.content.util.UnknownFormatConversionException;
import com.amazon.ebook.booklet.reader.sdk.event.SaveStateHandler;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.file.FileNameUtil;
import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.profile.household.HouseholdEvent;
import com.amazon.kindle.profile.household.HouseholdListener;
import com.amazon.kindle.profile.household.HouseholdService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

/**
 * The <code>ReaderStateManger</code> acts as a controller of global reader state and global app state.
 * 
 */
public class ReaderStateManager implements SaveStateHandler
{
    private final static Log LOG = Log.getLogger("ReaderStateManager");

    private static LogMessage preferenceMigrationError = new LogMessage("PreferenceMigrationError", new String[] { "File" });

    /** cached factories that can be modified */
    private HashMap dataStoreFactories = new HashMap();

    /**
     * Also the default value for state the current <code>WorkingSet</code>.
     */
    private static ReaderStateData defaultStateData = new ReaderStateData();

    /**
     * Default 'app' state with just a <code>defaultStateData</code> inside.
     */
    private static State defaultAppState = new State();

    private static final String prefFileSuffix = "reader.pref";

    private static final LogMessage nullHashedIdError = new LogMessage("NullHashedDirectedId", new String[] { "ActiveProfile" });

    /**
     * Error loading app state.
     */
    private static final LogMessage loadErrorLog = new LogMessage("ErrorLoadingAppState", new String[] { "File path" });

    /** state of the reader global to all <code>WorkingSets</code> */
    private State appState;

    /** Global app state that affects all <code>Book</code> in the <code>WorkingSet</code> */
    private ReaderGlobalStateImpl globalState; 

    /** Parent SDK */
    private ReaderSDKImpl readerSdk;

    /**
     * The default app state always contains the shared defaultStateData instance.
     */
    static
    {
        defaultAppState.addData(defaultStateData);
    }

    /**
     * Create a new state manager for the specified reader sdk.
     * 
     * @param readerSdk
     *            parent reader SDK.
     */
    public ReaderStateManager(ReaderSDKImpl readerSdk)
    {
        this.readerSdk = readerSdk;
        // Starts on the shared default app state until reloadAppState runs. globalState stays null
        // until registerListeners.
        this.appState = defaultAppState;
        this.globalState = null;
        this.householdListener = new HouseholdChangeListener();
        this.registrationListener = new RegistrationChangeListener();
        // listen for save events
        readerSdk.getEventManager().addEventHandler(this);
    }

    /**
     * Register a factory for instantiating <code>DataStoreObject</code>.
     * 
     * @param ioFactory
     *            factory to register.
     * @see com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory
     */
    public void registerFactory(DataStoreFactory ioFactory)
    {
        // Factories are keyed by getKey(). A second factory with the same key replaces the first.
        this.dataStoreFactories.put(ioFactory.getKey(), ioFactory);
    }

    /**
     * Unregister a factory for <code>DataStoreObjects</code>.
     * 
     * @param ioFactory
     *            factory to remove.
     */
    public void unregisterFactory(DataStoreFactory ioFactory)
    {
        // Removes whichever factory holds this key, even if it is a different instance.
        this.dataStoreFactories.remove(ioFactory.getKey());
    }

    /**
     * Keeper of all stateful data for the reader.
     * 
     * @return the <code>WorkingSetState</code> data for the active <code>WorkingSet</code>.
     */
    public State getAppState()
    {
        return this.appState;
    }

    /**
     * Access to the default application state data.
     * 
     * @return {@code State} data for an empty set of working sets.
     */
    public State getDefaultAppState()
    {
        return defaultAppState;
    }

    /**
     * Register as many listeners as we need, be wary of what services are
     * registered when this is called.
     */
    public void registerListeners()
    {
        AmazonRegistrationService registrationService = Framework.getService(AmazonRegistrationService.class);
        if (registrationService != null)
        {
            // The listener is removed before it is added. This method runs again on every profile
            // change, and without the removal it would register twice.
            registrationService.removeRegistrationListener(registrationListener);
            registrationService.addRegistrationListener(registrationListener);
        }
        else
        {
            LOG.error("Failed to register User Id Update Listener to AmazonRegistrationService");
        }
        HouseholdService householdService = Framework.getService(HouseholdService.class);
        if (householdService != null)
        {
            householdService.removeHouseholdListener(householdListener);
            householdService.addHouseholdListener(householdListener);
        }
        else
        {
            LOG.error("Failed to register Login Listener to HouseholdService");
        }
        
        // Rebuilt on each call, so a profile change picks up the new profile's path and migration.
        this.globalState = new ReaderGlobalStateImpl(ProfileManager.getInstance().getActiveProfile());

        try
        {
            // A missing file is the normal first-run case. Other failures are logged and leave the
            // state as constructed. The loaded event fires either way.
            globalState.load(null, this.dataStoreFactories);
        }
        catch (FileNotFoundException e)
        {
            LOG.debug("STATE - Global State not found, creating a new state");
        }
        catch (Exception e)
        {
            LOG.error("Failed to restore global reader state.", e);
        }

        readerSdk.getEventManager().fireGlobalStateLoaded(this.globalState);
    }

    /**
     * Accessor for globalState.
     * 
     * @return the state used across all working sets
     */
    public State getGlobalState()
    {
        return this.globalState;
    }

    /**
     * Load a new application state
     * 
     * @param statePath
     *            path to the state file, resolved relative to the profile
     * @return a WorkingSetState object with the reader state
     * @exception IOException
     *                if any general IO errors occur.
     * @exception InvalidSideCarFileException
     *                if any serialization errors occur.
     */
    private State loadAppState(final String statePath) throws IOException, InvalidSideCarFileException
    {

        State newState = null;

        if (Log.isDebugEnabled())
        {

            LOG.debug("STATE - load application state from = " + statePath);
        }

        try
        {
            try
            {
                // An unsupported format is not fatal. The file is copied aside with ".bkup"
                // appended (for example "a.reader.pref" becomes "a.reader.pref.bkup"), then
                // deleted, and the constructed state is kept.
                newState = new State(statePath, false);
                newState.load(statePath, this.readerSdk, this.dataStoreFactories);
            }
            catch (UnknownFormatConversionException e)
            {
                // The file exists but not in supported format, copy old app state
                // file to .bkup and delete the original
                FileSystemUtil.copyFile(statePath, statePath + ".bkup");
                File tempFile = new File(statePath);
                boolean isFileDeleted = tempFile.delete();
                if ( !isFileDeleted )
                {
                    LOG.error("Unable to delete old file during exception");
                }
            }
        }
        catch (FileNotFoundException e)
        {
            // Return a new app state to be constructed
            LOG.log(loadErrorLog, new String[] { statePath }, "Error in loading App state as file not found");
        }
        // ReaderStateData is mandatory
        
        ReaderStateData data = (ReaderStateData) newState.getData(ReaderStateData.KEY);
        // Every returned state holds ReaderStateData. When it is absent, the shared
        // defaultStateData object itself is added, not a copy.
        if ( data == null )
        {
            newState.addData(defaultStateData);
        }

        return newState;
    }

    /** Listener for HouseholdService login events. */
    private class HouseholdChangeListener implements HouseholdListener
    {
        public void onHouseholdEvent(HouseholdEvent event)
        {
            // A null event is ignored.
            if( event == null)
            {
                // This shouldn't be possible!
                return;
            }

            HouseholdEvent.Event householEventCode = event.getEvent();
            
            // Only login, logout and profile changes trigger a reload. Other household events are
            // ignored.
            if(  householEventCode == HouseholdEvent.Event.LOGIN 
              || householEventCode == HouseholdEvent.Event.LOGOUT 
              || householEventCode == HouseholdEvent.Event.PROFILE_CHANGED )
            {
                reloadOnProfileChange();
            }
        }
    }

    /**
     * Reload profile specific data stores and recreate global reader state when there is a profile change.
     */
    private void reloadOnProfileChange()
    {
        // Listeners are re-registered first, which also rebuilds the global state, and only then
        // is the app state reloaded.
        this.registerListeners();
        this.reloadAppState();
    }

    private class RegistrationChangeListener implements RegistrationListener
    {
        public void onRegistrationInfoChanged(RegistrationEvent registrationEvent)
        {
            if (registrationEvent.getType() == RegistrationEvent.RegistrationEventType.USER_ID_UPDATED)
            {
                // Permanent state is reset before the reload, so the reload starts from fresh
                // permanent state.
                ReaderPermanentState.getInstance().reset();
                reloadOnProfileChange();
            }
        }
    }

    /**
     * Assigned in the constructor.
     */
    private HouseholdChangeListener householdListener;
    private RegistrationListener registrationListener;

    /**
     * Load the state information.
     * <p>
     * If an error occurs, logs an error and uses and empty <code>WorkingSetState</code>.
     */
    public synchronized void reloadAppState()
    {
        // Each of the three failures falls back to the shared default app state. The loaded event
        // fires in every case.
        try
        {
            this.appState = this.loadAppState(this.resolveStatePath());
        }
        catch (InvalidSideCarFileException e)
        {
            LOG.error("Failed loading reader app state, falling back to default", e);
            this.appState = defaultAppState;
        }
        catch (IOException e)
        {
            LOG.error("Failed loading reader app state, falling back to default", e);
            this.appState = defaultAppState;
        }
        catch (NullHashedDirectedIdException nullIdException)
        {
            LOG.error("Hashed Directed Id from Active Profile is null", nullIdException);
            this.appState = defaultAppState;
        }

        // We need to broadcast an event on this change
        // in case we need to sync up any settings/pref session data
        this.readerSdk.getEventManager().fireAppStateLoaded(this.appState);
    }

    /**
     * Save state information.
     */
    public synchronized void saveAppState()
    {
        try
        {
            // A save failure is only logged; the in-memory state is kept.
            this.appState.save();
        }
        catch (IOException e)
        {
            LOG.error("Failed saving reader app state, falling back to default", e);
        }
    }

    /**
     * Resolves the filename to be used for saving application level data for the current active device. The file name is constructed as follows: hashedDirectedId.reader.pref.
     * 
     * @return {@code String} path resolved
     * @throws NullHashedDirectedIdException
     *             If configuration is such that hashedDirectedId is not retrieved from ActiveProfile
     */
    private String resolveStatePath() throws NullHashedDirectedIdException
    {
        StringBuffer statePath = new StringBuffer();
        // we already set up a convenient cached path
        final String fileCachePath = FrameworkUtil.getFileCachePath();
        statePath.append(fileCachePath);
        statePath.append(File.separatorChar);

        final StringBuffer defaultState = new StringBuffer();
        defaultState.append(fileCachePath);
        defaultState.append(File.separatorChar);
        defaultState.append(prefFileSuffix);

        Profile activeProfile = ProfileManager.getInstance().getActiveProfile();

        // There are three outcomes. A profile with a hashed id gives "<cache>/<id>.reader.pref". A
        // profile with a null id, or no profile on a registered device, throws. No profile on an
        // unregistered device gives "<cache>/reader.pref" and skips migration.
        if (activeProfile != null)
        {
            String hashedDirectedId = activeProfile.getHashedDirectedId();
            if (hashedDirectedId == null)
            {
                LOG.log(nullHashedIdError, new String[] { activeProfile.toString() }, "HashedDirectedId from Active profile is null");
                throw new NullHashedDirectedIdException();
            }
            statePath.append(FileNameUtil.toFileName(hashedDirectedId));
            statePath.append('.');
        }
        else if( isRegistered() )
        {
            LOG.error("activeProfile is null");
            throw new NullHashedDirectedIdException();
        }
        else
        {
            LOG.info("De-registered device; activeProfile is null.");
            return defaultState.toString();
        }

        statePath.append(prefFileSuffix);

        // migrate old data to new format
        // construct the uid to be used in migration file names
        StringBuffer uidOld = new StringBuffer();
        // The legacy name uses the profile id, as in "<cache>/<profileId>.reader.pref". Migration
        // gets the new, no-profile and legacy paths before the new path is returned.
        uidOld.append(fileCachePath);
        uidOld.append(File.separatorChar);
        if (activeProfile != null)
        {
            uidOld.append(FileNameUtil.toFileName(activeProfile.getProfileId()));
            uidOld.append('.');
        }
        uidOld.append(prefFileSuffix);

        // check for migrated files in the new directory
        ReaderPermanentState.migrateState(activeProfile, statePath.toString(), defaultState.toString(), uidOld
                .toString());

        return statePath.toString();
    }
    
    /**
     * Determine if device is still registered.
     * 
     * @return {@code true} if the device is registered, otherwise {@code false}.
     */
    private static boolean isRegistered()
    {
        AmazonRegistrationService service = Framework.getService(AmazonRegistrationService.class); 
        // A missing registration service counts as not registered.
        return ( service == null ) ? false : service.isRegistered();
    }

    /**
     * When our statehandler tells us to save our state, we will do so.
     * 
     * @param book
     *            ignored.
     */
    @Override
    public void saveState(final Book book)
    {
        // The book argument is ignored. The app state is saved first. A failure saving the global
        // state is only logged as a warning.
        this.saveAppState();
        
        try
        {
            this.globalState.save();
        }
        catch (IOException e)
        {
            LOG.warning("Failed to save global reader state.  Data loss could occur.");
        }
    }
}
