// Stand-in for the device's reading-streams metrics service: builds a scope name from its segments.
package com.amazon.kindle.readingstreams.common;

public class ScopeBuilder {
    /** The segments joined with ':' (as in "Settings:ManageSocial"); null segments are skipped. */
    public static String build(String... segments) {
        StringBuffer scope = new StringBuffer();
        for (int i = 0; i < segments.length; i++) {
            if (segments[i] == null) {
                continue;
            }
            if (scope.length() > 0) {
                scope.append(':');
            }
            scope.append(segments[i]);
        }
        return scope.toString();
    }

    public static String buildScope(String... segments) { return build(segments); }
}
