package com.amazon.kindle.util.devicecontrols;

import static org.junit.Assert.assertEquals;

import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyAdapter;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/**
 * The parental-controls password is checked by the device policy daemon; only its "1" answer
 * lets the user in.
 */
public class DevicePolicyUtilsPasswordTest {

    private LipcSource daemon;

    /** Starts a policy daemon whose password check answers with the given result strings. */
    private void startDaemon(final String password, final String accepted, final String refused)
            throws LipcException {
        // The source takes the policy daemon's name, so the password checks in DevicePolicyUtils
        // reach this handler.
        daemon = LipcService.getInstance().createSource("com.torvolor.dpmd");
        daemon.exportHasharrayProperty("validateParentalControlsPassword", new LipcPropertyAdapter() {
            public List accessHashArrayProperty(String name, List value) {
                // The request's first element is a map whose "password" entry is compared. The
                // reply is a list holding one map with the result string.
                Map in = (Map) value.get(0);
                HashMap out = new HashMap();
                out.put("parental_controls_result", password.equals(in.get("password")) ? accepted : refused);
                List reply = new ArrayList();
                reply.add(out);
                return reply;
            }
        });
    }

    /**
     * Each test's source is closed afterwards, so the next test, including the case with no
     * daemon, starts without one.
     */
    @After
    public void stopDaemon() throws LipcException {
        if (daemon != null) {
            daemon.close();
        }
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneAccepted() throws LipcException {
        // The daemon answers "1" or "0", and the caller gets that answer back as a Boolean.
        startDaemon("s3cret", "1", "0");
        assertEquals(Boolean.FALSE,
                DevicePolicyUtils.validateParentalControlPassword("guess").get("parental_controls_result"));
        assertEquals(Boolean.TRUE,
                DevicePolicyUtils.validateParentalControlPassword("s3cret").get("parental_controls_result"));
    }

    @Test
    public void answerOtherThanOneOrNoDaemonRefuses() throws LipcException {
        // With no daemon running, the call still returns a result of FALSE instead of throwing.
        assertEquals(Boolean.FALSE,
                DevicePolicyUtils.validateParentalControlPassword("s3cret").get("parental_controls_result"));
        // "true" is not "1", so even the right password is refused.
        startDaemon("s3cret", "true", "0");
        assertEquals(Boolean.FALSE,
                DevicePolicyUtils.validateParentalControlPassword("s3cret").get("parental_controls_result"));
    }
}
