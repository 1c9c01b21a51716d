/*
 * Immutable ordered list of RecommendationData entries, built either from already-made entries or
 * by parsing each object in a JSON array.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data;

import com.amazon.ebook.booklet.reader.utils.Validate;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class RecommendationListData {

  private final List recommendations;

  public RecommendationListData(List recommendations) {
    Validate.validateList(recommendations);
    // Each element must already be a RecommendationData, so a raw JSONObject in this list fails
    // validation.
    for (int i = 0; i < recommendations.size(); i++) {
      Validate.isFalse(!(recommendations.get(i) instanceof RecommendationData));
    }

    this.recommendations = recommendations;
  }

  public RecommendationListData(JSONArray data) {
    Validate.validateList(data);

    // Each element is cast to JSONObject and parsed by RecommendationData. A non-object element
    // throws ClassCastException, and one invalid entry makes the whole list fail to construct.
    List recommendations = new ArrayList(data.size());
    for (Object recommendationData : data) {
      recommendations.add(new RecommendationData((JSONObject) recommendationData));
    }

    this.recommendations = recommendations;
  }

  public List getRecommendations() {
    return recommendations;
  }
}
