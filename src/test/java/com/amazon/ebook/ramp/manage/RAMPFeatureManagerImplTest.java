/*
 * Drives RAMPFeatureManagerImpl against an in-memory DynamicConfigService backed by a map. A value
 * under RAMP.features.SCFG.status.<name> wins over the default that registerFeature writes under
 * RAMP.features.default.status.<name>. The executor is shut down after each test so its thread
 * does not outlive the run.
 */
package com.amazon.ebook.ramp.manage;

import static org.junit.Assert.*;

import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.ramp.common.RAMPFeatureStatusEnum;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.After;
import org.junit.Test;

/** The RAMP service's job: a feature's status, SCFG first, then manifest, then the registered default. */
public class RAMPFeatureManagerImplTest {

    private final Map config = Collections.synchronizedMap(new HashMap());
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    private final DynamicConfigService dcs = new DynamicConfigService() {
        public String getDynamicConfigValue(String key) {
            return (String) config.get(key);
        }

        // forceQuery is ignored: the map is the only source, so a forced read returns the same
        // value.
        public String getDynamicConfigValue(String key, boolean forceQuery) {
            return getDynamicConfigValue(key);
        }

        public boolean setDynamicConfigValue(String key, String value) {
            config.put(key, value);
            return true;
        }
    };

    @After
    public void stop() {
        executor.shutdownNow();
    }

    @Test
    public void statusFollowsScfgThenRegisteredDefault() {
        config.put("RAMP.features.SCFG.status.forced", "eGm");
        // Only the DynamicConfigService and the executor are supplied; the other constructor
        // arguments are null.
        RAMPFeatureManagerImpl manager = new RAMPFeatureManagerImpl("seed", null, dcs, null, null, executor);

        manager.registerFeature("plain", RAMPFeatureStatusEnum.eGl);
        // Registering writes the default's name under the default key, so the map now holds eGl
        // for plain.
        assertEquals("eGl", config.get("RAMP.features.default.status.plain"));
        assertEquals(RAMPFeatureStatusEnum.eGl, manager.pW("plain"));

        manager.registerFeature("forced", RAMPFeatureStatusEnum.eGl);
        // The SCFG value eGm, set before construction, outranks the eGl registered for forced.
        assertEquals(RAMPFeatureStatusEnum.eGm, manager.pW("forced"));

        // No status of its own, and a "no status" default is refused: the feature is off.
        manager.registerFeature("unset", RAMPFeatureStatusEnum.eGk);
        assertFalse(config.containsKey("RAMP.features.default.status.unset"));
        assertEquals(RAMPFeatureStatusEnum.eGm, manager.pW("unset"));
        // Unregistering answers false for unset, whose default never reached the map, and true for
        // plain.
        assertFalse(manager.unregisterFeature("unset"));
        assertTrue(manager.unregisterFeature("plain"));
    }
}
