package com.amazon.kindle.util.devicecontrols;

import static org.junit.Assert.assertEquals;

import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyAdapter;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;

import org.junit.After;
import org.junit.Test;

/**
 * Whether a user action is restricted, and by whom, is read from the device policy daemon.
 */
public class DevicePolicyUtilsTest {

    private static final String STORE = "device.policy.action.kindlestore.disabled";

    private LipcSource daemon;

    private void startDaemon(final int status) throws LipcException {
        daemon = LipcService.getInstance().createSource("com.torvolor.dpmd");
        daemon.exportIntProperty(STORE, new LipcPropertyAdapter() {
            public int getIntProperty(String name) {
                return status;
            }
        }, 1);
    }

    /**
     * Closing the source here means the no-daemon check in the next test finds no daemon left
     * behind.
     */
    @After
    public void stopDaemon() throws LipcException {
        if (daemon != null) {
            daemon.close();
        }
    }

    @Test
    public void parentalRestrictionIsReported() throws LipcException {
        // The daemon's answer 2 is reported as PARENTAL_CONTROLS.
        startDaemon(2);
        assertEquals(DevicePolicyUtils.ControlStatus.PARENTAL_CONTROLS,
                DevicePolicyUtils.getControlStatusForAction(STORE));
    }

    @Test
    public void unknownCodeOrNoDaemonMeansNoControls() throws LipcException {
        // With no daemon running, the lookup gives NO_CONTROLS instead of failing.
        assertEquals(DevicePolicyUtils.ControlStatus.NO_CONTROLS,
                DevicePolicyUtils.getControlStatusForAction(STORE));
        // 7 is not a code the lookup knows, so it also gives NO_CONTROLS.
        startDaemon(7);
        assertEquals(DevicePolicyUtils.ControlStatus.NO_CONTROLS,
                DevicePolicyUtils.getControlStatusForAction(STORE));
    }
}
