/*
 * Builds a hand-made enumeration of element types, where each public static constant is one
 * ElementType instance. The constructor registers every instance in two shared static registries:
 * a list indexed by ordinal and a map keyed by the name string. Ordinals are handed out
 * consecutively from 0 in the order the constant initializers run, which is their textual order in
 * the class body, so kElement_Invalid gets 0 and kElement_ION_ gets 1. values() copies the list,
 * valueOf(int) looks a constant up by ordinal and valueOf(String) by registered name, and both
 * throw a checked Exception when nothing matches. The registries must be initialized before the
 * first constant is created.
 */
package com.amazon.yjreadersdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Values are created only through the protected constructor, so code that is neither in this
 * package nor a subclass cannot add entries. Once class initialization ends, the registries hold
 * exactly the constants declared below, in declaration order. Any later call to the constructor
 * from allowed code appends to both registries and takes the next ordinal.
 */
public class ElementType extends YJReaderSDKEnumBase{
	/**
	 * Registers the new instance and assigns its ordinal from the shared counter. For example, the
	 * first constant sees sOrdinalCount at 0, is stored at list index 0, gets fOrdinal 0, and
	 * leaves the counter at 1 for the next constant. The map key is the string argument, not the
	 * Java field identifier, so lookup by name uses exactly the text each declaration passes in.
	 */
	protected ElementType(String name) {
		// Java requires the superclass call to come first, so the base class receives the name
		// before this instance is put into either registry.
		super(name);
		
		// add(index, element) with an index equal to the list's size appends. The counter is
		// changed only here and the list is filled only here, and both are private. So the counter
		// always equals the list size at this point, and every instance's list index equals its
		// ordinal, which is what valueOf(int) relies on. If the two ever differed by more than the
		// size, add would throw IndexOutOfBoundsException.
		sOrdinalVector.add(sOrdinalCount, this);
		// HashMap.put replaces an earlier entry with the same key. If two constants passed the
		// same string, valueOf(String) would return the later one, while both would keep their own
		// ordinal in the list. Keys are case-sensitive, so kElement_WordSpacing and
		// kElement_Wordspacing are separate entries.
		sNameMap.put(name, this);
		// This is a post-increment: the instance takes the current count as fOrdinal, a field
		// inherited because this class declares none, and the counter moves one past it, ready for
		// the next constant. This step must stay after the list insert above, because that insert
		// uses the old count as its index.
		fOrdinal = sOrdinalCount++;
	}

	/**
	 * Values Map
	 */
	private static int sOrdinalCount = 0;
	/**
	 * Ordinal-indexed registry, which must stay declared above every constant. Static initializers
	 * run in textual order, so a constant placed before this line would find the list still null,
	 * and class initialization would fail with a NullPointerException. The counter above has the
	 * same need: a constant created before its "= 0" initializer would be counted, then the
	 * counter would reset to 0 and the next constant would reuse ordinal 0.
	 */
	private final static List sOrdinalVector = new ArrayList();
	/**
	 * Name-keyed registry read by valueOf(String). Both collections use raw types, so every read
	 * casts back to ElementType. Only the constructor changes them. Class initialization runs once
	 * under the JVM's own lock, and after it the shown code only reads them.
	 */
	private final static Map sNameMap = new HashMap();

	/**
	 * Generic Values or lookup by name
	 */
	public final static ElementType[] values(){
		// Builds a fresh array on each call, in ordinal order, so values()[i] has ordinal i; for
		// example, values()[0] is kElement_Invalid and values()[10] is kElement_Language. Passing
		// a zero-length ElementType array makes toArray allocate a correctly typed array of the
		// full size, which is why the cast to ElementType[] succeeds. Changing the returned array
		// leaves the registry untouched.
		return (ElementType[]) sOrdinalVector.toArray(new ElementType[0]);
	}

	/**
	 * Maps an ordinal back to its constant by list index, which equals the ordinal because the
	 * constructor appends in counter order. For example, valueOf(1) returns kElement_ION_, and
	 * valueOf(629) returns kElement_VersionInfo, the last declared constant. Any value at or above
	 * the list size takes the throwing branch.
	 */
	public final static ElementType valueOf(int ordinal) throws Exception{
		// Only the upper bound is checked. A negative ordinal passes this test, and ArrayList.get
		// then throws IndexOutOfBoundsException rather than the Exception built below.
		if (ordinal < sOrdinalVector.size()){
			// The cast is needed because the list is raw. It cannot fail, since only ElementType
			// instances are ever added.
			return (ElementType) sOrdinalVector.get(ordinal);
		}
		else{
			// The message gives the rejected ordinal and the list size, which is one more than the
			// highest valid ordinal. With all 630 constants registered, valueOf(630) reports "max:
			// 630", although 629 is the largest ordinal accepted.
			throw new Exception("Ordinal out of range: " + ordinal + " max: " + sOrdinalVector.size());
		}
	}
	
	/**
	 * Looks up by the exact, case-sensitive string passed to the constructor, which is not
	 * necessarily the Java field identifier. A miss raises a checked Exception rather than
	 * returning null, so callers must catch or declare it.
	 */
	public final static ElementType valueOf(String name) throws Exception{
		// Checking containsKey first costs a second hash lookup, but it lets a missing name reach
		// the throw instead of falling through with a null. HashMap accepts a null key, so a null
		// name simply fails this check and throws like any other unknown name.
		if (sNameMap.containsKey(name)){
			// The raw map returns Object, hence the cast. Every value stored is an ElementType, so
			// the cast cannot fail.
			return (ElementType) sNameMap.get(name);
		}
		else{
			// The message includes the requested name and the registry size. An unknown name "x"
			// is reported with the text x followed by the number of registered values.
			throw new Exception("Name not " + name + "  found in enum " + " max: " + sOrdinalVector.size());
		}
	}


	/**
	 * 
	 *       Element Types
	 *
	 */
	public final static ElementType kElement_Invalid = new ElementType("kElement_Invalid");

	// Storage Related
	public final static ElementType kElement_ION_ = new ElementType("kElement_ION_");
	/**
	 * Ordinals in this block run from 2 for kElement_IVM_ through 9 for
	 * kElement_IonSharedSymbolTable_, after kElement_Invalid at 0 and kElement_ION_ at 1. Every
	 * constant below continues the same counter. Inserting, deleting or moving a declaration
	 * anywhere shifts each later constant's ordinal by one, and changes what valueOf(int) returns
	 * for those numbers.
	 */
	public final static ElementType kElement_IVM_ = new ElementType("kElement_IVM_");
	public final static ElementType kElement_IonSymbolTable_ = new ElementType("kElement_IonSymbolTable_");
	public final static ElementType kElement_Version = new ElementType("kElement_Version");
	public final static ElementType kElement_NameIon = new ElementType("kElement_NameIon");
	public final static ElementType kElement_Imports = new ElementType("kElement_Imports");
	public final static ElementType kElement_Symbols = new ElementType("kElement_Symbols");
	public final static ElementType kElement_MaxID = new ElementType("kElement_MaxID");
	public final static ElementType kElement_IonSharedSymbolTable_ = new ElementType("kElement_IonSharedSymbolTable_");


	// Style tags
	public final static ElementType kElement_Language = new ElementType("kElement_Language");
	/**
	 * kElement_Language, just above, takes ordinal 10 and this constant takes 11. Each numbered
	 * line from here down to kElement_Float adds exactly one, so kElement_Float ends at ordinal
	 * 135.
	 */
	public final static ElementType kElement_FontFamily = new ElementType("kElement_FontFamily");
	public final static ElementType kElement_FontStyle = new ElementType("kElement_FontStyle");
	public final static ElementType kElement_FontWeight = new ElementType("kElement_FontWeight");
	public final static ElementType kElement_FontVariant = new ElementType("kElement_FontVariant");
	public final static ElementType kElement_FontStretch = new ElementType("kElement_FontStretch");
	public final static ElementType kElement_FontSize = new ElementType("kElement_FontSize");
	public final static ElementType kElement_FontScale = new ElementType("kElement_OTFeatures");
	public final static ElementType kElement_TextColor = new ElementType("kElement_TextOpacity");
	public final static ElementType kElement_TextBackgroundColor = new ElementType("kElement_TextBackgroundColor");
	public final static ElementType kElement_TextBackgroundOpacity = new ElementType("kElement_Underline");
	public final static ElementType kElement_UnderlineColor = new ElementType("kElement_UnderlineColor");
	public final static ElementType kElement_UnderlineOpacity = new ElementType("kElement_UnderlineOpacity");
	public final static ElementType kElement_UnderlineWeight = new ElementType("kElement_UnderlineWeight");
	public final static ElementType kElement_Strikethrough = new ElementType("kElement_Strikethrough");
	public final static ElementType kElement_StrikethroughOpacity = new ElementType("kElement_StrikethroughOpacity");
	public final static ElementType kElement_StrikethroughWeight = new ElementType("kElement_StrikethroughWeight");
	public final static ElementType kElement_BaselineShift = new ElementType("kElement_BaselineShift");
	public final static ElementType kElement_LetterSpacing = new ElementType("kElement_LetterSpacing");
	public final static ElementType kElement_WordSpacing = new ElementType("kElement_WordSpacing");
	public final static ElementType kElement_TextAlignment = new ElementType("kElement_TextAlignment");
	public final static ElementType kElement_TextAlignmentLast = new ElementType("kElement_TextAlignmentLast");
	public final static ElementType kElement_ParagraphIndent = new ElementType("kElement_ParagraphIndent");
	public final static ElementType kElement_TextLeftIndent = new ElementType("kElement_TextLeftIndent");
	public final static ElementType kElement_TextRightIndent = new ElementType("kElement_TextRightIndent");
	public final static ElementType kElement_ParagraphSpaceBefore = new ElementType("kElement_ParagraphSpaceBefore");
	public final static ElementType kElement_ParagraphSpaceAfter = new ElementType("kElement_ParagraphSpaceAfter");
	public final static ElementType kElement_TextTransform = new ElementType("kElement_TextTransform");
	public final static ElementType kElement_LineHeight = new ElementType("kElement_LineHeight");
	public final static ElementType kElement_LineHeightFit = new ElementType("kElement_LineHeightFit");
	public final static ElementType kElement_BaselineStyle = new ElementType("kElement_BaselineStyle");
	public final static ElementType kElement_Nobreak = new ElementType("kElement_Nobreak");
	/**
	 * The margin and padding families each declare one combined constant followed by four
	 * side-specific ones in top, left, bottom, right order. Each is a separate instance with its
	 * own ordinal and name, and nothing in this class links a side constant to its combined one.
	 */
	public final static ElementType kElement_Margin = new ElementType("kElement_Margin");
	public final static ElementType kElement_MarginTop = new ElementType("kElement_MarginTop");
	public final static ElementType kElement_MarginLeft = new ElementType("kElement_MarginLeft");
	public final static ElementType kElement_MarginBottom = new ElementType("kElement_MarginBottom");
	public final static ElementType kElement_MarginRight = new ElementType("kElement_MarginRight");
	public final static ElementType kElement_Padding = new ElementType("kElement_Padding");
	public final static ElementType kElement_PaddingTop = new ElementType("kElement_PaddingTop");
	public final static ElementType kElement_PaddingLeft = new ElementType("kElement_PaddingLeft");
	public final static ElementType kElement_PaddingBottom = new ElementType("kElement_PaddingBottom");
	public final static ElementType kElement_PaddingRight = new ElementType("kElement_PaddingRight");
	public final static ElementType kElement_Width = new ElementType("kElement_Width");
	public final static ElementType kElement_Height = new ElementType("kElement_Height");
	public final static ElementType kElement_Top = new ElementType("kElement_Top");
	public final static ElementType kElement_Left = new ElementType("kElement_Left");
	public final static ElementType kElement_Bottom = new ElementType("kElement_Bottom");
	public final static ElementType kElement_Right = new ElementType("kElement_Right");
	public final static ElementType kElement_MinHeight = new ElementType("kElement_MinHeight");
	public final static ElementType kElement_MinWidth = new ElementType("kElement_MinWidth");
	public final static ElementType kElement_MaxHeight = new ElementType("kElement_MaxHeight");
	public final static ElementType kElement_MaxWidth = new ElementType("kElement_MaxWidth");
	public final static ElementType kElement_FixedWidth = new ElementType("kElement_FixedWidth");
	public final static ElementType kElement_FixedHeight = new ElementType("kElement_FixedHeight");
	public final static ElementType kElement_Visibility = new ElementType("kElement_Visibility");
	public final static ElementType kElement_Ignore = new ElementType("kElement_Ignore");
	public final static ElementType kElement_FillColor = new ElementType("kElement_FillColor");
	public final static ElementType kElement_FillGradient = new ElementType("kElement_FillGradient");
	public final static ElementType kElement_FillOpacity = new ElementType("kElement_FillOpacity");
	public final static ElementType kElement_FillBounds = new ElementType("kElement_FillBounds");
	public final static ElementType kElement_FillRule = new ElementType("kElement_FillRule");
	public final static ElementType kElement_Stroke = new ElementType("kElement_Stroke");
	public final static ElementType kElement_StrokeWidth = new ElementType("kElement_StrokeWidth");
	public final static ElementType kElement_StrokeLinecap = new ElementType("kElement_StrokeLinecap");
	/**
	 * Each border family (opacity, color, style, weight) repeats the combined-then-four-sides
	 * pattern, giving five consecutive ordinals per family in the same top, left, bottom, right
	 * order.
	 */
	public final static ElementType kElement_BorderOpacity = new ElementType("kElement_BorderOpacity");
	public final static ElementType kElement_BorderOpacityTop = new ElementType("kElement_BorderOpacityTop");
	public final static ElementType kElement_BorderOpacityLeft = new ElementType("kElement_BorderOpacityLeft");
	public final static ElementType kElement_BorderOpacityBottom = new ElementType("kElement_BorderOpacityBottom");
	public final static ElementType kElement_BorderOpacityRight = new ElementType("kElement_BorderOpacityRight");
	public final static ElementType kElement_BorderColor = new ElementType("kElement_BorderColor");
	public final static ElementType kElement_BorderColorTop = new ElementType("kElement_BorderColorTop");
	public final static ElementType kElement_BorderColorLeft = new ElementType("kElement_BorderColorLeft");
	public final static ElementType kElement_BorderColorBottom = new ElementType("kElement_BorderColorBottom");
	public final static ElementType kElement_BorderColorRight = new ElementType("kElement_BorderColorRight");
	public final static ElementType kElement_BorderStyle = new ElementType("kElement_BorderStyle");
	public final static ElementType kElement_BorderStyleTop = new ElementType("kElement_BorderStyleTop");
	public final static ElementType kElement_BorderStyleLeft = new ElementType("kElement_BorderStyleLeft");
	public final static ElementType kElement_BorderStyleBottom = new ElementType("kElement_BorderStyleBottom");
	public final static ElementType kElement_BorderStyleRight = new ElementType("kElement_BorderStyleRight");
	public final static ElementType kElement_BorderWeight = new ElementType("kElement_BorderWeight");
	public final static ElementType kElement_BorderWeightTop = new ElementType("kElement_BorderWeightTop");
	public final static ElementType kElement_BorderWeightLeft = new ElementType("kElement_BorderWeightLeft");
	public final static ElementType kElement_BorderWeightBottom = new ElementType("kElement_BorderWeightBottom");
	public final static ElementType kElement_BorderWeightRight = new ElementType("kElement_BorderWeightRight");
	public final static ElementType kElement_Transform = new ElementType("kElement_Transform");
	public final static ElementType kElement_DrawSpanningBorders = new ElementType("kElement_DrawSpanningBorders");
	public final static ElementType kElement_ListStyle = new ElementType("kElement_ListStyle");
	public final static ElementType kElement_ListIndentStyle = new ElementType("kElement_ListIndentStyle");
	public final static ElementType kElement_ListIndent = new ElementType("kElement_ListIndent");
	public final static ElementType kElement_ListReplacer = new ElementType("kElement_ListReplacer");
	public final static ElementType kElement_ListStartOffset = new ElementType("kElement_ListStartOffset");
	public final static ElementType kElement_OutlineColor = new ElementType("kElement_OutlineColor");
	public final static ElementType kElement_OutlineOffset = new ElementType("kElement_OutlineOffset");
	public final static ElementType kElement_OutlineStyle = new ElementType("kElement_OutlineStyle");
	public final static ElementType kElement_OutlineWeight = new ElementType("kElement_OutlineWeight");
	public final static ElementType kElement_GradientType = new ElementType("kElement_GradientType");
	public final static ElementType kElement_GradientStops = new ElementType("kElement_GradientStops");
	public final static ElementType kElement_GradientStop = new ElementType("kElement_GradientStop");
	/**
	 * The column constants take seven consecutive ordinals. Their names differ from
	 * kElement_TableColumnSpan and kElement_ColumnFormat, declared further down, so each is a
	 * separate map key.
	 */
	public final static ElementType kElement_ColumnCount = new ElementType("kElement_ColumnCount");
	public final static ElementType kElement_ColumnGap = new ElementType("kElement_ColumnGap");
	public final static ElementType kElement_ColumnMinWidth = new ElementType("kElement_ColumnMinWidth");
	public final static ElementType kElement_ColumnRuleStyle = new ElementType("kElement_ColumnRuleStyle");
	public final static ElementType kElement_ColumnRuleColor = new ElementType("kElement_ColumnRuleColor");
	public final static ElementType kElement_ColumnRuleWeight = new ElementType("kElement_ColumnRuleWeight");
	public final static ElementType kElement_ColumnSpan = new ElementType("kElement_ColumnSpan");
	public final static ElementType kElement_FootnoteLineStyle = new ElementType("kElement_FootnoteLineStyle");
	public final static ElementType kElement_FootnoteLineColor = new ElementType("kElement_FootnoteLineColor");
	public final static ElementType kElement_FootnoteLineWeight = new ElementType("kElement_FootnoteLineWeight");
	public final static ElementType kElement_FootnoteLineLength = new ElementType("kElement_FootnoteLineLength");
	public final static ElementType kElement_FootnoteSpacing = new ElementType("kElement_FootnoteSpacing");
	public final static ElementType kElement_DropcapLines = new ElementType("kElement_DropcapLines");
	public final static ElementType kElement_DropcapChars = new ElementType("kElement_DropcapChars");
	public final static ElementType kElement_Hyphens = new ElementType("kElement_Hyphens");
	public final static ElementType kElement_MinHyphenWordLength = new ElementType("kElement_MinHyphenWordLength");
	public final static ElementType kElement_MinCharPerLine = new ElementType("kElement_MinCharPerLine");
	public final static ElementType kElement_KeepTogether = new ElementType("kElement_KeepTogether");
	public final static ElementType kElement_KeepFirst = new ElementType("kElement_KeepFirst");
	public final static ElementType kElement_KeepLast = new ElementType("kElement_KeepLast");
	public final static ElementType kElement_BreakAfter = new ElementType("kElement_BreakAfter");
	public final static ElementType kElement_BreakBefore = new ElementType("kElement_BreakBefore");
	public final static ElementType kElement_BreakInside = new ElementType("kElement_BreakInside");
	public final static ElementType kElement_MaxAutoGrow = new ElementType("kElement_MaxAutoGrow");
	public final static ElementType kElement_MinAutoShrink = new ElementType("kElement_MinAutoShrink");
	public final static ElementType kElement_ScaleWithImage = new ElementType("kElement_ScaleWithImage");
	public final static ElementType kElement_WrapRule = new ElementType("kElement_WrapRule");
	/**
	 * Last constant of the style block, at ordinal 135. kElement_PageTemplates, declared next,
	 * takes 136, and the three constants after it take 137 to 139.
	 */
	public final static ElementType kElement_Float = new ElementType("kElement_Float");

	// Style event tags
	public final static ElementType kElement_PageTemplates = new ElementType("kElement_PageTemplates");
	public final static ElementType kElement_StyleEvents = new ElementType("kElement_StyleEvents");
	public final static ElementType kElement_Offset = new ElementType("kElement_Offset");
	public final static ElementType kElement_Length = new ElementType("kElement_Length");

	// Content types
	public final static ElementType kElement_Content = new ElementType("kElement_Content");
	/**
	 * kElement_Content above is 140, this constant is 141 and kElement_KnockoutRegion is 142. The
	 * table constants that follow occupy 143 to 147.
	 */
	public final static ElementType kElement_ContentList = new ElementType("kElement_ContentList");
	public final static ElementType kElement_KnockoutRegion = new ElementType("kElement_KnockoutRegion");

	// html-table specific
	public final static ElementType kElement_TableColumnSpan = new ElementType("kElement_TableColumnSpan");
	public final static ElementType kElement_TableRowSpan = new ElementType("kElement_TableRowSpan");
	public final static ElementType kElement_TableBorderCollapse = new ElementType("kElement_TableBorderCollapse");
	public final static ElementType kElement_TableRepeatHeader = new ElementType("kElement_TableRepeatHeader");
	public final static ElementType kElement_ColumnFormat = new ElementType("kElement_ColumnFormat");


	// Content tags
	public final static ElementType kElement_Title = new ElementType("kElement_Title");
	/**
	 * kElement_Title above is 148, and this block runs on to kElement_Type at 154. kElement_Embed,
	 * next, is 155, and kElement_MIME is 157.
	 */
	public final static ElementType kElement_Description = new ElementType("kElement_Description");
	public final static ElementType kElement_UniqueID = new ElementType("kElement_UniqueID");
	public final static ElementType kElement_Layout = new ElementType("kElement_Layout");
	public final static ElementType kElement_Style = new ElementType("kElement_Style");
	public final static ElementType kElement_ParentStyle = new ElementType("kElement_ParentStyle");
	public final static ElementType kElement_Type = new ElementType("kElement_Type");

	// Media tags
	public final static ElementType kElement_Embed = new ElementType("kElement_Embed");
	public final static ElementType kElement_Format = new ElementType("kElement_Format");
	public final static ElementType kElement_MIME = new ElementType("kElement_MIME");

	// External Resource tags
	public final static ElementType kElement_Target = new ElementType("kElement_Target");
	/**
	 * kElement_Target above is 158, so this constant is 159 and kElement_Location is 160. The
	 * metadata trio after them holds 161 to 163.
	 */
	public final static ElementType kElement_ExternalResource = new ElementType("kElement_ExternalResource");
	public final static ElementType kElement_Location = new ElementType("kElement_Location");

	// Metadata tags
	public final static ElementType kElement_Manifest = new ElementType("kElement_Manifest");
	public final static ElementType kElement_Condition = new ElementType("kElement_Condition");
	public final static ElementType kElement_ConditionalStyling = new ElementType("kElement_ConditionalStyling");

	// reference tags
	public final static ElementType kElement_StyleName = new ElementType("kElement_StyleName");
	/**
	 * kElement_StyleName above is 164, and this reference block ends with kElement_LinkTo at 170.
	 * The position block then starts with kElement_AnchorName at 171 and ends with
	 * kElement_ElementID at 176.
	 */
	public final static ElementType kElement_SectionName = new ElementType("kElement_SectionName");
	public final static ElementType kElement_ResourceName = new ElementType("kElement_ResourceName");
	public final static ElementType kElement_StoryName = new ElementType("kElement_StoryName");
	public final static ElementType kElement_GradientName = new ElementType("kElement_GradientName");
	public final static ElementType kElement_ReadingOrderName = new ElementType("kElement_ReadingOrderName");
	public final static ElementType kElement_LinkTo = new ElementType("kElement_LinkTo");

	// Position tags
	public final static ElementType kElement_AnchorName = new ElementType("kElement_AnchorName");
	public final static ElementType kElement_ContainsIds = new ElementType("kElement_ContainsIds");
	public final static ElementType kElement_Locations = new ElementType("kElement_Locations");
	public final static ElementType kElement_Position = new ElementType("kElement_Position");
	public final static ElementType kElement_PositionID = new ElementType("kElement_PositionID");
	public final static ElementType kElement_ElementID = new ElementType("kElement_ElementID");

	// Link Tags
	public final static ElementType kElement_URI = new ElementType("kElement_URI");
	/**
	 * kElement_URI above is 177, and this constant is 178. The annotation constants that follow
	 * take 180 to 182, and the content-location constants take 183 to 186.
	 */
	public final static ElementType kElement_LinkConfirm = new ElementType("kElement_LinkConfirm");
	public final static ElementType kElement_LinkUseExternalApp = new ElementType("kElement_LinkUseExternalApp");

	// Annotation tags
	public final static ElementType kElement_UpImage = new ElementType("kElement_UpImage");
	public final static ElementType kElement_DownImage = new ElementType("kElement_DownImage");
	public final static ElementType kElement_ParagraphMark = new ElementType("kElement_ParagraphMark");

	// Content location tags
	public final static ElementType kElement_Direction = new ElementType("kElement_Direction");
	public final static ElementType kElement_ParentImageScale = new ElementType("kElement_ParentImageScale");
	public final static ElementType kElement_ViewWidth = new ElementType("kElement_ViewWidth");
	public final static ElementType kElement_ViewHeight = new ElementType("kElement_ViewHeight");

	// Content tags
	public final static ElementType kElement_IsStorylineContent = new ElementType("kElement_IsStorylineContent");

	// Book Metadata tags
	public final static ElementType kElement_PaperColor = new ElementType("kElement_PaperColor");		
	/**
	 * kElement_IsStorylineContent is 187, kElement_PaperColor is 188 and this constant is 189. The
	 * content-info block that follows runs from kElement_ContentTitle at 190 to
	 * kElement_ContentLayout at 199.
	 */
	public final static ElementType kElement_InkColor = new ElementType("kElement_InkColor");

	// Book Metadata Content Info tags
	public final static ElementType kElement_ContentTitle = new ElementType("kElement_ContentTitle");
	public final static ElementType kElement_ContentKicker = new ElementType("kElement_ContentKicker");		
	public final static ElementType kElement_ContentDescription = new ElementType("kElement_ContentDescription");
	public final static ElementType kElement_ContentAuthor = new ElementType("kElement_ContentAuthor");		
	public final static ElementType kElement_ContentTags = new ElementType("kElement_ContentTags");
	/**
	 * A separate instance with its own key. kElement_date_created and kElement_DateCreated,
	 * declared elsewhere, are different constants, so a name lookup must use the exact spelling
	 * wanted.
	 */
	public final static ElementType kElement_ContentDateCreated = new ElementType("kElement_ContentDateCreated");
	public final static ElementType kElement_ContentIsAdvertisement = new ElementType("kElement_ContentIsAdvertisement");	
	public final static ElementType kElement_ContentSmoothScrolling = new ElementType("kElement_ContentSmoothScrolling");
	public final static ElementType kElement_ContentHideFromTOC = new ElementType("kElement_ContentHideFromTOC");	
	public final static ElementType kElement_ContentLayout = new ElementType("kElement_ContentLayout");

	// Book and project metadata tags
	public final static ElementType kElement_TOC = new ElementType("kElement_TOC");
	/**
	 * kElement_TOC above takes ordinal 200, and each line of this block adds one, so
	 * kElement_Illustrator ends at 222.
	 */
	public final static ElementType kElement_Scrubbers = new ElementType("kElement_Scrubbers");
	public final static ElementType kElement_Thumbnails = new ElementType("kElement_Thumbnails");		
	public final static ElementType kElement_Orientation = new ElementType("kElement_Orientation");
	public final static ElementType kElement_BindingDirection = new ElementType("kElement_BindingDirection");		
	public final static ElementType kElement_SupportPortrait = new ElementType("kElement_SupportPortrait");
	public final static ElementType kElement_SupportLandscape = new ElementType("kElement_SupportLandscape");		
	public final static ElementType kElement_IssueDate = new ElementType("kElement_IssueDate");
	public final static ElementType kElement_BindingDirectionLeft = new ElementType("kElement_BindingDirectionLeft");
	public final static ElementType kElement_BindingDirectionRight = new ElementType("kElement_BindingDirectionRight");
	public final static ElementType kElement_Author = new ElementType("kElement_Author");
	public final static ElementType kElement_ISBN = new ElementType("kElement_ISBN");
	public final static ElementType kElement_ASIN = new ElementType("kElement_ASIN");
	/**
	 * Distinct from kElement_isTTSEnabled, declared much later: the two strings differ, so each
	 * resolves to its own instance with its own ordinal.
	 */
	public final static ElementType kElement_is_TTS_enabled = new ElementType("kElement_is_TTS_enabled");
	public final static ElementType kElement_date_created = new ElementType("kElement_date_created");
	public final static ElementType kElement_ISBN_10 = new ElementType("kElement_ISBN_10");
	public final static ElementType kElement_ISBN_13 = new ElementType("kElement_ISBN_13");
	public final static ElementType kElement_MHID = new ElementType("kElement_MHID");
	/**
	 * Also distinct from kElement_WideDimension and kElement_NarrowDimension, declared later.
	 * Underscore and camel-case spellings are different map keys and different instances.
	 */
	public final static ElementType kElement_Wide_Dimension = new ElementType("kElement_Wide_Dimension");
	public final static ElementType kElement_Narrow_Dimension = new ElementType("kElement_Narrow_Dimension");
	public final static ElementType kElement_Publisher = new ElementType("kElement_Publisher");
	public final static ElementType kElement_cover_page = new ElementType("kElement_cover_page");
	public final static ElementType kElement_Illustrator = new ElementType("kElement_Illustrator");


	
	// Navigation tags
	public final static ElementType kElement_NavigationType = new ElementType("kElement_NavigationType");
	/**
	 * kElement_NavigationType above is 223, and this navigation block ends with kElement_ShapeList
	 * at 238. The container block then runs from kElement_AmazonDigitalBook at 239 to
	 * kElement_HyphenDictionary at 253.
	 */
	public final static ElementType kElement_Landmarks = new ElementType("kElement_Landmarks");
	public final static ElementType kElement_PageList = new ElementType("kElement_PageList");
	public final static ElementType kElement_LandmarkType = new ElementType("kElement_LandmarkType");
	public final static ElementType kElement_NavContainerName = new ElementType("kElement_NavContainerName");
	public final static ElementType kElement_NavUnitName = new ElementType("kElement_NavUnitName");
	public final static ElementType kElement_Representation = new ElementType("kElement_Representation");
	public final static ElementType kElement_Designation = new ElementType("kElement_Designation");
	public final static ElementType kElement_Enumeration = new ElementType("kElement_Enumeration");
	public final static ElementType kElement_Label = new ElementType("kElement_Label");
	public final static ElementType kElement_Icon = new ElementType("kElement_Icon");
	public final static ElementType kElement_TargetPosition = new ElementType("kElement_TargetPosition");
	public final static ElementType kElement_Entries = new ElementType("kElement_Entries");
	public final static ElementType kElement_EntrySet = new ElementType("kElement_EntrySet");
	public final static ElementType kElement_Path = new ElementType("kElement_Path");
	public final static ElementType kElement_ShapeList = new ElementType("kElement_ShapeList");


	// Container element tags
	public final static ElementType kElement_AmazonDigitalBook = new ElementType("kElement_AmazonDigitalBook");
	public final static ElementType kElement_Inherit = new ElementType("kElement_Inherit");
	public final static ElementType kElement_Metadata = new ElementType("kElement_Metadata");
	public final static ElementType kElement_Storyline = new ElementType("kElement_Storyline");
	public final static ElementType kElement_ReadingOrders = new ElementType("kElement_ReadingOrders");
	public final static ElementType kElement_Section = new ElementType("kElement_Section");
	public final static ElementType kElement_Sections = new ElementType("kElement_Sections");
	public final static ElementType kElement_StyleGroup = new ElementType("kElement_StyleGroup");
	public final static ElementType kElement_Font = new ElementType("kElement_Font");
	public final static ElementType kElement_Gradient = new ElementType("kElement_Gradient");
	public final static ElementType kElement_PositionMap = new ElementType("kElement_PositionMap");
	public final static ElementType kElement_PositionIDMap = new ElementType("kElement_PositionIDMap");
	public final static ElementType kElement_Anchor = new ElementType("kElement_Anchor");
	public final static ElementType kElement_SectionMetadata = new ElementType("kElement_SectionMetadata");
	public final static ElementType kElement_HyphenDictionary = new ElementType("kElement_HyphenDictionary");


	// Container element containers for content types
	public final static ElementType kElement_Text = new ElementType("kElement_Text");
	/**
	 * kElement_Text above is 254, and this block ends with kElement_Figure at 267. The four
	 * media-format constants after it take 268 to 271.
	 */
	public final static ElementType kElement_Container = new ElementType("kElement_Container");
	public final static ElementType kElement_Image = new ElementType("kElement_Image");
	public final static ElementType kElement_SVG = new ElementType("kElement_SVG");
	public final static ElementType kElement_Shape = new ElementType("kElement_Shape");
	public final static ElementType kElement_Plugin = new ElementType("kElement_Plugin");
	public final static ElementType kElement_Knockout = new ElementType("kElement_Knockout");
	public final static ElementType kElement_List = new ElementType("kElement_List");
	public final static ElementType kElement_ListItem = new ElementType("kElement_ListItem");
	public final static ElementType kElement_Table = new ElementType("kElement_Table");
	public final static ElementType kElement_TableRow = new ElementType("kElement_TableRow");
	public final static ElementType kElement_Sidebar = new ElementType("kElement_Sidebar");
	public final static ElementType kElement_Footnote = new ElementType("kElement_Footnote");
	public final static ElementType kElement_Figure = new ElementType("kElement_Figure");


	// Media formats
	public final static ElementType kElement_FormatPNG = new ElementType("kElement_FormatPNG");
	public final static ElementType kElement_FormatJPG = new ElementType("kElement_FormatJPG");
	public final static ElementType kElement_FormatGIF = new ElementType("kElement_FormatGIF");
	public final static ElementType kElement_FormatPlugin = new ElementType("kElement_FormatPlugin");


	// Layout condition tags
	public final static ElementType kElement_Cnd_LocalPageNumber = new ElementType("kElement_Cnd_LocalPageNumber");
	/**
	 * kElement_Cnd_LocalPageNumber above is 272, and this condition block ends with
	 * kElement_Cnd_ScreenActualHeight at 289. Condition constants declared later, such as
	 * kElement_Cnd_IsPortrait, get ordinals far from this block because they are declared further
	 * down.
	 */
	public final static ElementType kElement_Cnd_HasContent = new ElementType("kElement_Cnd_HasContent");
	public final static ElementType kElement_Cnd_ParagraphMark = new ElementType("kElement_Cnd_ParagraphMark");
	public final static ElementType kElement_Cnd_Or = new ElementType("kElement_Cnd_Or");
	public final static ElementType kElement_Cnd_And = new ElementType("kElement_Cnd_And");
	public final static ElementType kElement_Cnd_Not = new ElementType("kElement_Cnd_Not");
	public final static ElementType kElement_Cnd_EQ = new ElementType("kElement_Cnd_EQ");
	public final static ElementType kElement_Cnd_NEQ = new ElementType("kElement_Cnd_NEQ");
	public final static ElementType kElement_Cnd_GT = new ElementType("kElement_Cnd_GT");
	public final static ElementType kElement_Cnd_GTE = new ElementType("kElement_Cnd_GTE");
	public final static ElementType kElement_Cnd_LT = new ElementType("kElement_Cnd_LT");
	public final static ElementType kElement_Cnd_LTE = new ElementType("kElement_Cnd_LTE");
	public final static ElementType kElement_Cnd_HasColor = new ElementType("kElement_Cnd_HasColor");
	public final static ElementType kElement_Cnd_HasVideo = new ElementType("kElement_Cnd_HasVideo");
	public final static ElementType kElement_Cnd_ScreenPixelWidth = new ElementType("kElement_Cnd_ScreenPixelWidth");
	public final static ElementType kElement_Cnd_ScreenPixelHeight = new ElementType("kElement_Cnd_ScreenPixelHeight");
	public final static ElementType kElement_Cnd_ScreenActualWidth = new ElementType("kElement_Cnd_ScreenActualWidth");
	public final static ElementType kElement_Cnd_ScreenActualHeight = new ElementType("kElement_Cnd_ScreenActualHeight");


	// Measurement alternatives
	public final static ElementType kElement_Unit = new ElementType("kElement_Unit");	
	/**
	 * kElement_Unit above is 290 and kElement_Value is 291. The unit constants continue to
	 * kElement_Unit_Pixel at 303. Later units such as kElement_Unit_VMax, kElement_Unit_Ch and
	 * kElement_Unit_Rem are declared much further down and take much higher ordinals.
	 */
	public final static ElementType kElement_Value = new ElementType("kElement_Value");
	public final static ElementType kElement_Unit_Em = new ElementType("kElement_Unit_Em");
	public final static ElementType kElement_Unit_Ex = new ElementType("kElement_Unit_Ex");
	public final static ElementType kElement_Unit_LH = new ElementType("kElement_Unit_LH");
	public final static ElementType kElement_Unit_VW = new ElementType("kElement_Unit_VW");
	public final static ElementType kElement_Unit_VH = new ElementType("kElement_Unit_VH");
	public final static ElementType kElement_Unit_VMin = new ElementType("kElement_Unit_VMin");
	public final static ElementType kElement_Unit_Percent = new ElementType("kElement_Unit_Percent");
	public final static ElementType kElement_Unit_Centimeter = new ElementType("kElement_Unit_Centimeter");
	public final static ElementType kElement_Unit_Millimeter = new ElementType("kElement_Unit_Millimeter");
	public final static ElementType kElement_Unit_Inch = new ElementType("kElement_Unit_Inch");
	public final static ElementType kElement_Unit_Point = new ElementType("kElement_Unit_Point");
	public final static ElementType kElement_Unit_Pixel = new ElementType("kElement_Unit_Pixel");


	// text align modes
	// TextAlignLeft defined as kElement_Left
	// TextAlignRight defined as kElement_Right
	public final static ElementType kElement_Center = new ElementType("kElement_Center");
	/**
	 * kElement_Center above is 304 and this constant is 305. The direction pair takes 306 and 307,
	 * and the image-fit trio takes 308 to 310.
	 */
	public final static ElementType kElement_Justify = new ElementType("kElement_Justify");


	// Directions
	public final static ElementType kElement_Horizontal = new ElementType("kElement_Horizontal");
	public final static ElementType kElement_Vertical = new ElementType("kElement_Vertical");


	// Image fits
	public final static ElementType kElement_FixedFit = new ElementType("kElement_FixedFit");
	public final static ElementType kElement_Overflow = new ElementType("kElement_Overflow");
	public final static ElementType kElement_ScaleFit = new ElementType("kElement_ScaleFit");


	// Gradient type
	public final static ElementType kElement_Radial = new ElementType("kElement_Radial");
	// Border Styles
	public final static ElementType kElement_Solid = new ElementType("kElement_Solid");
	/**
	 * kElement_Radial is 311 and kElement_Solid is 312. This border-style block ends with
	 * kElement_Outset at 321, followed by the fill-rule pair at 322 and 323.
	 */
	public final static ElementType kElement_Double = new ElementType("kElement_Double");
	public final static ElementType kElement_Dashed = new ElementType("kElement_Dashed");
	public final static ElementType kElement_Dotted = new ElementType("kElement_Dotted");
	public final static ElementType kElement_ThickThin = new ElementType("kElement_ThickThin");
	public final static ElementType kElement_ThinThick = new ElementType("kElement_ThinThick");
	public final static ElementType kElement_Groove = new ElementType("kElement_Groove");
	public final static ElementType kElement_Ridge = new ElementType("kElement_Ridge");
	public final static ElementType kElement_Inset = new ElementType("kElement_Inset");
	public final static ElementType kElement_Outset = new ElementType("kElement_Outset");
	// Fill rule
	public final static ElementType kElement_NonZero = new ElementType("kElement_NonZero");
	public final static ElementType kElement_EvenOdd = new ElementType("kElement_EvenOdd");

	// List styles
	public final static ElementType kElement_Disc = new ElementType("kElement_Disc");
	/**
	 * kElement_Disc above is 324, and the list-style block ends with kElement_AlphaUpper at 331.
	 * The break-mode block then runs from kElement_Null at 332 to kElement_Column at 338.
	 */
	public final static ElementType kElement_Square = new ElementType("kElement_Square");
	public final static ElementType kElement_Circle = new ElementType("kElement_Circle");
	public final static ElementType kElement_Numeric = new ElementType("kElement_Numeric");
	public final static ElementType kElement_RomanLower = new ElementType("kElement_RomanLower");
	public final static ElementType kElement_RomanUpper = new ElementType("kElement_RomanUpper");
	public final static ElementType kElement_AlphaLower = new ElementType("kElement_AlphaLower");
	public final static ElementType kElement_AlphaUpper = new ElementType("kElement_AlphaUpper");

	// break mode types
	public final static ElementType kElement_Null = new ElementType("kElement_Null");
	public final static ElementType kElement_None = new ElementType("kElement_None");
	public final static ElementType kElement_Normal = new ElementType("kElement_Normal");		
	public final static ElementType kElement_Default = new ElementType("kElement_Default");
	public final static ElementType kElement_Always = new ElementType("kElement_Always");
	public final static ElementType kElement_Avoid = new ElementType("kElement_Avoid");
	public final static ElementType kElement_Column = new ElementType("kElement_Column");

	// font weight types
	// kElement_Null and kElement_Normal are defined as break mode types
	public final static ElementType kElement_Thin  = new ElementType("kElement_Thin");
	/**
	 * kElement_Thin above is 339, and the weights continue to kElement_UltraHeavy at 348. The
	 * stretch values take 349 to 352, kElement_SmallCaps is 353, and the baseline pair takes 354
	 * and 355.
	 */
	public final static ElementType kElement_UltraLight = new ElementType("kElement_UltraLight");
	public final static ElementType kElement_Light = new ElementType("kElement_Light");
	public final static ElementType kElement_Book = new ElementType("kElement_Book");
	public final static ElementType kElement_Medium = new ElementType("kElement_Medium");
	public final static ElementType kElement_SemiBold = new ElementType("kElement_SemiBold");
	public final static ElementType kElement_Bold = new ElementType("kElement_Bold");
	public final static ElementType kElement_UltraBold = new ElementType("kElement_UltraBold");
	public final static ElementType kElement_Heavy = new ElementType("kElement_Heavy");
	public final static ElementType kElement_UltraHeavy = new ElementType("kElement_UltraHeavy");
	// font stretch types
	// kElement_Null and kElement_Normal defined earlier
	public final static ElementType kElement_Condensed = new ElementType("kElement_Condensed");
	public final static ElementType kElement_SemiCondensed = new ElementType("kElement_SemiCondensed");
	public final static ElementType kElement_SemiExpanded = new ElementType("kElement_SemiExpanded");
	public final static ElementType kElement_Expanded = new ElementType("kElement_Expanded");

	// font variant values
	// kElement_Null and kElement_Normal defined earlier
	public final static ElementType kElement_SmallCaps = new ElementType("kElement_SmallCaps");

	// baseline adjustment values
	// kElement_Null and kElement_Normal defined earlier
	public final static ElementType kElement_Superscript = new ElementType("kElement_Superscript");
	public final static ElementType kElement_Subscript = new ElementType("kElement_Subscript");


	// text transform values
	public final static ElementType kElement_Uppercase = new ElementType("kElement_Uppercase");
	/**
	 * kElement_Uppercase above is 356. The text-transform, writing-direction, wrap-rule,
	 * font-style, line-height-fit and orientation constants follow with one ordinal each, ending
	 * at kElement_Landscape with 370.
	 */
	public final static ElementType kElement_Lowercase = new ElementType("kElement_Lowercase");
	public final static ElementType kElement_Capitalize = new ElementType("kElement_Capitalize");

	// writing direction values
	public final static ElementType kElement_RightToLeft = new ElementType("kElement_RightToLeft");
	public final static ElementType kElement_LeftToRight = new ElementType("kElement_LeftToRight");

	// wrap rule values
	public final static ElementType kElement_ContentBounds = new ElementType("kElement_ContentBounds");
	public final static ElementType kElement_BorderBounds = new ElementType("kElement_BorderBounds");
	public final static ElementType kElement_PaddingBounds = new ElementType("kElement_PaddingBounds");
	public final static ElementType kElement_MarginBounds = new ElementType("kElement_MarginBounds");

	// font style values
	public final static ElementType kElement_Oblique = new ElementType("kElement_Oblique");
	public final static ElementType kElement_Italic = new ElementType("kElement_Italic");

	// Line Height Fit Types
	public final static ElementType kElement_Auto = new ElementType("kElement_Auto");
	public final static ElementType kElement_Manual = new ElementType("kElement_Manual");

	// Orientations
	public final static ElementType kElement_Portrait = new ElementType("kElement_Portrait");
	public final static ElementType kElement_Landscape = new ElementType("kElement_Landscape");


	// Content Feature Tags
	public final static ElementType kElement_PreviewImages = new ElementType("kElement_PreviewImages");
	public final static ElementType kElement_OverlayResource = new ElementType("kElement_OverlayResource");


	// Navigation containers
	public final static ElementType kElement_BookNavigation = new ElementType("kElement_BookNavigation");
	/**
	 * kElement_PreviewImages and kElement_OverlayResource hold 371 and 372, and
	 * kElement_BookNavigation above is 373. This block ends with
	 * kElement_ConditionalNavigationUnit at 378, and kElement_SRL, next, takes 379.
	 */
	public final static ElementType kElement_SectionNavigation = new ElementType("kElement_SectionNavigation");
	public final static ElementType kElement_NavigationContainer = new ElementType("kElement_NavigationContainer");
	public final static ElementType kElement_NavigationContainers = new ElementType("kElement_NavigationContainers");
	public final static ElementType kElement_NavigationUnit = new ElementType("kElement_NavigationUnit");
	public final static ElementType kElement_ConditionalNavigationUnit = new ElementType("kElement_ConditionalNavigationUnit");

	
	// Navigation types
	public final static ElementType kElement_SRL = new ElementType("kElement_SRL");
	public final static ElementType kElement_CoverPage = new ElementType("kElement_CoverPage");
	public final static ElementType kElement_TitlePage = new ElementType("kElement_TitlePage");
	public final static ElementType kElement_Acknowledgements = new ElementType("kElement_Acknowledgements");
	public final static ElementType kElement_Preface = new ElementType("kElement_Preface");
	public final static ElementType kElement_LOI = new ElementType("kElement_LOI");
	public final static ElementType kElement_LOT = new ElementType("kElement_LOT");
	public final static ElementType kElement_Bibliography = new ElementType("kElement_Bibliography");
	public final static ElementType kElement_Index = new ElementType("kElement_Index");
	public final static ElementType kElement_Glossary = new ElementType("kElement_Glossary");
	public final static ElementType kElement_Frontmatter = new ElementType("kElement_Frontmatter");
	public final static ElementType kElement_Bodymatter = new ElementType("kElement_Bodymatter");
	public final static ElementType kElement_Backmatter = new ElementType("kElement_Backmatter");


	// Additional Ion SRL and ERL tags
	public final static ElementType kElement_ERL = new ElementType("kElement_ERL");
	/**
	 * kElement_Backmatter closes the navigation types at 391, and kElement_ERL above is 392. This
	 * block ends with kElement_DocSymLength at 400, and kElement_RawMedia, next, is 401.
	 */
	public final static ElementType kElement_ContainerId = new ElementType("kElement_ContainerId");
	public final static ElementType kElement_CompressionType = new ElementType("kElement_CompressionType");
	public final static ElementType kElement_DRMScheme = new ElementType("kElement_DRMScheme");
	public final static ElementType kElement_ChunkSize = new ElementType("kElement_ChunkSize");
	public final static ElementType kElement_IndexTabOffset = new ElementType("kElement_IndexTabOffset");
	public final static ElementType kElement_IndexTabLength = new ElementType("kElement_IndexTabLength");
	public final static ElementType kElement_DocSymOffset = new ElementType("kElement_DocSymOffset");
	public final static ElementType kElement_DocSymLength = new ElementType("kElement_DocSymLength");

	public final static ElementType kElement_RawMedia = new ElementType("kElement_RawMedia");
	public final static ElementType kElement_RawFont = new ElementType("kElement_RawFont");

	public final static ElementType kElement_ZoomTarget = new ElementType("kElement_ZoomTarget");
	public final static ElementType kElement_Caption = new ElementType("kElement_Caption");
	public final static ElementType kElement_Header = new ElementType("kElement_Header");
	public final static ElementType kElement_Body = new ElementType("kElement_Body");

	public final static ElementType kElement_Cnd_IsPortrait = new ElementType("kElement_Cnd_IsPortrait");
	public final static ElementType kElement_WideDimension = new ElementType("kElement_WideDimension");
	public final static ElementType kElement_CDEContentType = new ElementType("kElement_CDEContentType");

	public final static ElementType kElement_Force = new ElementType("kElement_Force");
	public final static ElementType kElement_Viewport = new ElementType("kElement_Viewport");
	public final static ElementType kElement_Both = new ElementType("kElement_Both");
	public final static ElementType kElement_HorizontalOffset = new ElementType("kElement_HorizontalOffset");
	public final static ElementType kElement_SearchPath = new ElementType("kElement_SearchPath");

	public final static ElementType kElement_AsStructure = new ElementType("kElement_AsStructure");
	public final static ElementType kElement_ClipPath = new ElementType("kElement_ClipPath");
	public final static ElementType kElement_Disabled = new ElementType("kElement_Disabled");
	public final static ElementType kElement_RepeatY = new ElementType("kElement_RepeatY");

	// deprecated
	public final static ElementType kElement_UnderlineOpacity_DEPRECATED = new ElementType("kElement_UnderlineOpacity_DEPRECATED");

	/**
	 * The deprecated constant just above is still constructed and registered: it holds ordinal 419
	 * and its name is in the map. This constant is therefore 420. Removing the deprecated line
	 * would move this and every later ordinal down by one.
	 */
	public final static ElementType kElement_RevisionId = new ElementType("kElement_RevisionId");
	public final static ElementType kElement_RepeatX = new ElementType("kElement_RepeatX");
	public final static ElementType kElement_Footer = new ElementType("kElement_Footer");

	public final static ElementType kElement_ParameterList = new ElementType("kElement_ParameterList");
	public final static ElementType kElement_ContentHasAudio = new ElementType("kElement_ContentHasAudio");
	public final static ElementType kElement_StrokeDashOffset = new ElementType("kElement_StrokeDashOffset");
	public final static ElementType kElement_SpacingPercentBase = new ElementType("kElement_SpacingPercentBase");
	public final static ElementType kElement_ParentAsin = new ElementType("kElement_ParentAsin");

	/**
	 * kElement_ParameterList through kElement_ParentAsin take 423 to 427, so this constant is 428,
	 * and the block runs to kElement_ReferredResources at 445. The deprecated constant after it
	 * takes 446.
	 */
	public final static ElementType kElement_Cnd_IsLandscape = new ElementType("kElement_Cnd_IsLandscape");
	public final static ElementType kElement_Miter = new ElementType("kElement_Miter");
	public final static ElementType kElement_Inline = new ElementType("kElement_Inline");
	public final static ElementType kElement_Salience = new ElementType("kElement_Salience");
	public final static ElementType kElement_SetParameters = new ElementType("kElement_SetParameters");
	public final static ElementType kElement_TransformOrigin = new ElementType("kElement_TransformOrigin");
	public final static ElementType kElement_Wordspacing = new ElementType("kElement_Wordspacing");
	public final static ElementType kElement_TextBottom = new ElementType("kElement_TextBottom");
	public final static ElementType kElement_OrientationLock = new ElementType("kElement_OrientationLock");
	public final static ElementType kElement_Unit_VMax = new ElementType("kElement_Unit_VMax");
	public final static ElementType kElement_LayoutName = new ElementType("kElement_LayoutName");
	public final static ElementType kElement_TextVerticalAnchor = new ElementType("kElement_TextVerticalAnchor");
	public final static ElementType kElement_TextTop = new ElementType("kElement_TextTop");
	public final static ElementType kElement_StrokeDashArray = new ElementType("kElement_StrokeDashArray");
	public final static ElementType kElement_VolumeLabel = new ElementType("kElement_VolumeLabel");
	public final static ElementType kElement_OptionalDependencies = new ElementType("kElement_OptionalDependencies");
	public final static ElementType kElement_BottomToTop = new ElementType("kElement_BottomToTop");
	public final static ElementType kElement_ReferredResources = new ElementType("kElement_ReferredResources");

	// deprecated
	public final static ElementType kElement_BorderOpacityRight_DEPRECATED = new ElementType("kElement_BorderOpacityRight_DEPRECATED");


	/**
	 * Follows the deprecated border-opacity constant at 446, so this is 447. It is a different key
	 * from kElement_LetterSpacing in the style block, because map keys are case-sensitive.
	 */
	public final static ElementType kElement_Letterspacing = new ElementType("kElement_Letterspacing");
	public final static ElementType kElement_BorderRadius = new ElementType("kElement_BorderRadius");
	public final static ElementType kElement_PageSpread = new ElementType("kElement_PageSpread");
	public final static ElementType kElement_NarrowDimension = new ElementType("kElement_NarrowDimension");
	public final static ElementType kElement_ZoomPanel = new ElementType("kElement_ZoomPanel");

	public final static ElementType kElement_MinCharsPerLine = new ElementType("kElement_MinCharsPerLine");
	public final static ElementType kElement_TextHorizontalAnchor = new ElementType("kElement_TextHorizontalAnchor");
	public final static ElementType kElement_BackgroundSizeY = new ElementType("kElement_BackgroundSizeY");
	public final static ElementType kElement_BackgroundSizeX = new ElementType("kElement_BackgroundSizeX");
	public final static ElementType kElement_BorderRadiusTopLeft = new ElementType("kElement_BorderRadiusTopLeft");
	public final static ElementType kElement_Hide = new ElementType("kElement_Hide");

	// deprecated
	public final static ElementType kElement_TextOpacity_DEPRECATED = new ElementType("kElement_TextOpacity_DEPRECATED");

	/**
	 * The deprecated text-opacity constant just above holds 458, so this constant is 459. It is a
	 * separate instance from kElement_StrokeLinecap in the style block, whose spelling differs
	 * only in case.
	 */
	public final static ElementType kElement_StrokeLineCap = new ElementType("kElement_StrokeLineCap");
	public final static ElementType kElement_ResourceHeight = new ElementType("kElement_ResourceHeight");
	public final static ElementType kElement_AsList = new ElementType("kElement_AsList");
	public final static ElementType kElement_TextEnd = new ElementType("kElement_TextEnd");
	public final static ElementType kElement_Butt = new ElementType("kElement_Butt");
	public final static ElementType kElement_Show = new ElementType("kElement_Show");
	public final static ElementType kElement_Cnd_IsFirstPage = new ElementType("kElement_Cnd_IsFirstPage");

	public final static ElementType kElement_BorderRadiusBottomLeft = new ElementType("kElement_BorderRadiusBottomLeft");
	public final static ElementType kElement_Source = new ElementType("kElement_Source");
	public final static ElementType kElement_Color = new ElementType("kElement_Color");

	public final static ElementType kElement_BorderSpacingHorizontal = new ElementType("kElement_BorderSpacingHorizontal");
	public final static ElementType kElement_SizingBounds = new ElementType("kElement_SizingBounds");
	public final static ElementType kElement_ClipPathList = new ElementType("kElement_ClipPathList");
	public final static ElementType kElement_Cnd_Plus = new ElementType("kElement_Cnd_Plus");

	public final static ElementType kElement_ContainerEntityMap = new ElementType("kElement_ContainerEntityMap");
	public final static ElementType kElement_TextBaseline = new ElementType("kElement_TextBaseline");
	public final static ElementType kElement_Key = new ElementType("kElement_Key");
	public final static ElementType kElement_AsNumber = new ElementType("kElement_AsNumber");
	public final static ElementType kElement_Category = new ElementType("kElement_Category");
	public final static ElementType kElement_Blur = new ElementType("kElement_Blur");
	public final static ElementType kElement_AssetId = new ElementType("kElement_AssetId");
	public final static ElementType kElement_ResourceWidth = new ElementType("kElement_ResourceWidth");
	public final static ElementType kElement_ContainerList = new ElementType("kElement_ContainerList");
	public final static ElementType kElement_Activate = new ElementType("kElement_Activate");

	public final static ElementType kElement_HideEmptyCells = new ElementType("kElement_HideEmptyCells");
	public final static ElementType kElement_TextShadow = new ElementType("kElement_TextShadow");
	public final static ElementType kElement_EntityDependencies = new ElementType("kElement_EntityDependencies");
	public final static ElementType kElement_DocumentData = new ElementType("kElement_DocumentData");
	public final static ElementType kElement_Enabled = new ElementType("kElement_Enabled");

	/**
	 * kElement_Enabled above is 487 and this constant is 488. Each line in this block adds one, up
	 * to kElement_BackgroundImage at 507.
	 */
	public final static ElementType kElement_isTTSEnabled = new ElementType("kElement_isTTSEnabled");
	public final static ElementType kElement_VirtualPanel = new ElementType("kElement_VirtualPanel");
	public final static ElementType kElement_BackgroundRepeat = new ElementType("kElement_BackgroundRepeat");
	public final static ElementType kElement_ClipRule = new ElementType("kElement_ClipRule");
	public final static ElementType kElement_DocFonts = new ElementType("kElement_DocFonts");
	public final static ElementType kElement_Priority = new ElementType("kElement_Priority");
	public final static ElementType kElement_BackgroundOrigin = new ElementType("kElement_BackgroundOrigin");
	public final static ElementType kElement_FitText = new ElementType("kElement_FitText");
	public final static ElementType kElement_Component = new ElementType("kElement_Component");
	public final static ElementType kElement_ClipPathIndex = new ElementType("kElement_ClipPathIndex");
	public final static ElementType kElement_Layouts = new ElementType("kElement_Layouts");
	public final static ElementType kElement_NoRepeat = new ElementType("kElement_NoRepeat");
	public final static ElementType kElement_ResourcePath = new ElementType("kElement_ResourcePath");
	public final static ElementType kElement_AsSymbol = new ElementType("kElement_AsSymbol");
	public final static ElementType kElement_BorderRadiusTopRight = new ElementType("kElement_BorderRadiusTopRight");
	public final static ElementType kElement_Cnd_Divide = new ElementType("kElement_Cnd_Divide");
	public final static ElementType kElement_Cnd_Times = new ElementType("kElement_Cnd_Times");
	public final static ElementType kElement_ComponentLayout = new ElementType("kElement_ComponentLayout");
	public final static ElementType kElement_Bevel = new ElementType("kElement_Bevel");
	public final static ElementType kElement_BackgroundImage = new ElementType("kElement_BackgroundImage");

	public final static ElementType kElement_GridSystem = new ElementType("kElement_GridSystem");
	public final static ElementType kElement_Unit_Ch = new ElementType("kElement_Unit_Ch");
	public final static ElementType kElement_CoverImage = new ElementType("kElement_CoverImage");
	public final static ElementType kElement_StrokeLineJoin = new ElementType("kElement_StrokeLineJoin");

	public final static ElementType kElement_ListStyleImage = new ElementType("kElement_ListStyleImage");
	public final static ElementType kElement_TextBackgroundImage = new ElementType("kElement_TextBackgroundImage");

	public final static ElementType kElement_Blank = new ElementType("kElement_Blank");
	public final static ElementType kElement_Refines = new ElementType("kElement_Refines");
	public final static ElementType kElement_BorderSpacingVertical = new ElementType("kElement_BorderSpacingVertical");
	public final static ElementType kElement_Unit_Gridlines = new ElementType("kElement_Unit_Gridlines");
	public final static ElementType kElement_BackdropStyle = new ElementType("kElement_BackdropStyle");

	// deprecated
	public final static ElementType kElement_PopupText_DEPRECATED = new ElementType("kElement_PopupText_DEPRECATED");

	/**
	 * The deprecated popup-text constant just above holds 519, so this constant is 520. Like every
	 * deprecated entry, that constant can still be returned by values(), valueOf(int) and
	 * valueOf(String).
	 */
	public final static ElementType kElement_Action = new ElementType("kElement_Action");

	public final static ElementType kElement_CategorisedMetadata = new ElementType("kElement_CategorisedMetadata");
	public final static ElementType kElement_Clip = new ElementType("kElement_Clip");
	public final static ElementType kElement_Spread = new ElementType("kElement_Spread");

	public final static ElementType kElement_Unit_Rem = new ElementType("kElement_Unit_Rem");
	public final static ElementType kElement_FormatJPEGXR = new ElementType("kElement_FormatJPEGXR");
	public final static ElementType kElement_MandatoryDependencies = new ElementType("kElement_MandatoryDependencies");
	public final static ElementType kElement_Round = new ElementType("kElement_Round");
	public final static ElementType kElement_AutoCrop = new ElementType("kElement_AutoCrop");
	public final static ElementType kElement_PageProgressionDirection = new ElementType("kElement_PageProgressionDirection");
	public final static ElementType kElement_Ordinal = new ElementType("kElement_Ordinal");
	public final static ElementType kElement_ZoomOut = new ElementType("kElement_ZoomOut");

	public final static ElementType kElement_ContentHasSlideShow = new ElementType("kElement_ContentHasSlideShow");
	public final static ElementType kElement_FormatPBM = new ElementType("kElement_FormatPBM");
	public final static ElementType kElement_ComponentName = new ElementType("kElement_ComponentName");

	// deprecated
	public final static ElementType kElement_BorderOpacityBottom_DEPRECATED = new ElementType("kElement_BorderOpacityBottom_DEPRECATED");

	public final static ElementType kElement_BackgroundPositionY = new ElementType("kElement_BackgroundPositionY");
	public final static ElementType kElement_BackgroundPositionX = new ElementType("kElement_BackgroundPositionX");
	public final static ElementType kElement_Selection = new ElementType("kElement_Selection");
	public final static ElementType kElement_Relative = new ElementType("kElement_Relative");

	public final static ElementType kElement_ZoomIn = new ElementType("kElement_ZoomIn");
	public final static ElementType kElement_VerticalOffset = new ElementType("kElement_VerticalOffset");
	public final static ElementType kElement_TextStart = new ElementType("kElement_TextStart");
	public final static ElementType kElement_Name = new ElementType("kElement_Name");

	// deprecated
	public final static ElementType kElement_BorderOpacityTop_DEPRECATED = new ElementType("kElement_BorderOpacityTop_DEPRECATED");

	public final static ElementType kElement_TopToBottom = new ElementType("kElement_TopToBottom");
	public final static ElementType kElement_FacingPage = new ElementType("kElement_FacingPage");
	public final static ElementType kElement_FitWidth = new ElementType("kElement_FitWidth");

	// deprecated
	public final static ElementType kElement_BorderOpacity_DEPRECATED = new ElementType("kElement_BorderOpacity_DEPRECATED");

	/**
	 * The deprecated border-opacity constant above is 548 and this constant is 549. The deprecated
	 * text-background-opacity constant after it takes 550.
	 */
	public final static ElementType kElement_Cnd_Minus = new ElementType("kElement_Cnd_Minus");

	// deprecated
	public final static ElementType kElement_TextBackgroundOpacity_DEPRECATED = new ElementType("kElement_TextBackgroundOpacity_DEPRECATED");

	public final static ElementType kElement_Scale = new ElementType("kElement_Scale");
	public final static ElementType kElement_BookMetadata = new ElementType("kElement_BookMetadata");

	public final static ElementType kElement_Popup = new ElementType("kElement_Popup");

	public final static ElementType kElement_AsString = new ElementType("kElement_AsString");
	public final static ElementType kElement_Titlecase = new ElementType("kElement_Titlecase");
	public final static ElementType kElement_ColumnBalance = new ElementType("kElement_ColumnBalance");
	public final static ElementType kElement_HangPunctuation = new ElementType("kElement_HangPunctuation");

	// deprecated
	public final static ElementType kElement_BorderOpacityLeft_DEPRECATED = new ElementType("kElement_BorderOpacityLeft_DEPRECATED");

	/**
	 * The deprecated constant just above takes 558, so this constant is 559. The next deprecated
	 * entry, after kElement_Shadow, takes 562.
	 */
	public final static ElementType kElement_StrokeMiterLimit = new ElementType("kElement_StrokeMiterLimit");
	public final static ElementType kElement_TextMiddle = new ElementType("kElement_TextMiddle");
	public final static ElementType kElement_Shadow = new ElementType("kElement_Shadow");

	// deprecated
	public final static ElementType kElement_StrikethroughOpacity_DEPRECATED = new ElementType("kElement_StrikethroughOpacity_DEPRECATED");

	public final static ElementType kElement_BorderRadiusBottomRight = new ElementType("kElement_BorderRadiusBottomRight");
	public final static ElementType kElement_KVG = new ElementType("kElement_KVG");
	public final static ElementType kElement_ContentHasVideo = new ElementType("kElement_ContentHasVideo");
	public final static ElementType kElement_DateCreated = new ElementType("kElement_DateCreated");
	public final static ElementType kElement_CustomViewer = new ElementType("kElement_CustomViewer");
	public final static ElementType kElement_LocationMap = new ElementType("kElement_LocationMap");
	public final static ElementType kElement_ListStylePosition = new ElementType("kElement_ListStylePosition");
	public final static ElementType kElement_Horizontal_TB = new ElementType("kElement_Horizontal_TB");
	public final static ElementType kElement_WordBreak = new ElementType("kElement_WordBreak");

	// deprecated
	public final static ElementType kElement_FontVariant_DEPRECATED = new ElementType("kElement_FontVariant_DEPRECATED");

	/**
	 * The deprecated font-variant constant above is 572 and this constant is 573. Each line down
	 * to kElement_AuxiliaryData adds one, ending at 625.
	 */
	public final static ElementType kElement_WritingMode = new ElementType("kElement_WritingMode");
	public final static ElementType kElement_TextOverflow = new ElementType("kElement_TextOverflow");
	public final static ElementType kElement_Vertical_RL = new ElementType("kElement_Vertical_RL");
	public final static ElementType kElement_OverlineColor = new ElementType("kElement_OverlineColor");
	public final static ElementType kElement_Ligatures = new ElementType("kElement_Ligatures");
	public final static ElementType kElement_TextClip = new ElementType("kElement_TextClip");
	public final static ElementType kElement_Outside = new ElementType("kElement_Outside");
	public final static ElementType kElement_OverlineWeight = new ElementType("kElement_OverlineWeight");
	public final static ElementType kElement_BreakAll = new ElementType("kElement_BreakAll");
	public final static ElementType kElement_Ellipsis = new ElementType("kElement_Ellipsis");
	public final static ElementType kElement_Vertical_LR = new ElementType("kElement_Vertical_LR");
	public final static ElementType kElement_Kerning = new ElementType("kElement_Kerning");
	public final static ElementType kElement_PageIndex = new ElementType("kElement_PageIndex");
	public final static ElementType kElement_Overline = new ElementType("kElement_Overline");
	public final static ElementType kElement_AllSmallCaps = new ElementType("kElement_AllSmallCaps");
	public final static ElementType kElement_Inside = new ElementType("kElement_Inside");
	public final static ElementType kElement_FormatPDF = new ElementType("kElement_FormatPDF");
	public final static ElementType kElement_Kicker = new ElementType("kElement_Kicker");
	public final static ElementType kElement_ArticleID = new ElementType("kElement_ArticleID");
	public final static ElementType kElement_Space = new ElementType("kElement_Space");
	public final static ElementType kElement_LinkUnvisited = new ElementType("kElement_LinkUnvisited");
	public final static ElementType kElement_PanZoom = new ElementType("kElement_PanZoom");
	public final static ElementType kElement_All = new ElementType("kElement_All");
	public final static ElementType kElement_NbSp_Mode = new ElementType("kElement_NbSp_Mode");
	public final static ElementType kElement_BoxAlignment = new ElementType("kElement_BoxAlignment");
	public final static ElementType kElement_NavVisibility = new ElementType("kElement_NavVisibility");
	public final static ElementType kElement_LinkVisited = new ElementType("kElement_LinkVisited");
	public final static ElementType kElement_Browse = new ElementType("kElement_Browse");
	public final static ElementType kElement_HorizontalRule = new ElementType("kElement_HorizontalRule");
	public final static ElementType kElement_Features = new ElementType("kElement_Features");
	public final static ElementType kElement_FormatCapabilities = new ElementType("kElement_FormatCapabilities");
	public final static ElementType kElement_FormatBMP = new ElementType("kElement_FormatBMP");
	public final static ElementType kElement_ICU = new ElementType("kElement_ICU");
	public final static ElementType kElement_WordIterationType = new ElementType("kElement_WordIterationType");
	public final static ElementType kElement_LayoutType = new ElementType("kElement_LayoutType");
	public final static ElementType kElement_GlyphTransform = new ElementType("kElement_GlyphTransform");
	public final static ElementType kElement_LetterspacingLeft = new ElementType("kElement_LetterspacingLeft");
	public final static ElementType kElement_Majorversion = new ElementType("kElement_Majorversion");
	public final static ElementType kElement_KfxID = new ElementType("kElement_KfxID");
	public final static ElementType kElement_FCapabilitiesLength = new ElementType("kElement_FCapabilitiesLength");
	public final static ElementType kElement_Namespace = new ElementType("kElement_Namespace");
	public final static ElementType kElement_AltText = new ElementType("kElement_AltText");
	public final static ElementType kElement_Block = new ElementType("kElement_Block");
	public final static ElementType kElement_Exclude = new ElementType("kElement_Exclude");
	public final static ElementType kElement_Include = new ElementType("kElement_Include");
	public final static ElementType kElement_Render = new ElementType("kElement_Render");
	public final static ElementType kElement_SectionPositionIDMap = new ElementType("kElement_SectionPositionIDMap");
	public final static ElementType kElement_FormatTIFF = new ElementType("kElement_FormatTIFF");
	public final static ElementType kElement_Minorversion = new ElementType("kElement_Minorversion");
	public final static ElementType kElement_ContentFeatures = new ElementType("kElement_ContentFeatures");
	public final static ElementType kElement_Structure = new ElementType("kElement_Structure");
	public final static ElementType kElement_FCapabilitiesOffset = new ElementType("kElement_FCapabilitiesOffset");
	public final static ElementType kElement_AuxiliaryData = new ElementType("kElement_AuxiliaryData");

	// deprecated
	public final static ElementType kElement_NbSp_Mode_DEPRECATED = new ElementType("kElement_NbSp_Mode_DEPRECATED");


	/**
	 * The deprecated constant just above holds 626, so this constant is 627 and kElement_Word is
	 * 628.
	 */
	public final static ElementType kElement_Model = new ElementType("kElement_Model");
	public final static ElementType kElement_Word = new ElementType("kElement_Word");


	/**
	 * This is the last constant, at ordinal 629. After class initialization the list holds 630
	 * entries, values().length is 630, and valueOf(int) accepts 0 to 629. A new constant appended
	 * below this line would take 630 without shifting any existing ordinal.
	 */
	public final static ElementType kElement_VersionInfo = new ElementType("kElement_VersionInfo");
}
