/*
 * Holds the decoded reply to a share creation request: a State, its Metadata and a location.
 * fromJson reads the state and metadata objects, and toJSONString writes them back. Location takes
 * part in neither, only in equals and hashCode.
 */
package com.amazon.ebook.readersharing.service.protocol;

import org.json.simple.JSONObject;

/**
 * value object for json response of createShare
 */
public class CreateShareResponse implements JSONAwareExt {
    public static final String STATE = "state";
    public static final String METADATA_KEY = "metadata";

    private State state;
    private Metadata metadata;
    private String location;

    /** {@inheritDoc} */
    @Override
    public void fromJson(JSONObject jsonObject)
            throws SharingProtocolException {

        // Both keys are required objects, and a missing or mistyped one throws ParseErrorException
        // from JSONUtils. Each field is given its new object before parsing into it, so a failure
        // while reading metadata leaves a fresh state and a partly filled Metadata.
        state = new State();
        state.fromJson(JSONUtils.getJSONObject(jsonObject, STATE));

        metadata = new Metadata();
        metadata.fromJson(JSONUtils.getJSONObject(jsonObject, METADATA_KEY));
    }

    /** {@inheritDoc} */
    public String toJSONString() {
        JSONObject object = new JSONObject();
        // json-simple serializes these values through their own toJSONString, and a null field is
        // written as JSON null.
        object.put(STATE, state);
        object.put(METADATA_KEY, metadata);
        return object.toJSONString();
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CreateShareResponse that = (CreateShareResponse) o;

        if (state != null ? !state.equals(that.state) : that.state != null) return false;
        if (metadata != null ? !metadata.equals(that.metadata) : that.metadata != null)
            return false;
        if (location != null ? !location.equals(that.location) : that.location != null)
            return false;

        return true;
    }

    /** {@inheritDoc} */
     @Override public int hashCode() {
        int result = state != null ? state.hashCode() : 0;
        result = 31 * result + (metadata != null ? metadata.hashCode() : 0);
        result = 31 * result + (location != null ? location.hashCode() : 0);
        return result;
    }
}
