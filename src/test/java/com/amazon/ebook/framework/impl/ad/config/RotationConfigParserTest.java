/*
 * Writes a JSON rotation config to a temporary file, reads it with RotationConfigParser and checks
 * the resulting AtrcConfig. The checks cover the version, one dated strategy and the order of its
 * ad types, the backup strategy as the default entry, the times of day and the window.
 */
package com.amazon.ebook.framework.impl.ad.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.framework.ad.AdType;
import com.amazon.ebook.framework.ad.atrc.config.AtrcConfig;
import com.amazon.ebook.framework.ad.rotation.strategy.BackupStrategy;
import com.amazon.ebook.framework.ad.rotation.strategy.DatedRotationStrategy;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

/**
 * A rotation config file read into the config the ad manager applies.
 */
public class RotationConfigParserTest {

    @Test
    public void readsStrategiesBackupAndRotationTimes() throws Exception {
        File file = File.createTempFile("atrc", ".json");
        // The file is removed when the JVM exits, since the test never deletes it itself.
        file.deleteOnExit();
        FileWriter w = new FileWriter(file);
        w.write("{\"version\": 3,"
            + " \"rotation-strategies\": [{\"start\": \"Mon, 01 Jan 2024 00:00:00 UTC\","
            + " \"end\": \"Tue, 31 Dec 2024 00:00:00 UTC\", \"sequence\": [\"SCREEN_SAVER\", \"OFFER\"]}],"
            + " \"backup-strategy\": {\"sequence\": [\"OFFER\"]},"
            + " \"rotation-times\": [\"8:0\", \"20:30\"],"
            + " \"rotation-window\": \"30\"}");
        w.close();

        AtrcConfig config = new RotationConfigParser().readConfig(file);

        assertEquals(3L, config.getVersion());
        assertEquals(1, config.getEntries().size());
        // The dated entry is expected to come back as a DatedRotationStrategy; the cast throws if
        // the parser built another kind of entry.
        DatedRotationStrategy dated = (DatedRotationStrategy) config.getEntries().get(0);
        assertEquals(2, dated.getTypes().size());
        assertEquals(AdType.SCREEN_SAVER, dated.getTypes().get(0));
        // One millisecond after the start time lies inside the range from start to end.
        assertTrue(dated.isInRange(dated.getStartTime() + 1));
        assertTrue(config.getDefaultEntry() instanceof BackupStrategy);
        assertEquals(AdType.OFFER, config.getDefaultEntry().getTypes().get(0));
        // times of day in milliseconds after midnight UTC
        assertTrue(config.getRotationTimes().contains(new Long(8 * 3600000L)));
        // "20:30" is hours and minutes: 20 * 3600000 + 30 * 60000 = 73800000 ms after midnight.
        assertTrue(config.getRotationTimes().contains(new Long(20 * 3600000L + 30 * 60000L)));
        // The window string "30" is read as the Long 30; its unit is not checked here.
        assertEquals(new Long(30), config.getTimeWindow());
    }
}
