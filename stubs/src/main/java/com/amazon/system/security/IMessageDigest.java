// Stand-in for the device's message-digest service used by content protection: an opaque handle; this host has none.
package com.amazon.system.security;

/** A digest the content-protection code passes along; it has no members here. */
public interface IMessageDigest {
}
