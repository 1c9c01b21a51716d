// Stand-in for the device's content-protection module: the identity a book is opened under; this host holds none.
package com.amazon.system.security;

/** The identity the e-book engine checks a protected book against. */
public interface Security {
    /** The PID a protected book is opened with; empty when there is none. */
    String getPid();
}
