package com.amazon.ebook.readersharing.dialog;

import com.amazon.ebook.readersharing.control.ShareDialogController;
import com.amazon.ebook.readersharing.model.SocialNetworkResumeEnum;
import com.amazon.ebook.readersharing.service.ReaderSharingUtil;
import com.amazon.ebook.readersharing.service.ShareMetadata;
import com.amazon.ebook.readersharing.service.SharedNote;
import com.amazon.ebook.readersharing.service.SharedText;
import com.amazon.ebook.readersharing.serviceimpl.OOBEConnectLaunchHandler;
import com.amazon.ebook.readersharing.sharesettings.ShareProfileImageUpdateListener;
import com.amazon.ebook.readersharing.sharesettings.ShareSettingsHandler;
import com.amazon.ebook.readersharing.sharesettings.ShareSettingsUpdateListener;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.restricted.webservices.social.SocialNetwork.SocialNetworkType;
import com.amazon.kindle.util.devicecontrols.DevicePolicyUtils;
import com.ibm.icu.lang.UCharacter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

/**
 * Model class for the Sharing dialog
 */

public class SharingDialogModel implements ShareProfileImageUpdateListener, ShareSettingsUpdateListener

{
    private static final Log LOG = Log.getLogger("SharingDialogModel");

    private static final LogMessage logMessage =
            new LogMessage("SharingDialogModelLog", new String[] {"log"});

    private static final String codePointLimitKeyPrefix = "share.dialog.code_point.limit.";

    /** No limit on the note length based on social network type selection */
    public static final int NO_LIMIT = -1;

    protected final SocialNetworkType socialNetworkType;

    // The settings handler
    protected final ShareSettingsHandler shareSettingsHandler;

    // The Booklet - used when OOBE needs to be launched.
    private final Booklet booklet;
    
    // the sharing dialog
    protected SharingDialog dialog;
    // the dialog state for each socialNetworkType
    protected final Map dialogStates;
    // the current set of annotations and text
    protected final ShareMetadata shareMetadata;

    // The network currently being connected, or null if none.
    protected SocialNetworkType connectingType = null;

    //Hold the text font that is being used in the dialog
    protected String label = "Abc";
   /**
    *
    * This is the OOBE launch handler
    */
    private final OOBEConnectLaunchHandler oobeLaunchHandler;

    /**
     * The controller that is committed when the dialog is closed
     */
    private final ShareDialogController shareDialogController;

    /**
     * Seeds dialogStates from the Goodreads settings when the type is lPe and from the Amazon
     * settings otherwise. It then registers this model with the handler for settings and profile
     * image updates. close() removes both listeners.
     */
    public SharingDialogModel(final ShareDialogController controller,
                              final Booklet booklet,
                              final SocialNetworkType socialNetworkType,
                              final ShareSettingsHandler handler,
                              final ShareMetadata shareMetadata,
                              final OOBEConnectLaunchHandler oobeLaunchHandler) {

        this.shareDialogController = controller;
        this.booklet = booklet;
        this.socialNetworkType = socialNetworkType;
        this.shareSettingsHandler = handler;
        this.dialogStates = new HashMap();
        this.shareMetadata = shareMetadata;
        this.oobeLaunchHandler = oobeLaunchHandler;
        // initialize social networks
        if(SocialNetworkType.lPe.equals(socialNetworkType)){
            updateSocialNetworks(handler.getGoodreadsSettings());
        } else {
            updateSocialNetworks(handler.getAmazonSettings());
        }
        // Listeners are added only after dialogStates is seeded. A settings callback therefore
        // always finds a state for every type already read.
        handler.addSettingsListener(this);
        handler.addProfileImageListener(this);
    }

    /** Id of the share this dialog was reopened for; null on a first open. */
    private String sharedId;

    public String getSharedId() { return sharedId; }

    public void setSharedId(final String sharedId) { this.sharedId = sharedId; }

    /**
     * @return the social network type of this dialog
     */
    public SocialNetworkType getSocialNetworkType() {
        return socialNetworkType;
    }
    /**
     * @return true if at least one network is selected, no network is being connected, and the note is within the code point limit.
     */
    public boolean canShare() {
        // Sharing needs at least one selected network and no network still connecting.
        if ((countSelected() > 0) && connectingType == null) {
            // With neither a note nor text there is nothing to post, and only the lPc type may
            // share anyway.
            if (ReaderSharingUtil.isEmpty(shareMetadata.getSharedNote()) && (ReaderSharingUtil.isEmpty(shareMetadata.getSharedText()))) {
                if (SocialNetworkType.lPc.equals(this.getSocialNetworkType())) {
                    return true;
                }
                return false;
            } else if (!ReaderSharingUtil.isEmpty(shareMetadata.getSharedNote()) || !ReaderSharingUtil.isEmpty(shareMetadata.getSharedText())) {
                return ((ReaderSharingUtil.isEmpty(shareMetadata.getSharedNote()))
                        || (getCodePointLimit() == NO_LIMIT) || (getNoteLength() <= getCodePointLimit()));
            }
        }
        return false;
    }

    /**
     * Select a particular network, if possible.
     *
     * @param type
     *        a social network type to select.
     * @return true if the type can be selected -- it is now connected and selected.
     */
    public boolean selectNetwork( final SocialNetworkType type ) {

        // A network that is already connected is simply selected and reported as selectable.
        if(dialogStates.containsKey(type) && ((SocialNetworkDialogState) dialogStates.get(type)).isConnected() ) {
            ((SocialNetworkDialogState) dialogStates.get(type)).setSelected(true);
            return true;
        }
        // Otherwise a connection is started, but only when the device has no controls on the
        // "isBrowserDisabled" action. In either case false is returned, because the network is not
        // connected yet.
        if (DevicePolicyUtils.ControlStatus.NO_CONTROLS == DevicePolicyUtils
                .getControlStatusForAction("isBrowserDisabled")) {
            // connectingType is set before the deferred launch, so canShare() and getInfoMessage()
            // report the pending connection at once.
            this.connectingType = type;
            // Runs later on the event thread and reads dialog at that time, so setDialog must have
            // been called by then. The shared note's text, or null without a note, is handed to
            // the launch handler.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    // persist user annotation and general state and launch OOBE
                    final SharedNote note = shareMetadata.getSharedNote();
                    oobeLaunchHandler.saveStateAndLaunch(booklet, type, SocialNetworkResumeEnum.GOODREADS, note == null ? null : note.getText(),dialog.getCloseAction());
                }
            });
        }
        return false;
    }

    /**
     * Deselect a particular network.
     *
     * @param type
     *        a social network type to deselect.
     */
    public void deselectNetwork( SocialNetworkType type ) {
        // The type must already have a state. A missing key gives a null state and the call below
        // throws NullPointerException.
        SocialNetworkDialogState state = (SocialNetworkDialogState) dialogStates.get(type);
        state.setSelected(false);
    }

    public void setDialog(final SharingDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Sets the current note.
     */
    public void setNote(final SharedNote note) {
        shareMetadata.setSharedNote(note);
    }

    // The sharing dialog's names (declaration order between aUn and aUv, checked against the

    public void a(final SharedNote note) { setNote(note); }

    public boolean a(final SocialNetworkType type) { return selectNetwork(type); }

    public String getStatusText() { return getInfoMessage(); }

    public boolean isShareEnabled() { return canShare(); }

    public SharedNote getNoteField() { return getSharedNote(); }

    public SharedText getSelectionField() { return getSharedText(); }

    /** Whether the network check boxes take input: not while the share settings are being updated. */
    public boolean aUA() { return !isSettingsBusy(); }

    public SharedText getSharedText() {
        return shareMetadata.getSharedText();
    }

    public SharedNote getSharedNote() {
        return shareMetadata.getSharedNote();
    }

    /**
     * Counts Unicode code points, not UTF-16 chars. For example, "a" followed by one supplementary
     * character has length() 3 but a note length of 2.
     */
    public int getNoteLength() {
        final SharedNote note = shareMetadata.getSharedNote();
        if (ReaderSharingUtil.isEmpty(note)) {
            return 0;
        }
        return UCharacter.codePointCount(note.getText(), 0, note.getText().length());
    } 

    public Map getDialogStates() {
        return dialogStates;
    }

    /**
     * @return The {@link List} of {@link SocialNetworkType}s selected.  This method will never return
     * null, but it may return an empty list.  Do not assume that the list is modifiable.
     */
    public List getSelectedNetworks() {
        // A new list is built on every call, and the map itself is locked while its keys are
        // walked.
        List list = new ArrayList();
        Set keys;
        synchronized (dialogStates) {
            keys = dialogStates.keySet();
            Iterator it = keys.iterator();
            while (it.hasNext()) {
                SocialNetworkType type = (SocialNetworkType) it.next();
                SocialNetworkDialogState state = (SocialNetworkDialogState) dialogStates.get(type);
                if (state.isSelected()) {
                    list.add(type);
                }
            }
        }
        return list;
    }

    public String getTitle() {
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");
        // The title key ends with the type's name(), so each type needs its own entry in
        // SharingResources.
        return resources.getString("share.dialog.title." + getSocialNetworkType().name());
    }

    public ImageIcon getNetworkIcon(){
        // no network icon by default
        return null;
    }

    public ImageIcon getProfileIcon() {
        // Uses the per-network image path when it is non-empty and falls back to the default
        // profile icon otherwise.
        if (SocialNetworkType.lPe.equals(socialNetworkType) && StringUtil.isNotEmpty(shareSettingsHandler.getGoodreadsImagePath())) {
            return new ImageIcon(shareSettingsHandler.getGoodreadsImagePath());
        }
        if (SocialNetworkType.lPc.equals(socialNetworkType) && StringUtil.isNotEmpty(shareSettingsHandler.getFacebookImagePath())) {
            return new ImageIcon(shareSettingsHandler.getFacebookImagePath());
        }
        return this.getDefaultProfileIcon();
    }

    protected ImageIcon getDefaultProfileIcon() {
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");
        return (ImageIcon) resources.getObject("share.dialog.asset.default_profile");
    }

    public Set getProfileNetworkTypes(){
        return shareSettingsHandler.getGoodreadsSettings().keySet();
        }

    public Set getOtherNetworkTypes(){
        return shareSettingsHandler.getAmazonSettings().keySet();
    }

    /**
     * Only lPe offers a choice of networks. Every other type gets a new empty set.
     */
    public Set getAvailableNetworkTypes(){
        if (SocialNetworkType.lPe.equals(socialNetworkType)) {
            return getProfileNetworkTypes();
        }
        return new HashSet();
    }

    /**
     * @return the maximum allowed code point limit based on the selected social networks.
     */
    public int getCodePointLimit() {
        // For any type but lPe, the limit is that type's own resource entry, whatever is selected.
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");
        if(!SocialNetworkType.lPe.equals(socialNetworkType)){
            return ((Integer)resources.getObject(new StringBuffer(codePointLimitKeyPrefix).append(socialNetworkType.name()).toString()));
        }
        // For lPe the limit is the smallest one among the selected types, with NO_LIMIT entries
        // ignored. Integer.MAX_VALUE marks that no limit was found. Example: selected limits 140
        // and -1 give 140, and no selection gives NO_LIMIT. Every selected type needs a resource
        // entry, or getObject throws MissingResourceException.
        int limit = Integer.MAX_VALUE;
        Set keys = dialogStates.keySet();
        Iterator it = keys.iterator();
        while(it.hasNext()) {
            SocialNetworkType type = (SocialNetworkType)it.next();
            if(((SocialNetworkDialogState)dialogStates.get(type)).isSelected()) {
                StringBuffer buf = new StringBuffer(codePointLimitKeyPrefix);
                buf.append(type.name());
                int newLimit = ((Integer)resources.getObject(buf.toString())).intValue();
                if((newLimit < limit) && (newLimit != NO_LIMIT)) {
                    limit = newLimit;
                }
            }
        }
        if(limit == Integer.MAX_VALUE) {
            limit = NO_LIMIT;
        }
        return limit;
    }

    /**
     * @return true if the input note's length exceeds the limit.
     */
    public boolean isOverLimit() {
        // Needs a non-null note. getInfoMessage calls this only after ReaderSharingUtil.isEmpty
        // has passed the note and NO_LIMIT has been excluded.
        return shareMetadata.getSharedNote().getText().length() > getCodePointLimit();
    }

    public String getNetworkLabel() {
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");
        return resources.getString("share.dialog.social_network.label");
    }

    /**
     * This method provides a message about the current status of the Sharing Dialog.
     *
     * @return Returns a human-readable String describing the current
     * state of the SharingDialog.
     */
    public String getInfoMessage() {

        // The order of the checks sets which message wins. A pending connection comes first, then
        // the settings state, then the selection, then the note length, and finally the share
        // prompt.
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");

        if(null != connectingType) {

            return MessageFormat.format(resources.getString("share.dialog.info.connect.quote"), new Object[] { connectingType.name() });

        }
        //show update in progress message if a settings update from a previous user action is not completed.
        if (ShareSettingsHandler.SettingState.updateInProgress == shareSettingsHandler.getSettingState()) {
            return resources.getString("share.dialog.info.updating");
        }

        if (ShareSettingsHandler.SettingState.unknown == shareSettingsHandler.getSettingState()
         || ShareSettingsHandler.SettingState.updateFailed == shareSettingsHandler.getSettingState()) {
            return resources.getString("share.dialog.info.error");
        } else if (ShareSettingsHandler.SettingState.initialized == shareSettingsHandler.getSettingState()) {
            return resources.getString("share.dialog.info.updating");
        }

        // Subclasses that return false from isSelectionRequired never see the select prompt.
        if (this.isSelectionRequired() && this.countSelected() == 0) {
            return resources.getString("share.dialog.info.select");
        }
        // NO_LIMIT must be ruled out before isOverLimit. Any length compared with -1 reads as
        // over, even 0 > -1.
        if (! ReaderSharingUtil.isEmpty(shareMetadata.getSharedNote())
                && getCodePointLimit() != NO_LIMIT
                && isOverLimit()) {
            return resources.getString("share.dialog.info.message_length");
        }

        if (ReaderSharingUtil.isEmpty(shareMetadata.getSharedNote())) {
            return resources.getString("share.dialog.info.share");
        } else {
                return getShareQuoteInfo();
        }
     }

    /**
     * Returns an info message depending on whether there is a quote to share
     */
    protected String getShareQuoteInfo()
    {
    	ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources.SharingResources");
        return resources.getString("share.dialog.info.share.quote");
    }

    /**
     *
     * Update the social networks' state based on newly fetched social settings.
     * @param socialNetworkSettings social networks' settings
     */

     public void updateSocialNetworks(Map socialNetworkSettings) {
         final Profiler profiler = new Profiler("perfScenario_SharingDialogModel.updateSocialNetworks");
         LOG.debug(logMessage, new String[] {"Updating Social Networks"
                                       + ", initially selected network type is: "
                                       + socialNetworkType
                                       }, null);
         // For lPe every type in the Goodreads settings key set is refreshed, and for any other
         // type only its own state. A type missing from the passed map is treated as not
         // connected.
         if(SocialNetworkType.lPe.equals(socialNetworkType)) {
             Set types = getProfileNetworkTypes();
             Iterator it = types.iterator();
             while (it.hasNext()) {
                 updateDialogState(socialNetworkSettings, (SocialNetworkType) it.next());
             }
         } else {
             updateDialogState(socialNetworkSettings, socialNetworkType);
         }
         profiler.dump();
     }

    private void updateDialogState(Map socialNetworkSettings,SocialNetworkType currentType) {
        // A type absent from the settings map counts as not connected.
        Boolean connected =  socialNetworkSettings.containsKey(currentType)
                              ? (Boolean) socialNetworkSettings.get(currentType)
                              : Boolean.FALSE;
        LOG.debug(logMessage, new String[] {"SocialNetworkType " + currentType.toString()
                                         + " is connected: " + connected.booleanValue()
                                      }, null);
        SocialNetworkDialogState state = (SocialNetworkDialogState) dialogStates.get(currentType);
        // A new state starts selected exactly when it is connected.
        if (state == null) { // no state for this type yet
            SocialNetworkDialogState n =
                    new SocialNetworkDialogState(connected.booleanValue(), connected.booleanValue());
            LOG.debug(logMessage, new String[] {"Creating new SocialNetworkDialogState for "
                                                 + currentType.toString()
                                                 }, null);
            dialogStates.put(currentType, n);
        } else {
            LOG.debug(logMessage, new String[] {"Updating SocialNetworkDialogState for "
                                                 + currentType.toString()
                                                 }, null);
            // Each refresh resets selection to the connected flag, so a selection the user changed
            // is replaced on every settings update.
            state.setConnected(connected.booleanValue());
            state.setSelected(connected.booleanValue());

        }
    }

    public boolean isSettingsBusy(){
        return  ShareSettingsHandler.SettingState.updateInProgress == shareSettingsHandler.getSettingState();
    }

    /*
     * Refreshes the social network states and the dialog after the share
     * settings have been updated.
     */
    @Override
    public void onSettingsUpdated() {
        // Picks the settings source the same way the constructor does. dialog may still be null if
        // the update arrives before setDialog.
        if(SocialNetworkType.lPe.equals(socialNetworkType)) {
            updateSocialNetworks(shareSettingsHandler.getGoodreadsSettings());
        } else {
            updateSocialNetworks(shareSettingsHandler.getAmazonSettings());
        }
        if (dialog != null) {
            dialog.refresh();
        }
    }

    /**
     * Listeners are removed before the controller is committed, so no later settings or image
     * update reaches this model.
     */
    public void close() {
        shareSettingsHandler.removeSettingsListener(this);
        shareSettingsHandler.removeProfileImageListener(this);
        shareDialogController.commit();
    }

    protected boolean isSelectionRequired() {
        return true;
    }

    /**
     * Counts over every state, whether or not it is connected.
     */
    private int countSelected() {
        int count = 0;
        Collection states = dialogStates.values();
        Iterator it = states.iterator();
        while(it.hasNext()) {
            SocialNetworkDialogState dialogState = (SocialNetworkDialogState)it.next();
            if (dialogState.isSelected()) count++;
        }
        return count;
    }

    /**
     *
     * This class represents the state of an individual SocialNetworkType
     * in the Sharing Dialog:  is it connected, and is it currently selected by the user.
     *
     */
    public static class SocialNetworkDialogState {

        private boolean connected;
        private boolean selected;

        public SocialNetworkDialogState(boolean connected,
                     boolean selected) {
            this.connected = connected;
            this.selected = selected;
        }

        public boolean isConnected() {
            return this.connected;
        }

        public void setConnected(boolean connected) {
            this.connected=connected;
        }

        public boolean isSelected() {
            return this.selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }


    }


    @Override
    public void onProfileImageUpdated() {
        // The update can arrive before setDialog, so a null dialog is skipped.
        if (dialog != null) {
            dialog.setProfileIcon(getProfileIcon());
        }
    }

    public String getLabel() {
        return label;
    }

    /**
     * The default is "Abc". SharingProgressDialogModelGoodreads sets it to null.
     */
    public void setLabel(String textTypeface) {
        label = textTypeface;
    }
}
