/*
 * Reports whether X-Ray is available for the current book and finds one entity in a position range
 * of that book's sidecar database. Availability comes from the UI config rules' visibility state.
 * A range lookup first checks availability and the bounds, then borrows an adapter from the shared
 * database manager, hands it to a range loader, and gives the adapter back when done. Once its
 * dependencies are satisfied, the service registers itself under the XrayService interface.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.service;

import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseManager;
import com.amazon.ebook.booklet.reader.plugin.xray.db.loader.EntityInRangeLoader;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Entity;
import com.amazon.ebook.booklet.reader.plugin.xray.reader.XrayUiConfigRules;
import com.amazon.kindle.util.osgi.AbstractSimpleService;

/**
 * XRay service implementation
 */
public class XrayServiceImpl extends AbstractSimpleService implements XrayService {

    private final XrayUiConfigRules uiConfigRules;

    public XrayServiceImpl() {
        this.uiConfigRules = new XrayUiConfigRules();
    }

    protected XrayServiceImpl(XrayUiConfigRules uiConfigRules) {
        this.uiConfigRules = uiConfigRules;
    }

    protected void dependenciesSatisfied() {
        registerAs(XrayService.class);
    }

    /**
     * Visibility states 1 and 2 both count as available.
     */
    @Override
    public boolean isAvailable() {
        int visibilityState = uiConfigRules.getVisibilityState(Xray.readerSdk.getCurrentBook(), true, false);
        return visibilityState == 2 || visibilityState == 1;
    }

    @Override
    public Entity findEntityInRange(int start, int end) {
        // Rejects the range before any database work. For example, start 0 with end 1 goes on to
        // the lookup, while start 5 with end 5 or end 3 returns null.
        if (!this.isAvailable() || start < 0 || start >= end) {
            return null;
        }

        SidecarDatabaseAdapter sidecarAdapter = SidecarDatabaseManager.getInstance().acquireAdapter(Xray.readerSdk.getCurrentBook());
        try {
            if (sidecarAdapter == null) {
                return null;
            }

            return this.createRangeLoader(sidecarAdapter, start, end)
                       .loadEntityInRange();
        } finally {
            // Runs on every path after the acquire, including when the loader throws, so each
            // acquire here is matched by one release.
            SidecarDatabaseManager.getInstance().releaseAdapter(sidecarAdapter);
        }
    }

    /**
     * Overridable factory, so a subclass can supply a different loader for the same adapter and
     * range.
     */
    protected EntityInRangeLoader createRangeLoader(SidecarDatabaseAdapter sidecarAdapter, int start, int end) {
        return new EntityInRangeLoader(sidecarAdapter, start, end);
    }
}
