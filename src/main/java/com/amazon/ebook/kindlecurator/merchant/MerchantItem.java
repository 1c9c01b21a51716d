package com.amazon.ebook.kindlecurator.merchant;

import com.amazon.ebook.kindlecurator.util.DirUtils;
import com.amazon.ebook.kindlecurator.util.KindleCuratorUtils;
import com.amazon.ebook.util.net.XMLUtil;
import com.amazon.ebook.util.text.LString;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.IOUtils;
import com.amazon.kindle.content.catalog.Credit;
import com.amazon.kindle.util.JSONUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 *
 * <p>Most of the fields in this class are optional and may be null.</p>
 */
public class MerchantItem implements Serializable {

	/**
	 * Fields are serialized by default. Changing this value, or the types of the fields, makes
	 * earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;

	public static final String IMAGE_POSTFIX = ".jpg";

	/* item image download progress */
	public static final int STATUS_CANT_REQUEST = 0;
	public static final int STATUS_DOWNLOADING = 1;
	public static final int STATUS_SUCCEED = 2;
	public static final int STATUS_FAILED = 3;
	public static final String ID_TAG = "id";
	public static final String IMAGEURL_TAG = "imageUrl";
	public static final String IMAGEPATH_TAG = "imagePath";
	public static final String STOREURL_TAG = "storeUrl";
	public static final String AUTHOR_TAG = "author";
	public static final String TITLE_TAG = "title";
	public static final String KU_ELIGIBILITY_TAG = "isKUEligible";
	public static final String TYPE_TAG = "asinType";
	public static final String VALUE_TAG = "value";
	public static final String REVIEW_STARS_TAG = "reviewStars";
	public static final String REVIEW_COUNT_TAG = "reviewCount";
	public static final String CAMPAIGN_ID_TAG = "campaignId";
	public static final String XFSN_TAG = "xfsn";
	public static final String ASIN_TAG = "asin";
	public static final String IMAGE_LINK_TAG = "imageLink";
	public static final String AUTHORS_TAG = "authors";
	public static final String AUTHOR_NAME_TAG = "name";
	public static final String ROLES_TAG = "roles";
	public static final String AUTHOR_ROLE_TAG = "author";
	public static final String NARRATOR_ROLE_TAG = "narrator";
	public static final String ASPECT_RATIO_TAG = "aspectRatio";
	public static final String PRICE_IN_LOCALE_TAG = "priceInLocale";
	public static final String DESCRPITION_TAG = "description";
	public static final String IMAGE_ALT_TEXT = "imageAltText";


	public static final String ASIN_TYPE_AUDIBLE = "AUDIBLE";
	public static final String ASIN_TYPE_EBOOK = "EBOOK";

	/* progress is not in getClientData() */
	public static final String PROGRESS_TAG = "progress";

	/**
	 * The key here is "own", unlike MerchantCampaign.OWNED_CAMPAIGN_TAG ("owned").
	 */
	public static final String OWNED_TAG = "own";

	private String mId;
	private String mImagePath;
	private String mImageUrl;
	private String mStoreUrl;
	private String mValue;
	private String mType;
	private String mCampaignId;
	private String mXFSNDigest;
	private List<Credit> mAuthors;
	private String mTitle;
	private double mReviewStars;
	private long mReviewCount;
	private boolean mOwned;

	private boolean mIsKuEligible;

	private int mProgress;

	private String mPriceInLocale;
	private String mDescription;
	// Accessibility label which can be announced to screen readers.
	private String mImageAltText;


	public MerchantItem (String campaignId,
						 String id,
						 String imageLink,
						 String storeUrl,
						 String type,
						 String value,
						 String imagePath,
                         boolean isOwned,
                         String xfsnDigest) {
        mCampaignId = campaignId;
        mId = id;
        mImageUrl = imageLink;
        mStoreUrl = storeUrl;
        mImagePath = imagePath;
        mOwned = isOwned;
        mValue = value;
        mType = type;
        mXFSNDigest = xfsnDigest;

        // A cover that is already on disk counts as downloaded. Anything else starts as
        // STATUS_FAILED.
        if(IOUtils.fileExists(imagePath)) {
            mProgress = STATUS_SUCCEED;
        }
		else {
            mProgress = STATUS_FAILED;
        }
    }


    public MerchantItem (String campaignId,
    						String id,
    						String imageLink,
    						String storeUrl,
    						String title,
    						List<Credit> authors,
    						boolean isKuEligible,
    						String type,
    						String value,
    						String imagePath,
                            boolean isOwned,
                            String xfsnDigest){
    	// The delegated constructor leaves title and authors null and the KU flag false. They are
    	// set only here.
    	this (campaignId, id, imageLink, storeUrl, type, value, imagePath, isOwned, xfsnDigest);
        mTitle = title;
        mAuthors = authors;
        mIsKuEligible = isKuEligible;
    }

    /**
     * Does not check the disk. Progress is always STATUS_FAILED, the image path is null and owned
     * is false.
     */
    public MerchantItem(String campaignId, String id, String imageUrl, String storeUrl, String type, String value) {
        mCampaignId = campaignId;
        mId = id;
        mImageUrl = imageUrl;
        mStoreUrl = storeUrl;
        mValue = value;
        mType = type;
        mProgress = STATUS_FAILED;
    }

    public MerchantItem(String campaignId,
                        String id,
                        String imageLink,
                        String storeUrl,
                        String title,
                        List<Credit> authors,
                        boolean isKuEligible,
                        String type,
                        String asin,
                        String imagePath,
                        boolean isOwned,
                        String xfsnDigest,
                        String priceInLocale,
						String description,
						String imageAltText,
						double reviewStars,
						long reviewCount){
        // The asin argument is stored as the value, so getAsin and getValue both return it.
        this(campaignId, id, imageLink, storeUrl, title, authors, isKuEligible, type, asin, imagePath, isOwned, xfsnDigest);
        mPriceInLocale = priceInLocale;
        mDescription = description;
        // Accessibility label which can be announced to screen readers.
        mImageAltText = imageAltText;
		mReviewStars = reviewStars;
		mReviewCount = reviewCount;
    }

    /**
     * Gets the ID of the item.
     *
     * @return The ID as string
     */
    public String getId() {
        return mId;
    }

    /**
     * Gets the ASIN of the item.
     */
	public String getAsin() {
		return mValue;
	}

    /**
     * Gets the image external url.
     *
     * @return The image external url
     */
    public String getImageExternalUrl () {
        return mImageUrl;
    }

    /**
     * Gets the image link.
     *
     * @return The image link
     */
    public String getImageLink () {
        // Returns the store URL, not an image address.
        return mStoreUrl;
    }

    /**
     * Gets the image path.
     *
     * @return The image path
     */
    public String getImageUrl () {
        // Returns the local image path, not the external image URL.
        return mImagePath;
    }

    /**
     * Gets the type of the item asset.
     *
     * @return Type of the item
     */
    public String getType() {
        return mType;
    }

    /**
     * Gets the value of this item asset.
     *
     * @return value
     */
    public String getValue() {
        return mValue;
    }

    /**
     * Gets the ID of the campaign this item belongs to.
     */
    public String getCampaignId() {
        return mCampaignId;
    }

    /**
     * Returning the ownership.
     */
    public boolean isOwned() {
        return mOwned;
    }

    public void setOwned(boolean owned) {
        mOwned = owned;
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }

    /**
     * Convert the MerchantItem object into JSON format for storing.
     *
     * @return The JSON object with the keys from merchant item
     */
    public JSONObject toJSON(){
    	// The keys written here are not the ones fromJSON requires (asin, imageLink), so fromJSON
    	// returns null for this output. id, imageUrl and storeUrl are always written, even when
    	// null.
    	JSONObject json = new JSONObject();
    	json.put(ID_TAG, mId);
    	json.put(IMAGEURL_TAG, mImageUrl);
    	if(mTitle != null){
    		json.put(TITLE_TAG,mTitle);
    	}
    	if (mAuthors != null && mAuthors.size()>0){
    		String authorsStr = KindleCuratorUtils.joinCreditNames(mAuthors);
    		json.put(AUTHORS_TAG, authorsStr);
    	}

    	if (mIsKuEligible){
    		// Written as Long 1 only when true. An absent key means not eligible.
    		json.put(KU_ELIGIBILITY_TAG, new Long(1));
    	}
    	if (StringUtil.isNotEmpty(mType)){
            // Only "AUDI" maps to AUDIBLE; every other type maps to EBOOK. fromJSON maps back the
            // other way: AUDIBLE gives "AUDI", anything else gives "EBOK".
            String asinType = getAsinType(mType);
    		json.put(TYPE_TAG, asinType);
    	}
		// Zero and negative review values are left out, and fromJSON reads a missing value back as
		// 0.
		if(mReviewStars > 0) {
			json.put(REVIEW_STARS_TAG, mReviewStars);
		}
		if(mReviewCount > 0) {
			json.put(REVIEW_COUNT_TAG, mReviewCount);
		}

		if(StringUtil.isNotEmpty(mValue)) {
    		json.put(VALUE_TAG, mValue);
    	}

    	if (mOwned){
    		json.put(OWNED_TAG, new Boolean(mOwned));
    	}
    	if (StringUtil.isNotEmpty(mImagePath)){
    		json.put(IMAGEPATH_TAG, mImagePath);
    	}
    	json.put(STOREURL_TAG, mStoreUrl);
    	return json;
    }

    private String getAsinType(final String type) {
		return ("AUDI".equals(type)) ? ASIN_TYPE_AUDIBLE : ASIN_TYPE_EBOOK;
	}

	/**
     * Returns a JSON String representation corresponding to the MerchantItem object.
     * @return The JSON object in string format
     */
    public String toJSONString(){
    	JSONObject json = toJSON();
    	String jsonStr = json.toJSONString();
        return JSONUtils.replaceExcessiveEscape(jsonStr);
    }

    /**
     * Parse the merchant item object from serialized json
     *
     * @return The merchant item object
     */
    public static MerchantItem fromJSON(String campaignId, JSONObject json, String localPath, String xfsnDigest){
        // All three keys must be present, and line 568 also requires their values to be non-empty.
        // Otherwise the result is null. A value that is not a String throws ClassCastException.
        if (!(json.containsKey(ASIN_TAG) && json.containsKey(IMAGEURL_TAG) && json.containsKey(IMAGE_LINK_TAG))) {
            return null;
        }
        String id = (String)json.get(ASIN_TAG);
        String imageUrl = (String)json.get(IMAGEURL_TAG);
        String storeUrl = (String)json.get(IMAGE_LINK_TAG);
        // The title is XML-unescaped here, and toJSON writes it back without escaping.
        String title = XMLUtil.unescapeXml((String)json.get(TITLE_TAG));
        // The authors array is optional. A missing one gives an empty list.
        List<Credit> authors = getAuthorList((JSONArray)json.get(AUTHORS_TAG));

        String imagePath = (String)json.get(IMAGEPATH_TAG);
        // A stored path wins. Without one, the path is built from localPath, campaign, ASIN and
        // digest. If localPath is empty too, the path stays empty.
        if (StringUtil.isEmpty(imagePath) && StringUtil.isNotEmpty(localPath)) {
            imagePath = DirUtils.buildJpgFileName(localPath, campaignId, id, xfsnDigest);
        }

        String imageAltText = null;
        // imageAltText is an optional field.
        if (json.containsKey(IMAGE_ALT_TEXT)) {
            imageAltText = (String)json.get(IMAGE_ALT_TEXT);
        }

        // Defaults to false. A value that is not Boolean throws ClassCastException.
        Boolean owned = false;
		if(json.get(OWNED_TAG) != null) {
			owned = (Boolean) json.get(OWNED_TAG);
		}

		// Only the exact string AUDIBLE yields "AUDI".
		String type = "EBOK";
		if (json.containsKey(TYPE_TAG) && ASIN_TYPE_AUDIBLE.equals(json.get(TYPE_TAG))) {
			type = "AUDI";
		}

		String value = (String)json.get(ASIN_TAG);
		String priceInLocale = (String)json.get(PRICE_IN_LOCALE_TAG);
		String description = (String)json.get(DESCRPITION_TAG);

		// The parser may hand back Long, Double or String. All of them go through toString, so 4
		// becomes "4" and then 4.0.
		double reviewStars = getNumberOrDefault(json, REVIEW_STARS_TAG, 0.0d).doubleValue();
		long reviewCount = getNumberOrDefault(json, REVIEW_COUNT_TAG, 0L).longValue();

        if(StringUtil.isNotEmpty(id) && StringUtil.isNotEmpty(imageUrl) && StringUtil.isNotEmpty(storeUrl)) {
            // The KU flag is always false here, whatever the JSON holds.
            return new MerchantItem(campaignId, id, imageUrl, storeUrl, title, authors, false, type, value, imagePath, owned, xfsnDigest, priceInLocale, description, imageAltText, reviewStars, reviewCount);
        }

        return null;
    }

	/**
	 * try to retrieve the number value from json object, return the default value if the value does not exist,
	 * is not a legal number, or the default value type is not expected
	 *
	 * @param json the json object that holds the value
	 * @param key key of the value
	 * @param defaultValue the default value to use in case of exception
	 *
	 * @return T
	 */
	private static <T extends Number> T getNumberOrDefault(JSONObject json, String key, T defaultValue) {
		if (json.containsKey(key) && Objects.nonNull(json.get(key))) {
			String val = json.get(key).toString();
			try {
				// The type of the default picks the parser. A value like "4.5" read with a Long
				// default fails and falls back to the default. A Number type not listed here
				// always returns the default.
				if(defaultValue instanceof Integer) {
					return (T)Integer.valueOf(val);
				}
				else if(defaultValue instanceof Long) {
					return (T)Long.valueOf(val);
				}
				else if(defaultValue instanceof Double) {
					return (T)Double.valueOf(val);
				}
				else {
				 return defaultValue;
				}

			}
			catch(NumberFormatException ex) {
				// not a legal number: fall back to the default value
			}

		}

		return defaultValue;
	}

    @SuppressWarnings("rawtypes")
    private static List getAuthorList(JSONArray jsonAuthors) {
		List authors = new ArrayList();
		if (jsonAuthors != null && jsonAuthors.size() > 0){
			//super array, each dimension can be multiple author roles, such as [author, narrator]
			JSONObject authorJson = null;
			String name = null;
			Iterator i = jsonAuthors.iterator();
			while (i.hasNext()) {
				authorJson = (JSONObject)i.next();
				name = (String)authorJson.get(AUTHOR_NAME_TAG);
				name = XMLUtil.unescapeXml(name);
				JSONArray array = (JSONArray)authorJson.get(ROLES_TAG);
    				Iterator iRole = array.iterator();
    				while (iRole.hasNext()){
    					// Every role other than narrator becomes an AUTHOR credit. So ["author",
    					// "narrator"] gives two credits for the same name.
    					String role = (String)iRole.next();
    					//sub array
    					if(role.equals(MerchantItem.NARRATOR_ROLE_TAG)){
    						authors.add(new Credit(Credit.Kind.NARRATOR, new LString(name)));
    					}
    					else{
    						authors.add(new Credit(Credit.Kind.AUTHOR, new LString(name)));
    					}
    				}
    			}
			}
	    	return authors;
	    }

    /**
     * Gets the item cover download progress.
     *
     * @return the progress
     */
    public int getProgress() {
        return mProgress;
    }

	public double getReviewStars() {
		return mReviewStars;
	}

	public long getReviewCount() {
		return mReviewCount;
	}

    /**
     * Sets the item cover download progress.
     */
    public void setProgress(int progress) {
    	// Accepts 0 through 4 inclusive. The STATUS_ constants span 0 to 3.
    	if(progress < 0 || progress > 4){
    		throw new IllegalArgumentException("invalid progress, progress=" + progress);
    	}
        mProgress = progress;
    }

    /**
     * Returns the client data identifying the item by its image link.
     */
    public String getClientData() {
    	JSONObject clientData = new JSONObject();
    	// Stores the external image URL under the imageLink key.
    	clientData.put(IMAGE_LINK_TAG, mImageUrl);
    	return clientData.toJSONString();
    }

    public String getXFSNDigest() {
        return mXFSNDigest;
    }

    public String getTitle() {
        return mTitle;
    }

    public List<Credit> getAuthors() {
        return mAuthors;
    }

    public boolean isKuEligible() {
        return mIsKuEligible;
    }

    public String getDescription() {
    	return mDescription;
	}

    public String getPriceInLocale() {
    	return mPriceInLocale;
	}

	public String getImageAltText() {
		return mImageAltText;
	}

	public String getDisplayStyle() {
		// Only the exact types "AUDI" and "EBOK" get the covers style. Any other type, including
		// null, gets null.
		if ("AUDI".equals(mType) ||
			"EBOK".equals(mType)) {
			return MerchantCampaign.COVERS_TAG;
		}
		return null;
	}
}
