// Stand-in for the device's native DNS resolver control (res_init in the C library).
package com.torvolor.util.dns;

/**
 * Stand-in for the device's DNS resolver control. The host JVM reads the resolver settings
 * itself, so re-initialising always succeeds.
 */
public final class DNSResolver {

    private DNSResolver() {
    }

    /**
     * @return true, the resolver was re-initialised
     */
    public static boolean resInit() {
        return true;
    }
}
