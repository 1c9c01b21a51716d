/*
 * Extends a recommendation with a description, a star rating and a review count, turning each into
 * a default when absent or out of range. The JSON constructor, the copy from a plain
 * RecommendationData and the one taking a single author string all lead into the list-based
 * constructor, which passes the shared fields to RecommendationData and normalizes the rest.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.sidecar.def.data;

import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data.RecommendationData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.parsing.JsonUtil;
import com.amazon.ebook.booklet.reader.utils.AuthorNameFormatterUtil;
import com.amazon.ebook.pl.util.StringUtils;

import java.util.List;

import org.json.simple.JSONObject;

public final class FeaturedRecommendationData extends RecommendationData {
    private final String description;
    private final double rating;
    private final int reviewCount;

    public FeaturedRecommendationData(JSONObject jsonData) {
        this((String) jsonData.get("asin"), (String) jsonData.get("title"), (String) jsonData.get("imageUrl"), (String) jsonData.get("imageStyleCodes"), (List) jsonData.get("authors"), (String) jsonData
                .get("description"), JsonUtil.getDouble(jsonData, "amazonRating"), JsonUtil.getInteger(jsonData, "numberOfReviews"));
    }

    public FeaturedRecommendationData(RecommendationData data) {
        // Copying a plain recommendation gives an empty description and, through the null rating
        // and count, -1 for both.
        this(data.getAsin(), data.getTitle(), data.getImageUrl(), data.getImageStyleCodes(), data.getAuthors(), "", null, null);
    }

    public FeaturedRecommendationData(String asin, String title, String imageUrl, String imageStyleCodes, String authors, String description, Double rating, Integer reviewCount) {
        // The author string is turned into a list by AuthorNameFormatterUtil before delegating.
        this(asin, title, imageUrl, imageStyleCodes, AuthorNameFormatterUtil.toAuthorList(authors), description, rating, reviewCount);
    }

    public FeaturedRecommendationData(String asin, String title, String imageUrl, String imageStyleCodes, List authors, String description, Double rating, Integer reviewCount) {
        super(asin, title, authors, imageUrl, imageStyleCodes);
        double d = -1.0d;
        // A null or empty description is stored as an empty string, so getDescription never
        // returns null.
        this.description = StringUtils.isEmpty(description) ? "" : description;
        // Only ratings from 1.0 to 5.0 inclusive are kept; null, 0.5 or 5.5 all leave -1.0.
        if (!(rating == null || rating.doubleValue() > 5.0d || rating.doubleValue() < 1.0d)) {
            d = rating.doubleValue();
        }
        this.rating = d;
        // A null or negative count becomes -1, while zero is kept as a real count.
        this.reviewCount = (reviewCount == null || reviewCount.intValue() < 0) ? -1 : reviewCount.intValue();
    }

    public String getDescription() {
        return this.description;
    }

    public double getRating() {
        return this.rating;
    }

    public int getReviewCount() {
        return this.reviewCount;
    }
}
