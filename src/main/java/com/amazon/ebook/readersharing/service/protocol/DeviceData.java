/*
 * Value object for two device strings that round-trips through a JSON object. Equality and hashing
 * go field by field and are null-safe.
 */
package com.amazon.ebook.readersharing.service.protocol;

import org.json.simple.JSONObject;

public class DeviceData implements JSONAwareExt {
    public static final String DEVICE_TYPE_KEY = "device_type";
    public static final String SOFTWARE_VERSION_KEY = "software_version";

    private String deviceType;
    private String softwareVersion;

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    /** {@inheritDoc} */
    @Override
    public void fromJson(JSONObject jsonObject) throws SharingProtocolException {
        // Both keys must be present and hold JSON strings, or JSONUtils throws
        // ParseErrorException. If the second key is bad, deviceType has already been overwritten.
        deviceType = JSONUtils.getString(jsonObject, DEVICE_TYPE_KEY);
        softwareVersion = JSONUtils.getString(jsonObject, SOFTWARE_VERSION_KEY);
    }

    /** {@inheritDoc} */
    @Override
    public String toJSONString() {
        JSONObject object = new JSONObject();
        // A null field is written as JSON null, which fromJson would then reject as a missing key.
        object.put(DEVICE_TYPE_KEY, deviceType);
        object.put(SOFTWARE_VERSION_KEY, softwareVersion);
        return object.toJSONString();
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeviceData that = (DeviceData) o;

        if (deviceType != null ? !deviceType.equals(that.deviceType) : that.deviceType != null)
            return false;
        if (softwareVersion != null ? !softwareVersion.equals(that.softwareVersion)
                : that.softwareVersion != null)
            return false;

        return true;
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        // Standard 31-multiplier hash in which a null field contributes 0, matching equals
        // treating two nulls as equal.
        int result = deviceType != null ? deviceType.hashCode() : 0;
        result = 31 * result + (softwareVersion != null ? softwareVersion.hashCode() : 0);
        return result;
    }
}
