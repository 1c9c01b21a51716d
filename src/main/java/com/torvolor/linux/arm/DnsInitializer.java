package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.DnsService;
import com.torvolor.util.dns.DNSResolver;

/**
* Implementation of DnsService for Embedded Linux.
*/
public class DnsInitializer implements DnsService {

    /**
     * Initializes the DNS resolver.
     * @return DNSResolver.resInit() result
     */
    @Override
    public boolean resInit() {
        // Delegates straight to the resolver and returns its result unchanged.
        return DNSResolver.resInit();
    }
}
