package com.amazon.ebook.booklet.reader.impl;

import com.amazon.ebook.booklet.reader.sdk.ReaderPermanentState;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.profile.Profile;

import java.io.File;
import java.util.ResourceBundle;

/**
 * This class maintains global application state.
 */
public class ReaderGlobalStateImpl extends State
{
    private final static Log LOG = Log.getLogger("ReaderGlobalStateImpl");

    private static LogMessage preferenceMigrationError = new LogMessage("PreferenceMigrationError", new String[] { "File" });

    private static final String resourceBundleName = "com.amazon.ebook.booklet.reader.resources.ReaderResources";

    /*
     * Concatenates tokens in the format of profileId_filename, used when attempting to retrieve or save Profile Aware data stores.
     */
    private final MessageFormat underscoreNameFormat = new MessageFormat("{0}_{1}");

    private final MessageFormat dottedNameFormat = new MessageFormat("{0}.{1}");

    public ReaderGlobalStateImpl(Profile activeProfile)
    {
        // The sidecar file name comes from the "reader.state.global" resource key. If the key is
        // missing, ResourceBundle throws MissingResourceException and construction fails.
        String sideCarFileName = ResourceBundle.getBundle(resourceBundleName).getString("reader.state.global");

        // first initialize path with no UID, so we at least have a path to
        // migrate the legacy data to.
        this.path = new StringBuffer().append(FrameworkUtil.getFileCachePath()).append(File.separatorChar).append(sideCarFileName)
                .toString();

        // migrate old data to new format
        // construct the uid to be used in migration file names using the
        // profile id and the sidecar file name
        if (activeProfile != null && StringUtil.isNotEmpty(activeProfile.getProfileId()))
        {
            // The old name joins the profile id and file name with an underscore ("p_f"). The new
            // name joins the hashed directed id and file name with a dot ("h.f").
            String uidOld = this.underscoreNameFormat.format(new Object[] { activeProfile.getProfileId(), sideCarFileName });
            String uidNew = this.dottedNameFormat.format(new Object[] { activeProfile.getHashedDirectedId(), sideCarFileName });
            String newPath = new StringBuffer().append(FrameworkUtil.getFileCachePath()).append(File.separatorChar).append(uidNew)
                    .toString();

            // check for migrated files in the new directory
            String oldPath = new StringBuffer().append(FrameworkUtil.getFileCachePath()).append(File.separatorChar).append(uidOld)
                    .toString();

            // Migration gets the new path, the no-profile path still held in this.path, and the
            // old path. It must run before this.path switches to newPath.
            ReaderPermanentState.migrateState(activeProfile, newPath, this.path, oldPath);

            // update the path to be used by the state save
            this.path = newPath;
        }

        // The path set-up above is not a change to save, so the state starts clean.
        this.dirty = false;
    }
}
