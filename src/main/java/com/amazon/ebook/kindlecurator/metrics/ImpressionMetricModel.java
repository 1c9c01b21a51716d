/*
 * Turns a JSON string with page and slot numbers into a value object. fromJson is the only way to
 * create one, and it returns null rather than throwing on bad input.
 */
package com.amazon.ebook.kindlecurator.metrics;

import com.amazon.ebook.util.log.Log;

import java.util.Objects;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class ImpressionMetricModel {

  private static final Log LOG = Log.getLogger("ImpressionMetricModel");

  private static final String SLOT_KEY = "slot";

  private static final String PAGE_KEY = "page";

  private final int page;

  private final int slot;

  private ImpressionMetricModel(final int page, final int slot) {
    this.page = page;
    this.slot = slot;
  }

  public static ImpressionMetricModel fromJson(final String jsonString) {
    if (Objects.isNull(jsonString)) {
      return null;
    }
    try {
      JSONObject jsonObject = (JSONObject) JSONValue.parse(jsonString);
      // If either key is missing, the method returns null without logging.
      if (!jsonObject.containsKey(PAGE_KEY) || !jsonObject.containsKey(SLOT_KEY)) {
        return null;
      }
      // json-simple reads whole numbers as Long, so a value such as 3.5 or "3" fails this cast and
      // ends up in the catch. intValue keeps only the low 32 bits of a larger number.
      final int page = ((Long) jsonObject.get(PAGE_KEY)).intValue();
      final int slot = ((Long) jsonObject.get(SLOT_KEY)).intValue();

      return new ImpressionMetricModel(page, slot);
    } catch (Exception e) {
      LOG.error("Unable to parse the JSON for impression metric", e);
      return null;
    }
  }

  public int getPage() {
    return page;
  }

  public int getSlot() {
    return slot;
  }
}
