/*
 * Tracks the download of one cover image. The ASIN and source URI are fixed at construction, and a
 * local path, a numeric status code and an error message are filled in as the download proceeds.
 * getState, getValue and getDownloadStatus all read the one status field, and setStatus writes it
 * through setDownloadStatus. toJSONString reports every field except the error text.
 */
package com.amazon.ebook.bookwizard.model;

import org.json.simple.JSONAware;
import org.json.simple.JSONObject;

public final class CoverImage implements JSONAware
{

    private final static String ASIN_KEY = "ASIN";
    private final static String IMAGE_URI_KEY = "IMAGE_URI";
    private final static String IMAGE_PATH_KEY = "IMAGE_PATH";
    private final static String DOWNLOAD_STATUS_KEY = "DOWNLOAD_STATUS";

    /**
     * Status codes run from 1 to 6. The field starts at 0, so a new cover matches none of them
     * until a status is set.
     */
    public interface DownloadStatus
    {
        int IDLE = 1;
        int QUEUED = 2;
        int DOWNLOADING = 3;
        int COMPLETED = 4;
        int ERROR = 5;
        int CANCELLED = 6;
    }

    private final String asin;
    private final String imageUri;

    /**
     * Stays null until setImagePath is called, and until then the JSON carries a null path.
     */
    private String imagePath;
    private int downloadStatus;

    // Details of the download error
    private String downloadError;

    public CoverImage(final String asin, final String imageUri)
    {
        this.asin = asin;
        this.imageUri = imageUri;
    }

    public String getAsin()
    {
        return asin;
    }

    public String getImageUri()
    {
        return imageUri;
    }

    public String getImagePath()
    {
        return imagePath;
    }

    public void setImagePath(final String imagePath)
    {
        this.imagePath = imagePath;
    }

    public int getState() { return getDownloadStatus(); }

    public int getValue() { return getDownloadStatus(); }

    public int getDownloadStatus()
    {
        return downloadStatus;
    }

    public void setDownloadStatus(final int downloadStatus)
    {
        this.downloadStatus = downloadStatus;
    }

    public void setStatus(final int downloadStatus) { setDownloadStatus(downloadStatus); }

    public String getDownloadError()
    {
        return downloadError;
    }

    public void setDownloadError(final String message)
    {
        this.downloadError = message;
    }

    public String toJSONString()
    {
        JSONObject obj = new JSONObject();
        obj.put(ASIN_KEY, this.asin);
        obj.put(DOWNLOAD_STATUS_KEY, new Integer(this.downloadStatus));
        obj.put(IMAGE_PATH_KEY, this.imagePath);
        obj.put(IMAGE_URI_KEY, this.imageUri);
        return obj.toJSONString();
    }
}
