/*
 * Runs KFTWhispersyncProfileIdMigrationHandler.resetSyncCounts against the KFTDatabase singleton
 * at the fixed path /mnt/us/system/freetime/freetime.db. A dataset's server sync count is set to 7
 * first and must read back as 0. The test is skipped, not failed, when the folder can be neither
 * written nor created or when the database does not open.
 */
package com.amazon.ebook.readingdataaggregator.whispersync;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.scorecard.sqlite.KFTDatabase;
import com.amazon.ebook.scorecard.store.data.ReadingDataMetadata;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The one-time reset of the sync counts, on the reading-data database at its device path (a
 * database already there is set aside and put back).
 */
public class KFTWhispersyncProfileIdMigrationHandlerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final File database = new File("/mnt/us/system/freetime/freetime.db");
    private File setAside;

    @Before
    public void openDatabase() throws Exception {
        File freetime = database.getParentFile();
        // An existing folder must be writable, and a missing one must be created by mkdirs; either
        // false makes Assume skip the test.
        Assume.assumeTrue(freetime.isDirectory() ? freetime.canWrite() : freetime.mkdirs());
        if (database.exists()) {
            setAside = new File(tmp.getRoot(), database.getName());
            // The move cannot collide, because TemporaryFolder gives each test a new, empty root.
            Files.move(database.toPath(), setAside.toPath());
        }
        Assume.assumeTrue(KFTDatabase.getInstance().open());
    }

    @After
    public void putBackDatabase() throws Exception {
        // delete returns false without throwing when no file exists, so teardown also runs cleanly
        // after a skipped setup.
        database.delete();
        if (setAside != null) {
            // REPLACE_EXISTING lets the saved database overwrite anything created at the path
            // after the delete above.
            Files.move(setAside.toPath(), database.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    @Test
    public void resetClearsTheSyncCountOfEachDataset() {
        KFTDatabase kft = KFTDatabase.getInstance();
        kft.updateServerSyncCount("dayinfo_2020-01-01", 7);

        new KFTWhispersyncProfileIdMigrationHandler(tmp.getRoot().getPath()).resetSyncCounts();

        ReadingDataMetadata metadata = (ReadingDataMetadata) kft.getMetadata("dayinfo_2020-01-01").get(0);
        assertEquals(0, metadata.getServerSyncCount());
    }
}
