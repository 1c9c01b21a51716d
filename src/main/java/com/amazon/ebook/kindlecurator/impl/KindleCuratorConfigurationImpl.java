/*
 * Keeps the set of ad priorities in memory and saves it to AD_PRIORITIES_FILE. loadItems merges
 * the saved set into memory, and addAllAdPriority merges new values and then writes the whole
 * in-memory set to the file. Because the save writes only what is in memory, values already in the
 * file are kept only if loadItems ran before adding. clearAll empties only the memory.
 */
package com.amazon.ebook.kindlecurator.impl;

import com.amazon.ebook.kindlecurator.constants.KindleCuratorConstants;
import com.amazon.ebook.kindlecurator.util.DirUtils;
import com.amazon.ebook.kindlecurator.util.KindleCuratorUtils;
import com.amazon.ebook.kindlecuratorservice.interfaces.KindleCuratorConfiguration;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class KindleCuratorConfigurationImpl implements KindleCuratorConfiguration, Serializable {
    private static final long serialVersionUID = 1;
    private static final Log LOG = Log.getLogger("KindleCuratorConfigurationImpl");
    private final Set<Integer> adPriorities = new HashSet();

    @Override
    public void loadItems() {
        // A failed read is logged. When the error is an InvalidClassException, the file is deleted
        // so that later loads start empty instead of failing again.
        if (FileUtils.fileExists(KindleCuratorConstants.AD_PRIORITIES_FILE)) {
            try {
                Set<Integer> priorities = (Set) KindleCuratorUtils.readObjectFromFile(KindleCuratorConstants.AD_PRIORITIES_FILE);
                if (!priorities.isEmpty()) {
                    adPriorities.addAll(priorities);
                }
            } catch (Exception e) {
                LOG.error("Deserialization failed while loading " + e.getMessage());
                if (e instanceof InvalidClassException) {
                    LOG.error("Cleaning up the curator directory" + KindleCuratorConstants.AD_PRIORITIES_FILE);
                    DirUtils.deleteAllFiles(KindleCuratorConstants.AD_PRIORITIES_FILE);
                }
            }
        }
    }

    @Override
    public Set<Integer> getAddPriorities() {
        // Returns the live set, so changes a caller makes to it also change what the next save
        // writes.
        return this.adPriorities;
    }

    @Override
    public void addAllAdPriority(List<Integer> priorities) {
        // The config directory is created even when the list is null or empty and nothing gets
        // saved.
        DirUtils.ensureDirectory(new File(KindleCuratorConstants.CONFIG_DIR));
        if (Objects.nonNull(priorities) && !priorities.isEmpty()) {
            adPriorities.addAll(priorities);
            try {
                KindleCuratorUtils.saveObject(adPriorities, KindleCuratorConstants.AD_PRIORITIES_FILE);
            } catch (IOException e) {
                LOG.error("failed to serialize ad priorities", e);
            }
        }
    }

    public static boolean removeConfigFolder() {
        return DirUtils.deleteAllFiles(KindleCuratorConstants.CONFIG_DIR);
    }

    @Override
    public void clearAll() {
        // The saved file is left in place, so the next loadItems brings its values back.
        adPriorities.clear();
    }
}
