/*
 * Builds the reader's page-properties overlay, a MenuPanel of option menus for font size, zoom,
 * embedded fonts, font family, line spacing, contrast, words per line, justification, auto crop,
 * text-to-speech and reset. Whether each menu is shown and enabled comes from the matching
 * ReaderSettings sub-state. buildOverlay replaces the static instance, copies navigator values
 * into its fields, and then adds the menus from the instance factory methods in a fixed order.
 * Each menu's delegate writes the chosen value back into ReaderSettings, either on every selection
 * change or on activation. EmbeddedFontOverrideDelegate relays out the overlay through the static
 * overlay field, so it relies on buildOverlay having stored that field.
 */
package com.amazon.ebook.common.gui.overlay;

import com.amazon.ebook.common.state.ColumnState;
import com.amazon.ebook.common.state.FitOptions;
import com.amazon.ebook.common.state.MarginState;
import com.amazon.ebook.common.state.PageNavigator;
import com.amazon.ebook.common.state.ReaderSettings;
import com.amazon.ebook.common.state.RotationState;
import com.amazon.ebook.framework.BookletHost;
import com.amazon.ebook.framework.gui.MenuFactory;
import com.amazon.ebook.framework.gui.foundation.AccessibleMenu;
import com.amazon.ebook.framework.gui.foundation.AccessibleTitle;
import com.amazon.ebook.framework.gui.foundation.MenuComponent;
import com.amazon.ebook.framework.gui.foundation.ScreenManager;
import com.amazon.ebook.framework.gui.overlays.PagePropertiesOverlay;
import com.amazon.ebook.framework.gui.widgets.Border;
import com.amazon.ebook.framework.gui.widgets.InlineOptionMenu;
import com.amazon.ebook.framework.gui.widgets.MenuPanel;
import com.amazon.ebook.framework.gui.widgets.OptionMenu;
import com.amazon.ebook.framework.service.media.AccessibilityService;

import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Serves as the AccessibleMenu registered for the overlay, and holds the per-build text-to-speech
 * and setting values that the factory methods and the non-static delegates read.
 */
public class PageActionsOverlayBuilder implements AccessibleMenu {

	/**
	 * ttsMode values tested in buildOverlay; MODE_OFF and MODE_TTS also serve as the initially
	 * selected index in ttsMenu, where 0 picks the single "on" item and 1 picks the pause/resume
	 * item.
	 */
	private static final int MODE_OFF = 0;

	private static final int MODE_TTS = 1;

	private static final int MODE_PAUSED = 2;

	private static final int MODE_ALT = 1;

	private static final int MODE_ALT_PAUSED = 2;

	private static final int MODE_ALT_MAX = 3;

	/**
	 * Copied from navigator.getPageTotal(), or set to MODE_PAUSED when there is no navigator; only
	 * MODE_OFF or MODE_TTS lets buildOverlay add any text-to-speech menu.
	 */
	int ttsMode;

	/**
	 * From navigator.isAtEnd(); while true, font family, line spacing, words per line and reset
	 * are forced disabled, and default focus moves to the text-to-speech items.
	 */
	boolean ttsActive;

	/**
	 * From navigator.isAtStart(); a paused state shows the two-item speech menu but hides the
	 * speed and voice menus.
	 */
	boolean ttsPaused;

	/**
	 * voice holds the navigator page offset when speech is active and not paused, otherwise -1;
	 * the other three are copied from the rotation, column and margin states during buildOverlay.
	 */
	int voice, cropMode, justification, contrast;

	BookletHost host;

	/**
	 * Replaced on every buildOverlay call; delegates created by an earlier instance keep reading
	 * that earlier instance's fields.
	 */
	public static PageActionsOverlayBuilder instance = null;

	/**
	 * Fills the caller's panel, so any items it already holds stay ahead of the ones added here
	 * and count toward getItemCount.
	 */
	public static PagePropertiesOverlay createOverlay(ReaderSettings pageInfo, BookletHost host, MenuPanel builder)
	{
		
		return buildOverlay(pageInfo, host,builder);
	}

	/**
	 * Starts from an empty MenuPanel built on the host's UI manager.
	 */
	public static PagePropertiesOverlay createOverlayForHost(ReaderSettings pageInfo, BookletHost host)
	{
		MenuPanel anyItemProvider = new MenuPanel(host.getBookletContext().getUIManager());
		return buildOverlay(pageInfo, host, anyItemProvider);
	}
	
	/**
	 * The most recently built overlay; it keeps its old value when buildOverlay returns null.
	 */
	public static PagePropertiesOverlay overlay;
	
	/**
	 * Builds the text-to-speech items first but appends them after the layout menus, then the
	 * reset menu, and finally picks the focused item from how many items were added.
	 */
	private static PagePropertiesOverlay buildOverlay(ReaderSettings pageInfo, BookletHost host, MenuPanel builder)
	{
		// Registers with the accessibility service before any menu is built, so getMenuTitles can
		// supply the overlay's spoken title.
		instance = new PageActionsOverlayBuilder(host);

		AccessibilityService.getInstance().register(instance, true);

		PageNavigator navigator = null;

		// Stays -1 only if the panel ends up empty while speech is idle, which makes the method
		// return null.
		int defaultIndex = -1;

		// Panel position of the first text-to-speech item; used as the default focus while speech
		// is active or paused.
		int ttsIndex = 0;

		if( (navigator = pageInfo.getNavigator()) != null )
		{
			// Each value comes straight from a navigator getter; none is range-checked here.
			instance.ttsMode = navigator.getPageTotal();
			instance.ttsActive = navigator.isAtEnd();
			instance.ttsPaused = navigator.isAtStart();
		}
		else
		{
			// With no navigator, MODE_PAUSED skips every text-to-speech menu, and both flags false
			// keep the layout menus enabled.
			instance.ttsMode = MODE_PAUSED;
			instance.ttsActive = false;
			instance.ttsPaused = false;
		}

		// navigator is non-null here, because ttsActive stays false when there is no navigator.
		if( instance.ttsActive && !instance.ttsPaused )
		{
			instance.voice = navigator.getPageOffset();

		}
		else
		{
			instance.voice = -1;
		}

		// Collected apart from the panel so they can be appended after the layout menus while
		// ttsIndex still records where they begin.
		List<MenuComponent> ttsItems = new LinkedList<MenuComponent>();	
		
		// ttsMenu is added in both the idle and the active states, but speed and voice only while
		// speech is playing.
		if( instance.ttsMode == MODE_TTS || instance.ttsMode == MODE_OFF )
		{
			ttsItems.add(instance.ttsMenu(pageInfo));
			if( instance.ttsActive && !instance.ttsPaused )
			{
				ttsItems.add(instance.ttsSpeedMenu(pageInfo));
				ttsItems.add(instance.ttsVoiceMenu(pageInfo));
			}
		}

		// Created even when it is not added, because the active-speech branch near the end
		// disables it unconditionally.
		MenuComponent fontSizeMenu = MenuFactory.createFontSizeMenu(instance.fontSizeIndex(pageInfo), new FontDelegate(pageInfo,instance.fontSizeIndex(pageInfo)));
		ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.common.gui.overlay.resources.PageActionsOverlayResources");
		// The resource must be an Integer, or this cast throws ClassCastException.
		Integer justifyObj = (Integer) resources.getObject("font.size.menu.justification");		
		fontSizeMenu.setJustification(justifyObj);

		// Menu state 2 hides an item, 1 shows it disabled and 0 shows it enabled.
		if( pageInfo.getZoom() != null && pageInfo.getZoom().getMenuState() != 2 )
		{
			int enabled = pageInfo.getZoom().getMenuState();
			if (enabled == 1)
			{
				fontSizeMenu.setEnabled(false);
				builder.addItem(fontSizeMenu);
			}
			else if (enabled == 0)
			{
				builder.addItem(fontSizeMenu);
			}
		}
		
		MenuComponent menuItem;

		// The fit ratio follows the same 2 hide, 1 disabled, 0 enabled convention as the zoom menu
		// state.
		if( pageInfo.getFit() != null )
		{
			menuItem = instance.zoomMenu(pageInfo);
			if( pageInfo.getFit().getFitRatio() != 2 )
			{
				int enabled = pageInfo.getFit().getFitRatio();
				if (enabled == 1)
				{
					menuItem.setEnabled(false);
					builder.addItem(menuItem);
				}
				else if (enabled == 0)
				{
					builder.addItem(menuItem);
				}
			}
		}

		// The family menu is always built, because the embedded-font delegate needs it to toggle
		// its enabled state; the embedded menu is added first so it sits above the family menu.
		MenuComponent fontFamilyMenu = instance.fontFamilyMenu(pageInfo);
		MenuComponent fontEmbedMenu = instance.embeddedFontMenu(pageInfo, fontFamilyMenu);

		if( fontEmbedMenu != null )
		{
			builder.addItem(fontEmbedMenu);
		}

		if( pageInfo.getLayout() != null && pageInfo.getLayout().getMenuState() != 2 ) 
		{
			// The family is disabled when its state is 1, during speech, or while embedded fonts
			// are present and on, which matches the rule EmbeddedFontOverrideDelegate applies
			// live.
			if (pageInfo.getLayout().getMenuState() == 1 || instance.ttsActive ||
					(pageInfo.getLayout().hasEmbeddedFonts() && pageInfo.getLayout().isEmbeddedFontEnabled()))
			{
				fontFamilyMenu.setEnabled(false);
				builder.addItem(fontFamilyMenu);
			}
			else if (pageInfo.getLayout().getMenuState() == 0)
			{
				builder.addItem(fontFamilyMenu);
			}
		}

		// fontFamilyMenu is never null, so only the presence of the embedded menu decides the
		// border.
		if (fontEmbedMenu != null && fontFamilyMenu != null)
		{
			fontFamilyMenu.setBorder(new Border(1));
		}

		// Built even when the paging state is missing, in which case it is simply not added.
		menuItem = instance.lineSpacingMenu(pageInfo);
		
		if( pageInfo.getPaging() != null && pageInfo.getPaging().getMenuState() != 2 )
		{
			if (pageInfo.getPaging().getMenuState() == 1 || instance.ttsActive)
			{
				menuItem.setEnabled(false);
				builder.addItem(menuItem);
			}
			else if (pageInfo.getPaging().getMenuState() == 0)
			{
				builder.addItem(menuItem);
			}
			
		}

		// Orientation 2 hides the contrast menu and 1 disables it; unlike the layout menus, it
		// stays enabled during speech.
		RotationState rotationState = null;
		if( (rotationState = pageInfo.getRotation()) != null )
		{
			instance.contrast = rotationState.getLockedOrientation();
			menuItem = instance.contrastMenu(pageInfo);
			if (rotationState.getOrientation() != 2)
			{
				if (rotationState.getOrientation() == 1)
				{
					menuItem.setEnabled(false);
				}
				builder.addItem(menuItem);
			}
		}

		// Visibility follows the scroll state, and the menu is disabled during speech like line
		// spacing.
		menuItem = instance.wordsPerLineMenu(pageInfo);
		if( pageInfo.getScroll() != null && pageInfo.getScroll().getMenuState() != 2 )
		{
			if (pageInfo.getScroll().getMenuState() == 1 || instance.ttsActive)
			{
				menuItem.setEnabled(false);
				builder.addItem(menuItem);
			}
			else if (pageInfo.getScroll().getMenuState() == 0)
			{
				builder.addItem(menuItem);
			}
		}

		// The column width becomes the selected justification; justificationMenu returns null only
		// with no columns, so it is non-null inside this branch.
		ColumnState colState = null;
		if( (colState = pageInfo.getColumns()) != null )
		{
			instance.justification = colState.getColumnWidth();
			if( (menuItem = instance.justificationMenu(pageInfo)) != null )
			{
				if (colState.getColumnCount() != 2)
				{
					if (colState.getColumnCount() == 1)
					{
						menuItem.setEnabled(false);
					}
					builder.addItem(menuItem);
				}
			}
		}

		// For the margin state, the top value decides visibility (2 hide, 1 disabled) and the
		// bottom value is the selected crop mode.
		MarginState marginState = null;
		if( (marginState = pageInfo.getMargin()) != null )
		{
			instance.cropMode = marginState.getMarginBottom();
			if( (menuItem = instance.autoCropMenu(pageInfo)) != null )
			{
				if (marginState.getMarginTop() != 2)
				{
					if (marginState.getMarginTop() == 1)
					{
						menuItem.setEnabled(false);
					}
					builder.addItem(menuItem);
				}
			}
		}

		// ttsIndex is read before appending; for example, four layout items already added gives
		// ttsIndex 4.
		if ( ttsItems != null && ttsItems.size() > 0 ) 
		{
			ttsIndex = builder.getItemCount();
			for( int i = 0; i < ttsItems.size(); i++)
				builder.addItem(ttsItems.get(i));
		}

		// The assignment also runs when the factory returns null, so after this menuItem is either
		// the reset menu or null, never an earlier menu.
		if( (menuItem = MenuFactory.createResetMenu(host)) != null )
		{
			if (pageInfo.getDefaultValue() != 2)
			{
				if (pageInfo.getDefaultValue() == 1 || instance.ttsActive )
				{
					menuItem.setEnabled(false);
					builder.addItem(menuItem);
				}
				else if (pageInfo.getDefaultValue() == 0)
				{
					builder.addItem(menuItem);
				}
			}
		}

		// With speech idle, focus goes to index 0 when font size or zoom is enabled, otherwise to
		// the last item; for example, 5 items gives index 4.
		if (!instance.ttsActive && !instance.ttsPaused) 
		{

			// When font size is visible it occupies index 0, because it is the first item this
			// method adds.
			if (pageInfo.getZoom() != null && pageInfo.getZoom().getMenuState() == 0) 
				defaultIndex = 0;
			else if (pageInfo.getFit() != null && pageInfo.getFit().getFitRatio() == 0) 
				defaultIndex = 0;
			else 
				defaultIndex = builder.getItemCount() - 1;
		}
		else
		{
			// During active or paused speech, font size is disabled even if it was added enabled,
			// and focus moves to the first speech item.
			fontSizeMenu.setEnabled(false);
			defaultIndex = ttsIndex;
		}

		// Example: no menus were added and speech is idle, so getItemCount() - 1 = -1 and no
		// overlay is built or stored.
		if (defaultIndex == -1)
			return null;

		// With a single item, separators are hidden; otherwise the reset menu's border is cleared,
		// even if the reset menu was not added.
		if (builder != null && builder.getItemCount() == 1)
		{
			builder.setSeparatorsVisible(false);
		}
		else if (builder != null && menuItem != null)
		{
			menuItem.setBorder(null);
		}

		// Stored statically so EmbeddedFontOverrideDelegate can relay out and refresh this
		// overlay.
		overlay = new PagePropertiesOverlay(builder, defaultIndex);

		return overlay;
	}	

	/**
	 * Private because only buildOverlay creates instances, and it publishes each one through the
	 * static instance field.
	 */
	private PageActionsOverlayBuilder(BookletHost host)
	{
		this.host = host;
	}

	/**
	 * Maps navigator.getCurrentPage() to a three-item speed index: 1 gives 0, 2 gives 1, 3 or more
	 * gives 2, and 0 or less gives 0. TTSSpeedDelegate inverts this with goToPage(speed + 1).
	 */
	private int ttsSpeedIndex(ReaderSettings pageInfo)
	{
		PageNavigator navigator = null;
		if( (navigator = pageInfo.getNavigator()) == null )
		{
			return 0;
		}

		int index = navigator.getCurrentPage();

		if( index == 1 )
			return 0;
		else if( index == 2 )
			return 1;
		else if( index == 3 )
			return 2;
		else if( index > 3 )
			return 2;
		else
			return 0;
	}

	/**
	 * Like the other index helpers below, this returns 0 or false when its sub-state is missing,
	 * so the menu factories never need their own null check.
	 */
	private int fontSizeIndex(ReaderSettings pageInfo)
	{
		if( pageInfo.getZoom() == null )
		{
			return 0;
		}

		return pageInfo.getZoom().getFontSizeIndex();
	}

	/**
	 * Selected position in zoomMenu's five items, where 0 is the fit entry and 4 is actual size.
	 */
	private int zoomIndex(ReaderSettings pageInfo)
	{
		FitOptions state = null;
		if( (state = pageInfo.getFit()) == null )
		{
			return 0;
		}

		return state.getFitScale();
	}

	/**
	 * Chooses between the layout-defined alternative family list and the fixed three-item list in
	 * fontFamilyMenu.
	 */
	private boolean useAltFontFamilies(ReaderSettings pageInfo)
	{
		if( pageInfo.getLayout() == null )
		{
			return false;			
		}

		return pageInfo.getLayout().isAltFontFamilyEnabled();
	}

	/**
	 * Sets the length of the alternative family list; 0 yields an empty menu.
	 */
	private int altFontFamilyCount(ReaderSettings pageInfo)
	{
		if( pageInfo.getLayout() == null )
		{
			return 0;			
		}

		return pageInfo.getLayout().getAltFontFamilyCount();
	}

	private int fontFamilyIndex(ReaderSettings pageInfo)
	{
		if( pageInfo.getLayout() == null )
		{
			return 0;			
		}

		return pageInfo.getLayout().getFontFamilyIndex();
	}

	/**
	 * Chooses the five-item alternative line spacing list over the three-item one.
	 */
	private boolean useAltLineSpacing(ReaderSettings pageInfo)
	{
		if( pageInfo.getPaging() == null )
		{
			return false;			
		}

		return pageInfo.getPaging().isAltLineSpacingEnabled();
	}

	private int lineSpacingIndex(ReaderSettings pageInfo)
	{
		if( pageInfo.getPaging() == null )
		{
			return 0;			
		}

		return pageInfo.getPaging().getLineSpacingIndex();
	}

	/**
	 * Reads the same locked-orientation value that buildOverlay copies into contrast.
	 */
	private int contrastIndex(ReaderSettings pageInfo)
	{
		RotationState state = null;
		if( (state = pageInfo.getRotation()) == null )
		{
			return 0;			
		}

		return state.getLockedOrientation();		
	}

	/**
	 * Returns 0, the first option, when there is no scroll state.
	 */
	private int wordsPerLineIndex(ReaderSettings pageInfo)
	{
		if (pageInfo.getScroll() == null)
		{
			return 0;
		}

		return pageInfo.getScroll().getWordsPerLineIndex();
	}

	/**
	 * Builds an unlabelled five-item inline menu: a fit entry first, whose text depends on the fit
	 * mode, then three zoom options, then actual size. The axes-taking constructor is used only
	 * when fit axes are set.
	 */
	public MenuComponent zoomMenu(ReaderSettings pageInfo)
	{
		ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.common.gui.overlay.resources.PageActionsOverlayResources");
		String actualSize = resources.getString("zoom.level.option.actual.size");
		String fitScreen = null;
		FitOptions fitOptions = pageInfo.getFit();
		if( fitOptions != null && fitOptions.getFitMode() == FitOptions.FitMode.TO_SCREEN )
			fitScreen = resources.getString("zoom.level.option.fit.screen");
		else
			fitScreen = resources.getString("zoom.level.option.fit.width");
		String option2 = resources.getString("zoom.level.option.2");
		String option3 = resources.getString("zoom.level.option.3");
		String option4 = resources.getString("zoom.level.option.4");

		String[] menuItems = {fitScreen, option2, option3, option4, actualSize};
		
		// This cast throws ClassCastException if the resource is not an Integer.
		Integer justifyObj = (Integer) resources.getObject("zoom.level.menu.justification");

		OptionMenu menuToReturn = null;
		if( fitOptions != null && fitOptions.getFitAxes() != null )
		{
			menuToReturn = new InlineOptionMenu(null, menuItems, fitOptions.getFitAxes(), zoomIndex(pageInfo), justifyObj, new ZoomDelegate(pageInfo));
		}
		else
		{
			menuToReturn = new InlineOptionMenu(null, menuItems, zoomIndex(pageInfo), justifyObj, new ZoomDelegate(pageInfo));
		}
		return menuToReturn;
	}

	/**
	 * Alternative labels use 1-based keys; for example, a count of 3 reads
	 * font.family.alt.option.1 through .3. The delegate applies the family on every selection
	 * change.
	 */
	public MenuComponent fontFamilyMenu(ReaderSettings pageInfo)
	{
		ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.common.gui.overlay.resources.PageActionsOverlayResources");
		String fontFamilyLabel = resources.getString("font.family");

		OptionMenu menuToReturn = null;
		if( useAltFontFamilies(pageInfo) )
		{
			int fontFamilyCount = altFontFamilyCount(pageInfo);
			String[] items = new String[fontFamilyCount];
			for (int i = 0; i < fontFamilyCount; i++)
			{
				items[i] = resources.getString("font.family.alt.option." + (i+1));
			}

			menuToReturn = new OptionMenu(fontFamilyLabel, items, fontFamilyIndex(pageInfo), new FontFamilyDelegate(pageInfo));
		}
		else
		{
			String option1 = resources.getString("font.family.option.1");
			String option2 = resources.getString("font.family.option.2");
			String option3 = resources.getString("font.family.option.3");

			String[] menuItems = {option1, option2, option3};
			menuToReturn = new OptionMenu(fontFamilyLabel, menuItems, fontFamilyIndex(pageInfo), new FontFamilyDelegate(pageInfo));
		}

		return menuToReturn;
	}

	/**
	 * Returns null unless the layout reports embedded fonts; "turn on" is index 0 and is selected
	 * when they are enabled, so the delegate treats 0 as on.
	 */
	public MenuComponent embeddedFontMenu(ReaderSettings pageInfo, MenuComponent fontFamilyMenu)
	{
		if( pageInfo.getLayout() != null && 
				pageInfo.getLayout().hasEmbeddedFonts() )
		{
			ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.common.gui.overlay.resources.PageActionsOverlayResources");
			String fontEmbedLabel = resources.getString("embed.font.menu.title");
			boolean selectedIndex = pageInfo.getLayout().isEmbeddedFontEnabled();

			String turnOn = resources.getString("embed.font.menu.turnOn");
			String turnOff = resources.getString("embed.font.menu.turnOff");

			String[] menuItems = {turnOn, turnOff};
			return new OptionMenu(fontEmbedLabel, menuItems, selectedIndex ? 0 : 1,
					new EmbeddedFontOverrideDelegate(pageInfo, fontFamilyMenu));
		}
		return null;
	}

	/**
	 * Both lists share one delegate, so the index written back depends on which list was shown.
	 */
	public MenuComponent lineSpacingMenu(ReaderSettings pageInfo)
	{
		ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.common.gui.overlay.resources.PageActionsOverlayResources");
		String lineSpacingLabel = resources.getString("line.spacing");

		OptionMenu menuToReturn = null;
		if( useAltLineSpacing(pageInfo) )
		{
			String option1 = resources.getString("line.spacing.alt.option.1");
			String option2 = resources.getString("line.spacing.alt.option.2");
			String option3 = resources.getString("line.spacing.alt.option.3");
			String option4 = resources.getString("line.spacing.alt.option.4");
			String option5 = resources.getString("line.spacing.alt.option.5");

			String[] menuItems = {option1, option2, option3, option4, option5};
			menuToReturn = new OptionMenu(lineSpacingLabel, menuItems, lineSpacingIndex(pageInfo), new LineSpacingDelegate(pageInfo));
		}
		else
		{
			String option1 = resources.getString("line.spacing.option.1");
			String option2 = resources.getString("line.spacing.option.2");
			String option3 = resources.getString("line.spacing.option.3");

			String[] menuItems = {option1, option2, option3};
			menuToReturn = new OptionMenu(lineSpacingLabel, menuItems, lineSpacingIndex(pageInfo), new LineSpacingDelegate(pageInfo));
		}

		return menuToReturn;
	}

	/**
	 * Five inline options, initially selected from the locked orientation; ContrastDelegate's
	 * apply mode decides whether the value is written on change or on activation.
	 */
	public MenuComponent contrastMenu(ReaderSettings pageInfo)
	{

		ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.common.gui.overlay.resources.PageActionsOverlayResources");
		String contrastLabel = resources.getString("contrast.label");

		String option1 = resources.getString("contrast.option.1");
		String option2 = resources.getString("contrast.option.2");
		String option3 = resources.getString("contrast.option.3");
		String option4 = resources.getString("contrast.option.4");
		String option5 = resources.getString("contrast.option.5");

		String[] menuItems = {option1, option2, option3, option4, option5};
		
		Integer justifyObj = (Integer) resources.getObject("contrast.menu.justification");

		return new InlineOptionMenu(contrastLabel, menuItems, contrastIndex(pageInfo), justifyObj, new ContrastDelegate(pageInfo));
	}

	/**
	 * Three inline options; the delegate writes each selection change straight to the scroll
	 * state.
	 */
	public MenuComponent wordsPerLineMenu(ReaderSettings pageInfo)
	{
		ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.common.gui.overlay.resources.PageActionsOverlayResources");

		String wordPerLineLabel = resources.getString("word.per.line");
		String oneWord = resources.getString("word.per.line.option.1");
		String twoWord = resources.getString("word.per.line.option.2");
		String threeWord = resources.getString("word.per.line.option.3");

		String[] menuItems = {oneWord, twoWord, threeWord};
		OptionMenu menuToReturn = new InlineOptionMenu(wordPerLineLabel, menuItems, wordsPerLineIndex(pageInfo), new WordsPerLineDelegate(pageInfo));
		return menuToReturn;
	}

	/**
	 * Returns null without a margin state. The options are ordered off, best effort, on, so the
	 * margin bottom value is used directly as the index.
	 */
	public MenuComponent autoCropMenu(ReaderSettings pageInfo)
	{
		MarginState marginState = null;
		if( (marginState = pageInfo.getMargin()) == null )
		{
			return null;
		}

		ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.common.gui.overlay.resources.PageActionsOverlayResources");

		String autoCropOnOff = resources.getString("auto.crop.onoff");
		String autoCropOff = resources.getString("auto.crop.onoff.off");
		String autoCropOnBest = resources.getString("auto.crop.onoff.best.effort");
		String autoCropOn = resources.getString("auto.crop.onoff.on");

		String[] menuItems = {autoCropOff, autoCropOnBest, autoCropOn};
		AutoCropDelegate cropDelegate = new AutoCropDelegate(pageInfo);
		// Seeding the delegate means activating with no change still applies the current mode
		// instead of 0.
		cropDelegate.selectionChanged(marginState.getMarginBottom());
		OptionMenu autoCropMenu = new InlineOptionMenu(autoCropOnOff, menuItems, marginState.getMarginBottom(),  cropDelegate);

		// pageInfo.getMargin() was already checked above, so only a top value of 1 disables the
		// menu here.
		if (pageInfo.getMargin() == null || pageInfo.getMargin().getMarginTop() == 1)
		{
			autoCropMenu.setEnabled(false);
		}

		return autoCropMenu;
	}

	/**
	 * Returns null without a column state; the column width is the selected index into left (0) or
	 * full (1).
	 */
	public MenuComponent justificationMenu(ReaderSettings pageInfo)
	{
		ColumnState colState = null;
		if( (colState = pageInfo.getColumns()) == null )
		{
			return null;
		}

		ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.common.gui.overlay.resources.PageActionsOverlayResources");

		String justification = resources.getString("justification");
		String left = resources.getString("justification.left");
		String full = resources.getString("justification.full");

		String[] menuItems = {left, full};
		OptionMenu justificationMenu = new InlineOptionMenu(justification, menuItems, colState.getColumnWidth(), new JustificationDelegate(pageInfo));

		if (pageInfo.getColumns() == null || pageInfo.getColumns().getColumnCount() == 1)	
		{
			justificationMenu.setEnabled(false);
		}

		return justificationMenu;
	}

	/**
	 * Two items, off then pause or play, while speech is active or paused, with pause/resume
	 * preselected; otherwise a single "on" item.
	 */
	public MenuComponent ttsMenu(ReaderSettings pageInfo)
	{
		ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.common.gui.overlay.resources.PageActionsOverlayResources");
		String menuLabel = resources.getString("tts.onoff");

		OptionMenu menuToReturn = null;
		if( ttsActive || ttsPaused )
		{
			String turnOff = resources.getString("tts.onoff.off");
			String pauseResume = null;
			if( ttsPaused )
				pauseResume = resources.getString("tts.onoff.play");
			else
				pauseResume = resources.getString("tts.onoff.pause");

			String[] menuItems = {turnOff, pauseResume};
			menuToReturn = new OptionMenu(menuLabel, menuItems, MODE_TTS,
					new TTSDelegate(pageInfo));
		}
		else
		{
			String turnOn = resources.getString("tts.onoff.on");

			String[] menuItems = {turnOn};
			menuToReturn = new OptionMenu(menuLabel, menuItems, MODE_OFF,
					new TTSDelegate(pageInfo));
		}

		// Given buildOverlay's mode check, this menu is enabled only when getPageTotal() returns
		// 0.
		if( pageInfo.getNavigator() == null || pageInfo.getNavigator().getPageTotal() == 1 )
			menuToReturn.setEnabled(false);

		return menuToReturn;
	}

	/**
	 * The selection is -1 unless speech is playing, and the delegate is seeded so activating
	 * without a change re-applies the current rate.
	 */
	public MenuComponent ttsSpeedMenu(ReaderSettings pageInfo)
	{
		ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.common.gui.overlay.resources.PageActionsOverlayResources");
		String menuLabel = resources.getString("tts.speech.rate");
		String option1 = resources.getString("tts.speech.rate.low");
		String option2 = resources.getString("tts.speech.rate.default");
		String option3 = resources.getString("tts.speech.rate.high");

		OptionMenu menuToReturn = null;
		String[] menuItems = {option1, option2, option3};
		TTSSpeedDelegate delegate = new TTSSpeedDelegate(pageInfo);
		int selected = -1;
		if( pageInfo.getNavigator() != null && ttsActive && !ttsPaused )
			selected = ttsSpeedIndex(pageInfo);
		delegate.selectionChanged(selected);
		menuToReturn = new OptionMenu(menuLabel, menuItems, selected, delegate);
		if( pageInfo.getNavigator() == null || !ttsActive || ttsPaused )
			menuToReturn.setEnabled(false);

		return menuToReturn;
	}

	/**
	 * Preselects the voice captured in buildOverlay, and seeds the delegate with it so an
	 * untouched menu compares equal and applies nothing.
	 */
	public MenuComponent ttsVoiceMenu(ReaderSettings pageInfo)
	{
		ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.common.gui.overlay.resources.PageActionsOverlayResources");
		String menuLabel = resources.getString("tts.speech.voice");
		String female = resources.getString("tts.speech.voice.female");
		String male = resources.getString("tts.speech.voice.male");

		OptionMenu menuToReturn = null;
		String[] menuItems = {female, male};
		TTSVoiceDelegate delegate = new TTSVoiceDelegate(pageInfo);
		delegate.selectionChanged(voice);
		menuToReturn = new OptionMenu(menuLabel, menuItems, voice, delegate);
		if( pageInfo.getNavigator() == null || !ttsActive || ttsPaused )
			menuToReturn.setEnabled(false);

		return menuToReturn;
	}



	/**
	 * Returns one spoken title read from the accessibility.title resource key.
	 */
	@Override
	public AccessibleTitle[] getMenuTitles() {
		ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.common.gui.overlay.resources.PageActionsOverlayResources");
		return new AccessibleTitle[] { 
				AccessibilityService.createTitle(resources, "accessibility.title")
		};
	}

	/**
	 * Tracks the chosen voice and applies it when an item is activated,
	 * unless it equals the voice that was active when the menu was built.
	 */
	class TTSVoiceDelegate	implements com.amazon.ebook.framework.gui.widgets.MenuDelegate
	{
		private ReaderSettings pageInfo;

		/**
		 * Latest selection, compared on activation with the outer instance's voice from build
		 * time.
		 */
		private int voice;

		public TTSVoiceDelegate(ReaderSettings pageInfo)
		{
			this.pageInfo = pageInfo;
		}

		public void selectionChanged(int i)
		{
			this.voice = i;
		}

		/**
		 * The overlay is dismissed before any change is applied, so it also closes when the voice
		 * is unchanged.
		 */
		public void itemActivated(com.amazon.ebook.framework.gui.foundation.Widget component, int i)
		{
			pageInfo.dismissOverlay();
			if( voice == PageActionsOverlayBuilder.this.voice )
				return;
			pageInfo.getNavigator().lastPage();
		}

		public boolean appliesOnChange() {
			return false;
		}
	}

	/**
	 * Tracks the chosen speech rate index and applies it when an item is
	 * activated.
	 */
	static class TTSSpeedDelegate	implements com.amazon.ebook.framework.gui.widgets.MenuDelegate {

		private ReaderSettings pageInfo;

		private int speed;

		public TTSSpeedDelegate(ReaderSettings pageInfo)
		{
			this.pageInfo = pageInfo;
		}

		public void selectionChanged(int i)
		{
			speed = i;
		}

		/**
		 * Example: speed 1 calls goToPage(2), which ttsSpeedIndex maps back to 1; a seeded -1 only
		 * dismisses the overlay.
		 */
		public void itemActivated(com.amazon.ebook.framework.gui.foundation.Widget component, int i)
		{
			pageInfo.dismissOverlay();
			if( speed == 0 )
			{
				pageInfo.getNavigator().goToPage(1);
			}
			else if( speed == 1 )
			{
				pageInfo.getNavigator().goToPage(2);
			}
			else if( speed == 2 )
			{
				pageInfo.getNavigator().goToPage(3);
			}
		}

		public boolean appliesOnChange() 
		{
			return false;
		}
	}

	/**
	 * Handles the text-to-speech on/off menu when an item is activated.
	 */
	class TTSDelegate implements com.amazon.ebook.framework.gui.widgets.MenuDelegate
	{
		private ReaderSettings pageInfo;

		public TTSDelegate(ReaderSettings pageInfo)
		{
			this.pageInfo = pageInfo;

		}

		public void selectionChanged(int i)
		{
		}

		/**
		 * Reads the menu's own selected index rather than i. Index 0 is "off" in the two-item
		 * menu, which calls nextPage, but "on" in the single-item menu, which calls previousPage;
		 * index 1 is pause/resume, which calls firstPage.
		 */
		public void itemActivated(com.amazon.ebook.framework.gui.foundation.Widget component, int i)
		{
			if( ((OptionMenu) component).getSelectedIndex() == 0 )
			{

				if( ttsActive || ttsPaused )
				{
					pageInfo.getNavigator().nextPage();
				}
				else
				{
					pageInfo.getNavigator().previousPage();
				}
			}
			else
			{
				pageInfo.getNavigator().firstPage();
			}
			// Dismissed after navigating, unlike the voice and speed delegates, which dismiss
			// first.
			pageInfo.dismissOverlay();
		}

		public boolean appliesOnChange()
		{
			return false;
		}

	}

	/**
	 * Toggles embedded fonts live and keeps the font family menu's enabled state opposite to them.
	 */
	class EmbeddedFontOverrideDelegate implements com.amazon.ebook.framework.gui.widgets.MenuDelegate {

		private ReaderSettings pageInfo;
		private MenuComponent fontMenu;

		public EmbeddedFontOverrideDelegate(ReaderSettings pageInfo,
				MenuComponent fontMenu)
		{
			this.pageInfo   = pageInfo;
			this.fontMenu   = fontMenu;
		}

		public void selectionChanged(int which)
		{
			// A full refresh is requested first, then the overlay is relaid out and only the
			// family menu's bounds are redrawn, without flashing.
			ScreenManager.getInstance().requestFullRefresh();
			
			// The font family menu is only usable while embedded fonts are turned off.
			fontMenu.setEnabled(which != 0);
			overlay.layoutItems();
			overlay.refreshArea(fontMenu.getBounds());
			overlay.setFlashEnabled(false);

			// Example: selecting 0 (turn on) disables the family menu and sets embedded fonts
			// enabled to true.
			pageInfo.getLayout().setEmbeddedFontEnabled(which == 0);
		}

		public void itemActivated(com.amazon.ebook.framework.gui.foundation.Widget component,
				int i)
		{
			pageInfo.dismissOverlay();
		}

		public boolean appliesOnChange()
		{
			return true;
		}

	}

	/**
	 * Writes each selection to the column state at once, because appliesOnChange is true;
	 * activation only dismisses.
	 */
	static class JustificationDelegate	implements com.amazon.ebook.framework.gui.widgets.MenuDelegate {

		private ReaderSettings pageInfo;

		public JustificationDelegate(ReaderSettings pageInfo)
		{
			this.pageInfo = pageInfo;
		}

		public void selectionChanged(int justification)
		{
			pageInfo.getColumns().setJustification(justification);
		}

		public void itemActivated(com.amazon.ebook.framework.gui.foundation.Widget component, int i)
		{
			pageInfo.dismissOverlay();
		}
		public boolean appliesOnChange() 
		{
			return true;
		}
	}

	static class AutoCropDelegate	implements com.amazon.ebook.framework.gui.widgets.MenuDelegate
	{

		private ReaderSettings pageInfo;

		/**
		 * autoCropMenu seeds this with the current crop mode, so activating without a change
		 * applies that mode.
		 */
		private int cropMode;

		public AutoCropDelegate(ReaderSettings pageInfo)
		{
			this.pageInfo = pageInfo;
		}

		public void selectionChanged(int cropMode)
		{
			this.cropMode = cropMode;
		}

		/**
		 * The mode is applied only here, so moving through options without activating changes
		 * nothing.
		 */
		public void itemActivated(com.amazon.ebook.framework.gui.foundation.Widget component, int i)
		{
			pageInfo.getMargin().setAutoCropMode(cropMode);
			pageInfo.dismissOverlay();
		}

		public boolean appliesOnChange()
		{
			return false;
		}

	}

	/**
	 * Writes each selection to the scroll state as it changes.
	 */
	static class WordsPerLineDelegate	implements com.amazon.ebook.framework.gui.widgets.MenuDelegate
	{

		private ReaderSettings pageInfo;

		public WordsPerLineDelegate(ReaderSettings pageInfo)
		{
			this.pageInfo = pageInfo;
		}

		public void selectionChanged(int which)
		{
			pageInfo.getScroll().setWordsPerLine(which);
		}

		public void itemActivated(com.amazon.ebook.framework.gui.foundation.Widget component, int i)
		{
			pageInfo.dismissOverlay();
		}

		public boolean appliesOnChange()
		{
			return true;
		}

	}

	/**
	 * Writes each selection to the paging state as it changes; the index refers to whichever list
	 * lineSpacingMenu showed.
	 */
	static class LineSpacingDelegate			implements com.amazon.ebook.framework.gui.widgets.MenuDelegate
	{

		private ReaderSettings pageInfo;

		public LineSpacingDelegate(ReaderSettings pageInfo)
		{
			this.pageInfo = pageInfo;
		}

		public void selectionChanged(int which)
		{
			pageInfo.getPaging().setLineSpacing(which);
		}

		public void itemActivated(com.amazon.ebook.framework.gui.foundation.Widget component, int i)
		{
			pageInfo.dismissOverlay();
		}

		public boolean appliesOnChange()
		{
			return true;
		}

	}

	/**
	 * Writes each selection to the layout state as it changes.
	 */
	static class FontFamilyDelegate			implements com.amazon.ebook.framework.gui.widgets.MenuDelegate
	{
		private ReaderSettings pageInfo;

		public FontFamilyDelegate(ReaderSettings pageInfo)
		{
			this.pageInfo = pageInfo;
		}

		public void selectionChanged(int which)
		{
			pageInfo.getLayout().setFontFamily(which);
		}

		public void itemActivated(com.amazon.ebook.framework.gui.foundation.Widget component, int i)
		{
			pageInfo.dismissOverlay();
		}

		public boolean appliesOnChange()
		{
			return true;
		}

	}

	/**
	 * Apply mode 0 writes the contrast on every selection change, and mode 1 writes the menu's
	 * selected index on activation; any other mode never writes.
	 */
	static class ContrastDelegate	implements com.amazon.ebook.framework.gui.widgets.MenuDelegate
	{

		private ReaderSettings pageInfo;

		public ContrastDelegate(ReaderSettings pageInfo)
		{
			this.pageInfo = pageInfo;
		}

		public void selectionChanged(int which)
		{
			if (pageInfo.getRotation().getApplyMode() == 0)
			{
				pageInfo.getRotation().setContrast(which);
			}
		}

		public void itemActivated(com.amazon.ebook.framework.gui.foundation.Widget component, int i)
		{
			if (pageInfo.getRotation().getApplyMode() == 1)
			{
				pageInfo.getRotation().setContrast(((OptionMenu) component).getSelectedIndex());
			}
			pageInfo.dismissOverlay();
		}

		public boolean appliesOnChange()
		{
			return false;
		}

	}

	/**
	 * Selection changes are ignored; the zoom level comes from the menu's selected index when an
	 * item is activated.
	 */
	static class ZoomDelegate implements com.amazon.ebook.framework.gui.widgets.MenuDelegate {

		private ReaderSettings pageInfo;

		public ZoomDelegate(ReaderSettings pageInfo)
		{
			this.pageInfo = pageInfo;
		}

		public void selectionChanged(int which)
		{
		}

		public void itemActivated(com.amazon.ebook.framework.gui.foundation.Widget component,
				int i)
		{
			pageInfo.getFit().setZoomLevel(((OptionMenu) component).getSelectedIndex());
			pageInfo.dismissOverlay();
		}

		public boolean appliesOnChange()
		{
			return false;
		}

	}

	/**
	 * Follows the same apply-mode split as ContrastDelegate: 0 writes the font size on each
	 * change, 1 writes it on activation.
	 */
	public static class FontDelegate implements com.amazon.ebook.framework.gui.widgets.MenuDelegate {

		private ReaderSettings pageInfo;

		public FontDelegate(ReaderSettings pageInfo, int which)
		{
			this.pageInfo = pageInfo;
		}

		public void selectionChanged(int i)
		{
			if (pageInfo.getZoom().getApplyMode() == 0)
			{
				pageInfo.getZoom().setFontSize(i);
			}
		}

		public void itemActivated(com.amazon.ebook.framework.gui.foundation.Widget component,
				int i)
		{
			if (pageInfo.getZoom().getApplyMode() == 1)
			{
				pageInfo.getZoom().setFontSize(((OptionMenu) component).getSelectedIndex());
			}
			// The overlay is dismissed on activation whatever the apply mode.
			pageInfo.dismissOverlay();
		}

		public boolean appliesOnChange()
		{
			return true;
		}
	}

}
