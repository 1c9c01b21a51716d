package com.amazon.kindle.util.lipc.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyAdapter;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;

import org.junit.Test;

/**
 * A property one source exports is read and written by another source through the LIPC service.
 */
public class LipcServiceImplTest {

    @Test
    public void exportedPropertyIsReadAndWrittenThroughAnotherSource() throws LipcException {
        LipcSource provider = LipcService.getInstance().createSource("com.test.provider");
        // The value sits in a one-element array so the anonymous adapter can replace it while the
        // captured variable stays final.
        final String[] value = { "first" };
        provider.exportStringProperty("greeting", new LipcPropertyAdapter() {
            public String getStringProperty(String name) {
                return value[0];
            }

            public void setProperty(String name, String newValue) {
                value[0] = newValue;
            }
        }, 3);

        // The default source reaches the provider's property by the provider's source name.
        LipcSource client = LipcService.getInstance().getDefaultSource();
        assertEquals("first", client.getTarget("com.test.provider").getStringProperty("greeting"));
        client.getTarget("com.test.provider").setProperty("greeting", "second");
        assertEquals("second", value[0]);
        provider.close();
    }

    @Test
    public void daemonWithoutSourceAnswersNoSuchSource() {
        try {
            // No source is registered under this name, so the call must throw a LipcException with
            // ERROR_NO_SUCH_SOURCE; fail() catches a call that returns instead.
            LipcService.getInstance().getDefaultSource().getTarget("com.test.absent").getIntProperty("x");
            fail("expected LipcException");
        } catch (LipcException e) {
            assertEquals(LipcException.ERROR_NO_SUCH_SOURCE, e.getErrorCode());
        }
    }
}
