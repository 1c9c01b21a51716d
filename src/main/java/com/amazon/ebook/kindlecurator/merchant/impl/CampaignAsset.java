/*
 * Holds one downloadable campaign asset: its campaign id, zone, source URL, local file path, a key
 * built from id and zone, and a progress code that can be changed. The constructor checks the file
 * system only once, so the starting progress shows whether the file existed when the object was
 * built. Later changes come only through setProgress.
 */
package com.amazon.ebook.kindlecurator.merchant.impl;

import com.amazon.kindle.apps.util.IOUtils;

import java.io.Serializable;

import org.json.simple.JSONObject;

public class CampaignAsset implements Serializable {
  private static final long serialVersionUID = 1L;

  private String mCampaignId;
  private String mZone;
  private String mURL;
  private String mPath;
  private String mKey;
  private int mProgress;

  public CampaignAsset(String campaignId, String zone, String url, String path) {
    mCampaignId = campaignId;
    mZone = zone;
    mURL = url;
    mPath = path;
    // The id and zone are joined with a dot, so campaign "c1" and zone "top" give "c1.top". A null
    // part appears as the text null.
    mKey = mCampaignId + "." + mZone;
    // initial progress code depends on whether the asset file is already present
    if (IOUtils.fileExists(mPath)) {
      mProgress = 2;
    } else {
      mProgress = 3;
    }
  }

  public String getCampaignId() {
    return mCampaignId;
  }

  public String getPath() {
    return mPath;
  }

  public String getZone() {
    return mZone;
  }

  public String getURL() {
    return mURL;
  }

  public String getKey() {
    return mKey;
  }

  public int getProgress() {
    return mProgress;
  }

  /**
   * There is no range check, so any int is stored as the progress code.
   */
  public void setProgress(int progress) {
    mProgress = progress;
  }

  public String getClientData() {
    JSONObject json = new JSONObject();
    json.put("campaignId", mCampaignId);
    // The zone is sent under the key "id", not under a key named "zone".
    json.put("id", mZone);
    return json.toJSONString();
  }

  @Override
  public String toString() {
    return "CampaignAsset{"
        + "mCampaignId='"
        + mCampaignId
        + '\''
        + ", mZone='"
        + mZone
        + '\''
        + ", mURL='"
        + mURL
        + '\''
        + ", mPath='"
        + mPath
        + '\''
        + ", mKey='"
        + mKey
        + '\''
        + ", mProgress="
        + mProgress
        + '}';
  }
}
