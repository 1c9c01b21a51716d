// Stand-in for the device's metrics host API: one metric record (a name, a schema version and named fields).
package com.amazon.kindle.fastmetrics.service;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MetricsPayload {
    private final String name;
    private final int version;
    private final Map fields;

    private MetricsPayload(String name, int version, Map fields) {
        this.name = name;
        this.version = version;
        this.fields = Collections.unmodifiableMap(new LinkedHashMap(fields));
    }

    public String getName() { return name; }
    public int getVersion() { return version; }
    /** Field name to String or Integer value, in the order they were added. */
    public Map getFields() { return fields; }

    public String toString() {
        return name + "/" + version + fields;
    }

    /** Collects the fields of one payload. */
    public static class FMPayloadBuilder {
        private final String name;
        private final int version;
        private final Map fields = new LinkedHashMap();

        public FMPayloadBuilder(String name, int version) {
            this.name = name;
            this.version = version;
        }

        public FMPayloadBuilder addString(String key, String value) {
            fields.put(key, value);
            return this;
        }

        public FMPayloadBuilder addField(String key, String value) { return addString(key, value); }
        public FMPayloadBuilder putString(String key, String value) { return addString(key, value); }

        public FMPayloadBuilder addInteger(String key, int value) {
            fields.put(key, Integer.valueOf(value));
            return this;
        }

        public FMPayloadBuilder putInt(String key, int value) { return addInteger(key, value); }

        public MetricsPayload build() {
            return new MetricsPayload(name, version, fields);
        }
    }
}
