/*
 * Defines the fixed set of share types as AbstractEnum constants, each with a short wire name, and
 * maps to them from a name or from ShareTypeEnum.
 */
package com.amazon.ebook.readersharing.service.protocol;

import com.amazon.ebook.readersharing.service.ShareTypeEnum;
import com.amazon.ebook.util.lang.AbstractEnum;

import org.json.simple.JSONAware;
import org.json.simple.JSONValue;

/**
 * share_type
 */
public class ShareType extends AbstractEnum implements JSONAware {

  public static final ShareType UNATTRIBUTED = new ShareType("UNATT");
  public static final ShareType ATTRIBUTED = new ShareType("ATT");
  public static final ShareType PROGRESS = new ShareType("PROG");
  public static final ShareType BOOK = new ShareType("BOOK");
  public static final ShareType END = new ShareType("END");

  private ShareType(String value) {
    super(value);
  }

  public static ShareType[] allValues() {
    return (ShareType[])values0(ShareType.class, new ShareType[count(ShareType.class)]);
  }

  public static ShareType fromName(String value) {
    return (ShareType)valueOf0(ShareType.class, value);
  }

  /**
   * Only BOOK and ATTRIBUTED have a ShareTypeEnum counterpart here; any other argument throws
   * IllegalArgumentException.
   */
  public static ShareType fromShareTypeEnum(ShareTypeEnum shareTypeEnum) {
    if (ShareTypeEnum.BOOK.equals(shareTypeEnum)) {
      return BOOK;
    } else if (ShareTypeEnum.ATTRIBUTED.equals(shareTypeEnum)) {
      return ATTRIBUTED;
    }
    throw new IllegalArgumentException("Unsupported share type: " + shareTypeEnum);
  }

  /**
   * Writes name() as an escaped, quoted JSON string, which is how a ShareType placed in a
   * JSONObject is serialized.
   */
  public String toJSONString() {
    return JSONValue.toJSONString(name());
  }
}
