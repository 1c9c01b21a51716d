/*
 * Represents a share payload: its share type, a quote for attributed shares, a progress value for
 * progress shares, an optional note and a weblab treatment map. fromJson and toJSONString use the
 * share type to decide which of the quote and progress parts to read or write. equals and hashCode
 * likewise look only at the part that matches the type. The note is read and written but takes no
 * part in equals or hashCode.
 */
package com.amazon.ebook.readersharing.service.protocol;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;

public class ShareData implements JSONAwareExt {

  /**
   * JSON keys
   */
  public static final String SHARE_TYPE = "share_type";
  public static final String QUOTE_DATA = "quote_data";
  public static final String PROGRESS = "progress";
  public static final String NOTE = "note";
  public static final String WEBLAB_TREATMENT = "weblab_treatment";

  private ShareType shareType;
  /**
   * fromJson leaves progress untouched, so it changes only through setProgress.
   */
  private int progress;
  private GlobalizedString note;
  private QuoteData quoteData;
  private Map weblabTreatment;

  public ShareType getShareType() {
    return shareType;
  }

  public void setShareType(ShareType shareType) {
    this.shareType = shareType;
  }

  public int getProgress() {
    return progress;
  }

  public void setProgress(int progress) {
    this.progress = progress;
  }

  public GlobalizedString getNote() {
    return note;
  }

  public void setNote(GlobalizedString note) {
    this.note = note;
  }

  public QuoteData getQuoteData() {
    return quoteData;
  }

  public void setQuoteData(QuoteData quoteData) {
    this.quoteData = quoteData;
  }

  public Map getWeblabTreatment() {
    return weblabTreatment;
  }

  public void setWeblabTreatment(Map weblabTreatment) {
    this.weblabTreatment = weblabTreatment;
  }

  @Override
  public void fromJson(JSONObject jsonObj) throws SharingProtocolException {
    shareType = ShareType.fromName(JSONUtils.getString(jsonObj, SHARE_TYPE));

    // Only an ATTRIBUTED share reads quote_data; for any other type, quoteData keeps whatever
    // value it already had.
    if (ShareType.ATTRIBUTED.equals(shareType)) {
      quoteData = new QuoteData();
      quoteData.fromJson(JSONUtils.getJSONObject(jsonObj, QUOTE_DATA));
    }

    // A note is parsed only when the key is present with a non-null value; otherwise note keeps
    // its prior value.
    if (jsonObj.get(NOTE) != null) {
      note = new GlobalizedString();
      note.fromJson(JSONUtils.getJSONObject(jsonObj, NOTE));
    }

    weblabTreatment = (HashMap)JSONUtils.getOptionalTypedValue(jsonObj, WEBLAB_TREATMENT, HashMap.class);
  }

  public String toJSONString() {
    JSONObject jsonObj = new JSONObject();
    // ShareType implements JSONAware, so the JSON library writes it as its quoted name rather than
    // through toString.
    jsonObj.put(SHARE_TYPE, shareType);
    // Presetting these keys to null makes quote_data, progress and note always appear in the
    // output, and the branches below overwrite only the part that matches the type. For example, a
    // PROGRESS share with progress 40 and no note writes quote_data and note as null and progress
    // as 40.
    jsonObj.put(QUOTE_DATA, null);
    jsonObj.put(PROGRESS, null);
    jsonObj.put(NOTE, null);

    if (ShareType.ATTRIBUTED.equals(shareType)) {
      jsonObj.put(QUOTE_DATA, quoteData);
    } else if (ShareType.PROGRESS.equals(shareType)) {
      jsonObj.put(PROGRESS, new Integer(progress));
    }

    if (note != null) {
      jsonObj.put(NOTE, note);
    }

    // weblab_treatment is always written, as JSON null when unset.
    jsonObj.put(WEBLAB_TREATMENT, weblabTreatment);

    return jsonObj.toJSONString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    ShareData shareData = (ShareData)o;

    if (weblabTreatment != null ? !weblabTreatment.equals(shareData.weblabTreatment) : shareData.weblabTreatment != null) {
      return false;
    }

    if (shareType != null ? !shareType.equals(shareData.shareType) : shareData.shareType != null) {
      return false;
    }

    // Once the weblab treatment and share type match, BOOK shares need nothing more, ATTRIBUTED
    // shares also compare quoteData, and PROGRESS shares also compare progress.
    if (ShareType.BOOK.equals(shareType)) {
      return true;
    } else if (ShareType.ATTRIBUTED.equals(shareType)) {
      if (quoteData != null ? !quoteData.equals(shareData.quoteData) : shareData.quoteData != null) {
        return false;
      }

      return true;
    } else if (ShareType.PROGRESS.equals(shareType)) {
      if (progress != shareData.progress) {
        return false;
      }

      return true;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    int result;
    // Folds in progress only for PROGRESS and quoteData only for ATTRIBUTED, so a field that
    // equals ignores for a type cannot make equal objects hash differently.
    result = (shareType != null ? shareType.hashCode() : 0);
    result = 31 * result + (ShareType.PROGRESS.equals(shareType) ? progress : 0);
    result = 31 * result + (ShareType.ATTRIBUTED.equals(shareType) && quoteData != null ? quoteData.hashCode() : 0);
    result = 31 * result + (weblabTreatment != null ? weblabTreatment.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return toJSONString();
  }
}
