package com.amazon.ebook.booklet.reader.sidecar;

import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.sidecar.SidecarFileUtil;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.Predicate;
import com.amazon.kindle.content.catalog.PredicateFactory;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * Scans for sidecar files.
 */
public class SidecarScanner {
    private static final Log LOG = Log.getLogger("SidecarScanner");

    /**
     * Catalog content type of sidecar entries themselves; used to exclude them when not every type
     * is wanted.
     */
    private static final String SIDECAR_CDE_TYPE = "EBSP";

    /**
     * Page size for catalog queries. A batch shorter than this is taken as the last one and ends
     * the scan.
     */
    static final int BATCH_SIZE = 50;

    private final CatalogService catalogService;

    /**
     * Interface for receiver of catalog entry and scanned directory.
     */
    public interface DirectoryExaminer {
        /**
         * Notify that a directory containing sidecar data was found.
         * 
         * @param catalogEntry Catalog entry identifying the book.
         * @param sidecarDirectory The sidecar directory
         */
        public void examine(CatalogEntry catalogEntry, File sidecarDirectory);
    }

    /**
     * Filters applied by scan; the defaults from the builder are include all types and no CDE key
     * required.
     */
    public interface ScannerConfiguration {
        public boolean isIncludeAllTypes();

        public boolean isRequireCdeKey();
    }

    /**
     * Each builder wraps one configuration object and build returns that same instance, so setters
     * called after build still change it.
     */
    public static class ScannerConfigurationBuilder {

        private final DefaultScannerConfiguration config = new DefaultScannerConfiguration();

        public ScannerConfigurationBuilder setIncludeAllTypes(boolean value) {
            config.includeAllTypes = value;
            return this;
        }

        public ScannerConfigurationBuilder setRequireCdeKey(boolean value) {
            config.requireCdeKey = value;
            return this;
        }

        public ScannerConfiguration build() {
            return config;
        }
    }

    private static class DefaultScannerConfiguration implements ScannerConfiguration {

        private boolean includeAllTypes = true;

        private boolean requireCdeKey = false;

        /**
         * @return the includeAllTypes
         */
        @Override
        public boolean isIncludeAllTypes() {
            return includeAllTypes;
        }

        /**
         * @return the requireCdeKey
         */
        @Override
        public boolean isRequireCdeKey() {
            return requireCdeKey;
        }

    }

    /**
     * Constructor
     *
     * @param catalogService Catalog
     */
    public SidecarScanner(CatalogService catalogService) {
        this.catalogService = catalogService;

    }

    /**
     * Execute the scan.
     * 
     * @param examiner Receiver of sidecar directory paths.
     * @param config Scan configuration
     */
    public void scan(DirectoryExaminer examiner, ScannerConfiguration config) {
        // Without a catalog there is nothing to scan; the examiner is never called.
        if (catalogService == null) {
            LOG.error("No catalog service provided");
            return;
        }

        /*
         * Build catalog service predicate for selected entries.
         */
        List<Predicate> predicates = new LinkedList<Predicate>();

        // No one wants archived sidecars, right?
        predicates.add(PredicateFactory.not(PredicateFactory.isTrue("isArchived")));

        // Location required to identify the directory, of course
        predicates.add(PredicateFactory.isNotNull("location"));

        // When not all types are included, only entries whose cdeType is the sidecar type are
        // dropped.
        if (!config.isIncludeAllTypes()) {
            predicates.add(PredicateFactory.not(PredicateFactory.isIn("cdeType", new String[] {SIDECAR_CDE_TYPE})));
        }

        if (config.isRequireCdeKey()) {
            predicates.add(PredicateFactory.isNotNull("cdeKey"));
        }

        // All collected predicates must hold together; there are always at least the archived and
        // location checks.
        Predicate predicate = PredicateFactory.and(predicates.toArray(new Predicate[predicates.size()]));

        // Batch process the catalog
        int offset = 0;
        // Ordering is passed as null, so paging by offset assumes the catalog returns a stable
        // order across calls.
        CatalogEntry[] catalogEntries = catalogService.query(predicate, null, BATCH_SIZE, offset);
        while (catalogEntries != null && catalogEntries.length > 0) {

            if (Log.isDebugEnabled()) {
                LOG.debug("Retrieved " + catalogEntries.length + " catalog entries");

            }

            // Process batch of entries.
            for (int index = 0; index < catalogEntries.length; index ++) {

                CatalogEntry ce = catalogEntries[index];
                // A null slot in a returned batch is skipped rather than ending the scan.
                if (ce == null) {
                    LOG.warning("Null catalog entry returned, skipping");
                    continue;
                }

                // Predicate ensures this is not null
                String bookPath = ce.getLocation();

                // Kept as a second guard even though the query already requires a location.
                if (bookPath == null) {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Book path null for: " + ce.getUUID());
                    }

                    continue;
                }

                /**
                 * Look for sidecar directory and send it if found.
                 */

                // Sidecar helper looks up sidecar path for book
                String sidecarPath = SidecarFileUtil.getSidecarDirectory(new File(bookPath));

                // The examiner is handed a File only after the directory is confirmed to exist.
                File sidecarDirectory = new File(sidecarPath);

                // Notify receiver only if directory exists.
                if (isExistingDirectory(sidecarDirectory)) {

                    if (Log.isDebugEnabled()) {
                        LOG.debug("Examining sidecar directory: " + sidecarPath);
                    }

                    examiner.examine(ce, sidecarDirectory);
                } else {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("No sidecar directory found: " + sidecarPath);
                    }
                }
            }

            // Request next batch
            if (catalogEntries.length != BATCH_SIZE) {
                break;
            }

            // The offset advances by the page size, so the second query starts at 50, the third at
            // 100.
            offset += BATCH_SIZE;
            catalogEntries = catalogService.query(predicate, null, BATCH_SIZE, offset);
        }

    }

    /**
     * Both checks are required: a regular file at the sidecar path does not count. Protected so
     * subclasses can replace the file-system check.
     */
    protected boolean isExistingDirectory(File file) {
        return (file.exists() && file.isDirectory());
    }
}
