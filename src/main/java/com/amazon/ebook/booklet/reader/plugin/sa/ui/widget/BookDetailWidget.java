/*
 * Builds a single tappable row for one featured book: createWidget looks up the recommendation
 * JSON by the config's "dataKey", wraps it in FeaturedRecommendationData, resolves an optional
 * title, and returns null when the data is missing. The constructor asks the ImageManager to load
 * the cover at the shoveler size and registers this widget as the listener. createComponent then
 * builds the ListRowItem with the cached cover or a default image, and binds a tap that records
 * the action and opens the store page. onImageLoaded swaps in the real cover once both the image
 * and the row exist.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.ui.widget;

import com.amazon.ebook.booklet.reader.plugin.ea.metrics.readingstreams.ReadingStreamsDisplayedWidgetsHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.ListRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.EAImageUtils;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.StoreUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.WidgetBase;
import com.amazon.ebook.booklet.reader.plugin.sa.plugin.ImageManager;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.LayoutResolver;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.def.data.FeaturedRecommendationData;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

import org.json.simple.JSONObject;

/**
 * A widget with a single ListRowItem
 */
public class BookDetailWidget extends WidgetBase implements ImageManager.ImageLoadListener {
	private static final Log LOG = Log.getLogger("BookDetailWidget");

	/**
	 * Supplies the row's subtitle, the cover image URL and the ASIN opened on tap.
	 */
	private final FeaturedRecommendationData featuredData;
	/**
	 * Taken as-is from the widget config and joined with "_0" to build the store ref tag, so a
	 * value of "abc" becomes "abc_0".
	 */
	private final String refTagPartial;

	/**
	 * Stays null until createComponent runs, which is why onImageLoaded checks it before setting
	 * the icon.
	 */
	private ListRowItem listItem;
	private ImageManager imageManager;

	/**
	 * Create/load the data from the appropriate section and return a new widget
	 *
	 * @param resolver
	 *            the resolver used to create this widget
	 * @param substitutions
	 *            the substitution map used to render this widget
	 * @param appName
	 *            the app name of the current shelf
	 * @param parentDataKey
	 *            the data key of the parent layout
	 * @param widgetConfig
	 *            the widget's object
	 *
	 * @return the widget or null if prerequisites are not met
	 */
	public static BookDetailWidget createWidget(
		final LayoutResolver resolver,
		final JSONObject substitutions,
		final String appName,
		final String parentDataKey,
		final JSONObject widgetConfig) {
		final String dataKey = (String) widgetConfig.get("dataKey");

		// A key that is absent from the data map yields null here, which the next check turns into
		// a null widget.
		final JSONObject widgetData = (JSONObject) resolver.dataMap.get(dataKey);

		if (widgetData == null) {
			LOG.warning("Book Deatil Widget had featured recommendation data key but found no data; Widget is invalid.");
			return null;
		}

		final FeaturedRecommendationData featuredRecommendationData = new FeaturedRecommendationData(widgetData);

		// Stays empty when the substitutions carry no "strings" object, so the row is then built
		// with an empty title.
		String title = "";
		final JSONObject strings = (JSONObject) substitutions.get("strings");
		if (strings != null) {
			final JSONObject titleData = (JSONObject) strings.get("title");
			title = resolver.stringResolver.resolveString(titleData);
		}

		final String refTagPartial = (String) widgetConfig.get("refTagPartial");

		return new BookDetailWidget(resolver.context, appName, parentDataKey, title, featuredRecommendationData, refTagPartial);
	}

	public BookDetailWidget(
		final Context context,
		final String appName,
		final String parentDataKey,
		final String title,
		final FeaturedRecommendationData data,
		final String refTagPartial) {
		super(context, appName, parentDataKey, title);
		this.featuredData = data;
		this.refTagPartial = refTagPartial;

		// Loading begins here, in the constructor, so the cover can be requested before any
		// component exists.
		this.imageManager = new ImageManager();
		this.loadCoverImage();
	}

	private void loadCoverImage() {
		final String url = featuredData.getImageUrl();
		getContext().getResourceLoader();
		// The size is applied to the URL so that this load and the cache lookup in createComponent
		// use the same string.
		final String targetSizeUrl = EAImageUtils.applySize(
			url, ResourceLoader.getDimension("shoveler.images.size"));
		imageManager.load(targetSizeUrl, this);
	}

	@Override
	public void onImageLoaded(final String url, final ImageIcon image) {
		// A null image leaves the row's current icon unchanged and is only logged at debug level.
		if (image != null) {
			// If the callback arrives before createComponent, nothing is set here; createComponent
			// then reads the cache instead.
			if (listItem != null) {
				listItem.setIcon(image);
			}
		} else if (Log.isDebugEnabled()) {
			LOG.debug("Failed to get an image. \turl:" + url);
		}
	}

	@Override
	protected Component createComponent() {
		final ResourceLoader loader = getContext().getResourceLoader();

		listItem = new ListRowItem(loader, getTitle(), featuredData.getTitle(), getIndex());

		final String url = featuredData.getImageUrl();
		getContext().getResourceLoader();
		final String targetSizeUrl = EAImageUtils.applySize(
			url, ResourceLoader.getDimension("shoveler.images.size"));
		// Uses the same sized URL as loadCoverImage, so a cover that is already cached appears at
		// once.
		ImageIcon image = this.imageManager.getCachedImage(targetSizeUrl);

		// Without a cached cover the row shows the default shoveler image until onImageLoaded
		// replaces it.
		if (image == null) {
			image = this.imageManager.getDefaultImage(getContext().getResourceLoader()
				.getString("shoveler.seeall.images.default"));
		}
		listItem.setIcon(image);

		listItem.setTitleFont(ResourceLoader.getFont("font.dialog.bold.eight"));
		listItem.setSubtitleFont(ResourceLoader.getFont("font.dialog.plain.eight"));

		listItem.setTitleBold(true);
		listItem.setSubtitleBold(true);

		listItem.resetHeight();
		listItem.setTopHighlight(false);
		listItem.setBottomHighlight(true);

		// The suffix "_0" is the position of the only item in this widget.
		listItem.bindAction(new AbstractAction() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				ReadingStreams.recordAction("AnyActionsBookDetailWidget", "SeeInStore", getProperties());
				StoreUtil.openStoreDetail(getContext(), featuredData.getAsin(),
					getContext().getWidgetRefTagFactory().createRefTag(getRefTagPrefix(), refTagPartial + "_" + 0),
					"AnyActionsBookDetailWidget");
			}
		}, "tap", true, true);

		listItem.setWidgetName("book.detail.widget");
		AccessibleUtils.addAccessDataEntry(listItem, "accessible", false);

		return listItem;
	}

	@Override
	protected void onComponentCreated() {
		ReadingStreamsDisplayedWidgetsHelper.recordDisplayedWidget("DisplayedBookDetailWidget", this);
	}
}
