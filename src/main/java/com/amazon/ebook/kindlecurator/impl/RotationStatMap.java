/*
 * Keeps per-key impression statistics, each a count plus a start time in milliseconds, in a map
 * that is written to a file after every change and read back from that file on construction. Each
 * RotationStat is an inner instance, so its reset and markImpression write the whole enclosing map
 * through serialize. Times come from a Clock field that is transient, so getClock recreates the
 * system-default clock when it is missing after deserialization.
 */
package com.amazon.ebook.kindlecurator.impl;

import com.amazon.ebook.kindlecurator.util.DirUtils;
import com.amazon.ebook.kindlecurator.util.KindleCuratorUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.FileUtils;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.Serializable;
import java.time.Clock;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class RotationStatMap implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Log LOG = Log.getLog("RotationStatMap");
    private transient Clock clock;

    private String filePath;
    private Map<String,RotationStat> statsMap;

    public class RotationStat implements Serializable {
        private static final long serialVersionUID = 1L;

        private String impressionTime;
        private int impressionCount;

        public RotationStat() {
            this.impressionTime = String.valueOf(getCurrentTimeinMillis());
            this.impressionCount = 0;
        }

        public int getImpressionCount() {
            return impressionCount;
        }

        public String getImpressionTime() {
            return impressionTime;
        }

        public void reset(){
            this.impressionTime = String.valueOf(getCurrentTimeinMillis());
            this.impressionCount = 0;
            RotationStatMap.this.serialize();
        }

        private long getCurrentTimeinMillis(){
            if(Objects.isNull(RotationStatMap.this)) {
                LOG.warning("The object is null, falling back to system milliseconds");
                return System.currentTimeMillis();
            }
            return RotationStatMap.this.getClock().millis();
        }

        public void markImpression(){
            // If the write below fails, the failure is only logged and the increment survives in
            // memory but not in the file.
            this.impressionCount++;
            LOG.info("Curator Impression count - " + this.impressionCount);
            RotationStatMap.this.serialize();
        }

        @Override
        public boolean equals(final Object compareObject) {
            if(compareObject == this) {
                return true;
            }

            if(!(compareObject instanceof  RotationStat)) {
                return false;
            }

            RotationStat rotationStat = (RotationStat)compareObject;
            // Two stats are equal when both the count and the recorded time string match; the
            // enclosing maps are not compared.
            return this.impressionCount == rotationStat.impressionCount && this.impressionTime.equals(rotationStat.impressionTime);
        }
    }


    protected RotationStatMap(String filePath) {
        statsMap = new HashMap<>();
        this.filePath = filePath;
        // When the file exists and reads cleanly, load replaces the empty map with its contents;
        // otherwise the empty map stays.
        load();
        this.clock = Clock.systemDefaultZone();
    }

    private void load(){
        if(FileUtils.fileExists(this.filePath)) {
            try {
                LOG.info("Deserializing the object Rotation stat");
                // A file that holds some other type fails this cast, and the failure is caught
                // below like any read error.
                statsMap = (HashMap<String, RotationStat>) KindleCuratorUtils.readObjectFromFile(this.filePath);
            } catch (final Exception ex) {
                LOG.error("Deserialization failed while loading " + ex.getMessage());
                // Only an InvalidClassException, such as from a serialVersionUID mismatch, deletes
                // everything in the directory; other failures keep the file and leave the map
                // empty.
                if (ex instanceof InvalidClassException) {
                    LOG.info("Cleaning up the curator directory/var/local/kindlecurator/");
                    DirUtils.deleteAllFiles("/var/local/kindlecurator/");
                }

            }
        }
    }

    private synchronized void serialize(){
        try {
            // A failed write is logged and swallowed, so the in-memory map and the file can differ
            // until the next successful save.
            KindleCuratorUtils.saveObject(statsMap, this.filePath);
        } catch(IOException e) {
            LOG.error("Exception occurred while serialization " + e.getMessage());
        }
    }

    public synchronized void put(final String key, final RotationStat rotationStat) {
        if(this.statsMap == null) {
            LOG.warning("rotation map is null");
            return;
        }
        statsMap.put(key, rotationStat);
        serialize();
    }

    public RotationStatMap.RotationStat get(final String key){
        return statsMap.get(key);
    }

    public synchronized void remove(final String key) {
        statsMap.remove(key);
        serialize();
    }

    public synchronized void remove(final Set<String> keys) {
        // Keys not in the map are ignored, and the file is written once after all removals.
        keys.forEach(key -> {
            RotationStat impressionContract = statsMap.remove(key);
        });
        serialize();
    }

    public synchronized void clear(){
        statsMap.clear();
        serialize();
    }

    Clock getClock(){
        if(Objects.isNull(clock)) {
           clock  = Clock.systemDefaultZone();
        }
        return clock;
    }
}
