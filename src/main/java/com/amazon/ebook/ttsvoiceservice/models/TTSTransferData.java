package com.amazon.ebook.ttsvoiceservice.models;

/*
    Id and value of a transfer, serialized into a single String as "id:value"
 */
public class TTSTransferData {
    /**
     * The value must not contain this separator, or deserialize will see more than two parts and
     * return null.
     */
    private final static String SEPARATOR = ":";

    private final int id;
    private final String value;

    public TTSTransferData(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getClientId() {
        return String.valueOf(this.id);
    }

    /** The id as the text posted in the download events. */
    public String getDownloadId() { return getClientId(); }

    /** Metrics are keyed by the transfer's value (the package name). */
    public String getMetricKey() { return getValue(); }

    public static TTSTransferData fromClientData(String clientData) { return deserialize(clientData); }

    public int getId() {
        return this.id;
    }

    public String getValue() {
        return this.value;
    }

    public static String serialize(TTSTransferData transferData) {
        return transferData.id + SEPARATOR + transferData.value;
    }

    /**
     * "7:voice.zip" gives id 7 and value "voice.zip". A non-numeric id throws
     * NumberFormatException, and an empty value gives a single part, so it returns null.
     */
    public static TTSTransferData deserialize(String text) {
        String[] parts = text.split(SEPARATOR);
        if (parts.length != 2) {
            return null;
        } else {
            return new TTSTransferData(Integer.parseInt(parts[0]), parts[1]);
        }
    }

}
