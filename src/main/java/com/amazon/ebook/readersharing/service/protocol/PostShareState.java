/*
 * Carries one share request and converts it to and from JSON: the content key and guid, the book
 * and share type, a set of target social networks, a highlighted range and its text, a note, a
 * synchronous flag, a backlink type and a reftag. A state is filled either from ShareMetadata by
 * the second constructor or from a parsed JSONObject by fromJson. It is written out by
 * toJsonObject, which both toJSONString and toString use. Networks travel as one comma-joined
 * string of enum names. equals and hashCode both cover all twelve fields.
 */
package com.amazon.ebook.readersharing.service.protocol;

import com.amazon.ebook.readersharing.service.ShareMetadata;
import com.amazon.ebook.readersharing.service.SharedNote;
import com.amazon.ebook.readersharing.service.SharedText;
import com.amazon.ebook.readersharing.service.SocialSharingAppEnum;
import com.amazon.ebook.util.text.StringUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.simple.JSONObject;

public class PostShareState implements JSONAwareExt {

  /**
   * JSON keys
   */
  public static final String KEY = "key";
  public static final String GUID = "guid";
  public static final String TYPE = "type";
  public static final String SHARE_TYPE = "share_type";
  public static final String TARGET_NETWORKS = "target_networks";
  public static final String HIGHLIGHT_START = "highlight_start";
  public static final String HIGHLIGHT_END = "highlight_end";
  public static final String HIGHLIGHT_TEXT = "highlight_text";
  public static final String NOTE_TEXT = "note_text";
  public static final String SYNCHRONOUS = "synchronous";
  public static final String BACKLINK_TYPE = "backlink_type";
  /**
   * Used both to join network names in toJsonObject and to split them in fromJson, so the two
   * sides always agree on the delimiter.
   */
  private static final char SEPARATOR = ',';

  /**
   * Default backlink type.
   */
  private static final String KINDLE_PLAYER_SOURCE = "kindle_player";
  public static final String REFTAG = "reftag";

  private String key;
  private String guid;
  private BookType bookType;
  private ShareType shareType;
  /**
   * Raw set; the code fills it with SocialSharingAppEnum values, and toJsonObject casts each
   * element back to that type.
   */
  private Set targetNetworks;
  private int highlightStart;
  private int highlightEnd;
  private String highlightText;
  private String noteText;
  private int synchronous;
  private String backlinkType;
  private String reftag;
  
  public PostShareState() {}
  
  /**
   * Builds the state from share metadata.
   * @param shareMetadata
   */
  public PostShareState(ShareMetadata shareMetadata) {
    key = shareMetadata.getASIN();
    guid = shareMetadata.getGuid();
    // The book type depends on both the content type code and the sample flag of the metadata.
    bookType = BookType.fromTypeCode(shareMetadata.getContentType(), shareMetadata.isSample());
    targetNetworks = shareMetadata.getTargetNetworks();
    // fromShareTypeEnum accepts only BOOK and ATTRIBUTED and throws IllegalArgumentException for
    // anything else, so metadata with another share type cannot build a state.
    shareType = ShareType.fromShareTypeEnum(shareMetadata.getShareType());
    SharedText sharedText = shareMetadata.getSharedText();
    // Without shared text, the highlight range stays 0 to 0 and highlightText stays null.
    if (sharedText != null) {
      highlightText = sharedText.getText();
      highlightStart = sharedText.getStart().getLocation();
      highlightEnd = sharedText.getEnd().getLocation();
    }
    SharedNote note = shareMetadata.getSharedNote();
    if (note != null) {
      noteText = note.getText();
    }
    synchronous = 0;
    backlinkType = KINDLE_PLAYER_SOURCE;
    reftag = shareMetadata.getReftag();
  }

  /**
   * Overwrites the fields from jsonObj. Key, guid, type, target_networks, share_type and
   * backlink_type go through getString, while the highlight fields, note and reftag go through the
   * optional getter.
   */
  @Override
  public void fromJson(JSONObject jsonObj) throws SharingProtocolException {
    key = JSONUtils.getString(jsonObj, KEY);
    guid = JSONUtils.getString(jsonObj, GUID);
    bookType = BookType.valueOfName(JSONUtils.getString(jsonObj, TYPE));

    String targetNetworksStr = JSONUtils.getString(jsonObj, TARGET_NETWORKS);
    // Each comma-separated piece must name a SocialSharingAppEnum. The first unknown piece aborts
    // with ParseErrorException, and key, guid and bookType have already been overwritten by then.
    Iterator iter = java.util.Arrays.asList(StringUtil.split(targetNetworksStr, SEPARATOR)).iterator();
    SocialSharingAppEnum socialSharingAppEnum = null;
    // A fresh set replaces any earlier one, so a name repeated in the string ends up as a single
    // entry.
    targetNetworks = new HashSet();
    while (iter.hasNext()) {
      socialSharingAppEnum = SocialSharingAppEnum.fromName((String)iter.next());
      if (socialSharingAppEnum == null) {
        throw new ParseErrorException("Invalid social network");
      }
      targetNetworks.add(socialSharingAppEnum);
    }

    shareType = ShareType.fromName(JSONUtils.getString(jsonObj, SHARE_TYPE));

    // JSON integers arrive as Long and are narrowed with intValue. When the start or end key is
    // absent, the field keeps the value it already held.
    Long longValue = (Long)JSONUtils.getOptionalTypedValue(jsonObj, HIGHLIGHT_START, Long.class);
    if (longValue != null) {
      highlightStart = longValue.intValue();
    }

    longValue = (Long)JSONUtils.getOptionalTypedValue(jsonObj, HIGHLIGHT_END, Long.class);
    if (longValue != null) {
      highlightEnd = longValue.intValue();
    }
    highlightText = (String)JSONUtils.getOptionalTypedValue(jsonObj, HIGHLIGHT_TEXT, String.class);

    noteText = (String)JSONUtils.getOptionalTypedValue(jsonObj, NOTE_TEXT, String.class);

    longValue = (Long)JSONUtils.getOptionalTypedValue(jsonObj, SYNCHRONOUS, Long.class);
    synchronous = longValue.intValue();

    backlinkType = JSONUtils.getString(jsonObj, BACKLINK_TYPE);
    // reftag is optional here, matching toJsonObject, which leaves the key out when reftag is
    // null.
    reftag = (String)JSONUtils.getOptionalTypedValue(jsonObj, REFTAG, String.class);
  }

  public String toJSONString() {
    return toJsonObject().toJSONString();
  }

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public String getGuid() {
    return guid;
  }

  public void setGuid(String guid) {
    this.guid = guid;
  }

  public BookType getBookType() {
    return bookType;
  }

  public void setBookType(BookType bookType) {
    this.bookType = bookType;
  }

  public ShareType getShareType() {
    return shareType;
  }

  public void setShareType(ShareType shareType) {
    this.shareType = shareType;
  }

  public Set getTargetNetworks() {
    return targetNetworks;
  }

  public void setTargetNetworks(Set targetNetworks) {
    this.targetNetworks = targetNetworks;
  }

  public int getHighlightStart() {
    return highlightStart;
  }

  public void setHighlightStart(int highlightStart) {
    this.highlightStart = highlightStart;
  }

  public int getHighlightEnd() {
    return highlightEnd;
  }

  public void setHighlightEnd(int highlightEnd) {
    this.highlightEnd = highlightEnd;
  }

  public String getHighlightText() {
    return highlightText;
  }

  public void setHighlightText(String highlightText) {
    this.highlightText = highlightText;
  }

  public String getNoteText() {
    return noteText;
  }

  public void setNoteText(String noteText) {
    this.noteText = noteText;
  }
  
  public int getSynchronous() {
    return synchronous;
  }

  public void setSynchronous(int synchronous) {
    this.synchronous = synchronous;
  }

  public String getBacklinkType() {
    return backlinkType;
  }

  public void setBacklinkType(String backlinkType) {
    this.backlinkType = backlinkType;
  }

  public String getReftag() {
    return reftag;
  }

  public void setReftag(String reftag) {
    this.reftag = reftag;
  }

  /**
   * Requires bookType, shareType and targetNetworks to be non-null, since each is dereferenced.
   * highlightText and noteText are put even when null and so appear as JSON null, while reftag is
   * added only when set.
   */
  protected JSONObject toJsonObject() {
    JSONObject jsonObj = new JSONObject();
    jsonObj.put(KEY, key);
    jsonObj.put(GUID, guid);
    jsonObj.put(TYPE, bookType.toString());

    // Joins names with no trailing separator: two networks give the first name, a comma, then the
    // second, and an empty set gives an empty string. Order follows the set's iterator, so for a
    // HashSet it is not fixed.
    StringBuffer buf = new StringBuffer();
    Iterator iter = targetNetworks.iterator();
    while (iter.hasNext()) {
      buf.append(((SocialSharingAppEnum)iter.next()).name());
      if (iter.hasNext()) {
        buf.append(SEPARATOR);
      }
    }
    jsonObj.put(TARGET_NETWORKS, buf.toString());

    jsonObj.put(SHARE_TYPE, shareType.toString());
    // Numbers are written as Integer here; a JSON parser hands them back as Long, which fromJson
    // narrows again.
    jsonObj.put(HIGHLIGHT_START, new Integer(highlightStart));
    jsonObj.put(HIGHLIGHT_END, new Integer(highlightEnd));
    jsonObj.put(HIGHLIGHT_TEXT, highlightText);
    jsonObj.put(NOTE_TEXT, noteText);
    jsonObj.put(SYNCHRONOUS, new Integer(synchronous));
    jsonObj.put(BACKLINK_TYPE, backlinkType);
    if (reftag != null) {
      jsonObj.put(REFTAG, reftag);
    }

    return jsonObj;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    PostShareState that = (PostShareState)o;

    if (highlightStart != that.highlightStart) {
      return false;
    }
    if (highlightEnd != that.highlightEnd) {
      return false;
    }
    if (synchronous != that.synchronous) {
      return false;
    }
    if (key != null ? !key.equals(that.key) : that.key != null) {
      return false;
    }
    if (guid != null ? !guid.equals(that.guid) : that.guid != null) {
      return false;
    }
    if (bookType != null ? !bookType.equals(that.bookType) : that.bookType != null) {
      return false;
    }
    if (shareType != null ? !shareType.equals(that.shareType) : that.shareType != null) {
      return false;
    }
    if (targetNetworks != null ? !targetNetworks.equals(that.targetNetworks) : that.targetNetworks != null) {
      return false;
    }
    if (highlightText != null ? !highlightText.equals(that.highlightText) : that.highlightText != null) {
      return false;
    }
    if (noteText != null ? !noteText.equals(that.noteText) : that.noteText != null) {
      return false;
    }
    if (backlinkType != null ? !backlinkType.equals(that.backlinkType) : that.backlinkType != null) {
      return false;
    }
    return reftag != null ? reftag.equals(that.reftag) : that.reftag == null;
  }

  @Override
  public int hashCode() {
    int result;
    result = (key != null ? key.hashCode() : 0);
    result = 31 * result + (guid != null ? guid.hashCode() : 0);
    result = 31 * result + (bookType != null ? bookType.hashCode() : 0);
    result = 31 * result + (shareType != null ? shareType.hashCode() : 0);
    result = 31 * result + (targetNetworks != null ? targetNetworks.hashCode() : 0);
    result = 31 * result + highlightStart;
    result = 31 * result + highlightEnd;
    result = 31 * result + (highlightText != null ? highlightText.hashCode() : 0);
    result = 31 * result + (noteText != null ? noteText.hashCode() : 0);
    result = 31 * result + synchronous;
    result = 31 * result + (backlinkType != null ? backlinkType.hashCode() : 0);
    result = 31 * result + (reftag != null ? reftag.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Returns the JSON text, so it carries the same non-null requirements as toJsonObject.
    return toJSONString();
  }
}
