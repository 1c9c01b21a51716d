/*
 * Immutable recommended-book entry, built either from a JSON object or directly from its fields.
 * The JSON constructor only pulls out and casts the keys, then delegates to the field constructor,
 * which does all checking. The ASIN and title must be non-empty, and each author must be a
 * non-empty string. When style codes are present, they are applied to the image URL.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.EAImageUtils;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.text.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONObject;

public class RecommendationData {

  private final String asin;
  private final String title;
  private final List authors;
  private final String imageUrl;
  private final String imageStyleCodes;

  public RecommendationData(JSONObject data) {
    // A missing key yields null. A value of the wrong JSON type throws ClassCastException here,
    // before any validation runs.
    this(
        (String) data.get("asin"),
        (String) data.get("title"),
        (List) data.get("authors"),
        (String) data.get("imageUrl"),
        (String) data.get("imageStyleCodes"));
  }

  public RecommendationData(
      String asin, String title, List authors, String imageUrl, String imageStyleCodes) {
    Validate.notEmpty(asin);
    Validate.notEmpty(title);

    // A null authors argument becomes an empty list, so getAuthors never returns null. A supplied
    // list is stored as the same reference, not copied.
    if (authors == null) {
      authors = new ArrayList();
    } else {
      for (int i = 0; i < authors.size(); i++) {
        Validate.isFalse(
            !(authors.get(i) instanceof String) || StringUtil.isEmpty((String) authors.get(i)));
      }
    }

    this.asin = asin;
    this.title = title;
    this.authors = authors;
    this.imageStyleCodes = imageStyleCodes;

    // The URL gets the style-code transform while the stored imageStyleCodes keeps its raw value.
    // A null or empty style code leaves the URL untouched.
    if (!StringUtil.isEmpty(imageStyleCodes)) {
      imageUrl = EAImageUtils.insertTransform(imageUrl, imageStyleCodes);
    }

    // An empty URL is normalized to null, so callers need to test only for null.
    this.imageUrl = !StringUtils.isEmpty(imageUrl) ? imageUrl : null;
  }

  public String getAsin() {
    return asin;
  }

  public String getTitle() {
    return title;
  }

  public List getAuthors() {
    return authors;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getImageStyleCodes() {
    return imageStyleCodes;
  }
}
