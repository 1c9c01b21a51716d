/*
 * Parses the item list behind an image-container widget from JSON. fromJson requires a non-empty
 * items array and builds one Item per element, skipping elements that lack an id, asin, imageURI
 * or label, so the result can be shorter than the array or even empty. Each Item carries optional
 * contributors, a rating that defaults to 0.0, a selected flag that defaults to false, and a
 * shallow miscData map set after construction. View.fromJson picks this parser when a data entry's
 * type equals WIDGET_DATA_TYPE.
 */
package com.amazon.ebook.bookwizard.servicewrapper.widget;

import com.amazon.ebook.bookwizard.servicewrapper.common.BookWizardHelper;
import com.amazon.ebook.bookwizard.servicewrapper.common.BookWizardKeys;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.LString;
import com.amazon.ebook.util.text.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * This class defines an ImageContainerWidgetData which is a list of images with detailed properties.
 */
public class ImageContainerWidgetData {

    private static final Log LOG = Log.uf("ImageContainerWidgetData");

    /**
     * Represents individual property of the item in image container widget.
     */
    public static class Item {
        /**
         * fromJson builds an item only after id, asin, imageUri and label pass its checks;
         * contributors may be null.
         */
        private final String id;
        private final String asin;
        private final String imageUri;
        private final String contributors;
        private final LString label;
        private final double rating;
        private final boolean isSelected;
        /**
         * The only non-final field; it stays null unless the JSON has a miscData object.
         */
        private Map/* <String, String> */ miscData;

        public Item(String id, String asin, String imageUri, String contributors,
                LString label, double rating, boolean isSelected) {
            this.id = id;
            this.asin = asin;
            this.imageUri = imageUri;
            this.contributors = contributors;
            this.label = label;
            this.rating = rating;
            this.isSelected = isSelected;
        }

        public final String getId() {
            return id;
        }

        public String getASIN() {
            return asin;
        }

        public final String getImageUri() {
            return imageUri;
        }

        public String getContributors() {
            return contributors;
        }

        public final LString getLabel() {
            return label;
        }

        public final double getRating() {
            return rating;
        }

        public final boolean isSelected() {
            return isSelected;
        }

        /**
         * @return Will never return null
         */
        public final Map getMiscData() {
            // Wraps the stored map read-only, so callers cannot alter an item's miscData; values
            // keep their JSON types because the copy is shallow.
            return miscData == null ? Collections.EMPTY_MAP : Collections.unmodifiableMap(miscData);
        }

        private void setMiscData(Map someMiscData) {
            miscData = someMiscData;
        }

        public static Item fromJson(JSONObject jsonObject) {
            String id = (String) jsonObject.get(BookWizardKeys.ID);
            String asin = (String) jsonObject.get(BookWizardKeys.ASIN);
            String imageUri = (String) jsonObject.get(BookWizardKeys.IMAGE_URI);
            JSONObject labelJson = (JSONObject) jsonObject.get(BookWizardKeys.LABEL);

            // The mandatory values are logged before they are checked, so the fields of a rejected
            // item also show up in the log.
            if (Log.beF()) {
                LOG.logInfo(MANDATORY_ITEM_FIELDS_INFO, new String[] { id, asin, imageUri,
                        JSONObject.toJSONString(labelJson)}, "Logging Mandatory Fields for Item");
            }

            // Mandatory parameters
            if (StringUtil.pU(id) || StringUtil.pU(asin) || StringUtil.pU(imageUri) || labelJson == null) {
                // A missing field is logged as an error with the whole item JSON, and returning
                // null makes the list builder skip this item.
                LOG.a(MANDATORY_FIELDS_MISSING_ERROR,
                        new String[] { jsonObject.toJSONString(), Item.class.getName() },
                        "Mandatory details are missing, unable to create Item for ImageContainerWidgetData.");
                return null;
            }

            // Non mandatory parameters
            String contributors = (String) jsonObject.get(BookWizardKeys.CONTRIBUTORS);

            // A missing or non-numeric rating stays 0.0; a JSON integer such as 4 arrives as a
            // Long and becomes 4.0.
            double rating = 0.0;
            Object ratingObj = jsonObject.get(BookWizardKeys.RATING);
            if (ratingObj != null && ratingObj instanceof Number) {
                rating = ((Number) ratingObj).doubleValue();
            }

            // Only a real JSON boolean sets the flag; anything else leaves it false.
            boolean isSelected = false;
            Object isSelectedObj = jsonObject.get(BookWizardKeys.IS_SELECTED);
            if (isSelectedObj != null && isSelectedObj instanceof Boolean) {
                isSelected = ((Boolean) isSelectedObj).booleanValue();
            }

            Item item = new Item(id, asin, imageUri, contributors, new LString(labelJson),
                    rating, isSelected);
            // miscData is attached after construction through the private setter.
            JSONObject miscDataJson = (JSONObject) jsonObject.get(BookWizardKeys.MISC_DATA);
            if ( miscDataJson != null ) {
                item.setMiscData(BookWizardHelper.toMap(miscDataJson));
            }

            return item;
        }
    }

    /**
     * Must equal the type string of a data entry for View.fromJson to send that entry here.
     */
    public static final String WIDGET_DATA_TYPE = "ImageContainerWidgetData";

    private final List items;

    public ImageContainerWidgetData(List items) {
        this.items = items;
    }

    public final List getItems() {
        return this.items;
    }

    public static ImageContainerWidgetData fromJson(JSONObject jsonObject) {
        JSONArray items = (JSONArray) jsonObject.get(BookWizardKeys.ITEMS);
        // An absent or empty items array gives null, and View.fromJson then leaves this data key
        // out of its map.
        if (items == null || items.size() == 0) {
            if (Log.beF()) {
                LOG.debug("Missing item list, unable to create ImageContainerWidgetData.");
            }

            return null;
        }

        List itemList = new ArrayList();
        // Invalid items are skipped instead of failing the whole list: three items where one lacks
        // an asin give a list of two.
        for (int i = 0; i < items.size(); i++) {
            Item item = Item.fromJson((JSONObject) items.get(i));
            if (item == null) {
                continue;
            }
            itemList.add(item);
        }

        // Can hold zero items if every element was invalid, and that case is not turned into null.
        return new ImageContainerWidgetData(itemList);
    }

    /**
     * Declared after the methods, but as static fields they are initialized when the class is
     * initialized, before any fromJson call uses them.
     */
    private static final LogMessage MANDATORY_ITEM_FIELDS_INFO = new LogMessage(
            "Mandatory Item Fields Info", new String[]{"id", "asin", "imageURI", "labelJson"});
    private static final LogMessage MANDATORY_FIELDS_MISSING_ERROR = new LogMessage(
            "MandatoryFieldsMissingError", new String[]{"json", "targetObject"});
}
