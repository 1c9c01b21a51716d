/*
 * Builds a fixed, enum-like registry of PropertyName constants. Each constant's constructor
 * appends it to a shared list at the next free ordinal and records it in a map keyed by its name,
 * so the declaration order below sets every ordinal from 0 to 635. values(), valueOf(int) and
 * valueOf(String) only read that shared state: the list for enumeration and ordinal lookup, the
 * map for exact name lookup. The three static registry fields must be initialised before the first
 * constant is built, and Java's top-to-bottom static initialisation guarantees this only while
 * they stay declared above the constants. Unknown names, and ordinals at or past the list size,
 * throw a checked Exception rather than returning null.
 */
package com.amazon.yjreadersdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * enum for the Ion Values.
 */
public class PropertyName extends YJReaderSDKEnumBase
{
	/**
	 * Registers a new constant in the shared registry while the class initialises. Each call
	 * appends to the ordinal list, adds a name entry, and takes the next ordinal, so a constant's
	 * ordinal is fixed by how many constants were built before it. Because the constructor is
	 * protected, a subclass instance built later would also be appended here and receive ordinal
	 * 636 or higher.
	 */
	protected PropertyName( String name )
	{
		// The name goes to YJReaderSDKEnumBase first, as Java requires. The same string is then
		// used as the map key below, so valueOf(String) must be given exactly this string to find
		// the constant.
		super(name);
		// The insert index is the running count, which at this point always equals the list's
		// current size, so the call appends. For the first constant the count and size are both 0,
		// so it lands at index 0. If count and size ever diverged, add would place the constant at
		// a shifted index or throw IndexOutOfBoundsException.
		sOrdinalVector.add(sOrdinalCount, this);
		// Keyed by the exact name string. If two constants were built with the same name, the map
		// would keep only the later one, while both would stay in the list under different
		// ordinals.
		sNameMap.put(name, this);
		// Post-increment stores the old count, which is the index just used in the list, then
		// advances the counter. The first constant gets fOrdinal 0 and leaves the count at 1; the
		// last constant gets 635 and leaves it at 636. This keeps fOrdinal equal to the constant's
		// position in the list.
		fOrdinal = sOrdinalCount++;
	}
	/**
	 * Next ordinal to hand out; it reaches 636 once every constant below is built. Its initialiser
	 * runs before the constants only because it is declared above them. If it were moved below
	 * them, its "= 0" would run afterwards and reset the counter after the constants had
	 * registered.
	 */
	private static int sOrdinalCount = 0;
	/**
	 * Raw list whose index i holds the constant with ordinal i. The reference is final, but only
	 * the constructor writes to it in this class. It must be created before the first constant, or
	 * the first add would fail with a NullPointerException.
	 */
	private static final List sOrdinalVector = new ArrayList();
	/**
	 * Raw map from each constant's name string to the constant, read by valueOf(String). Like the
	 * list, it must exist before the first constructor call, which its position above the
	 * constants ensures.
	 */
	private static final Map sNameMap = new HashMap();


	/**
	 * Returns all registered constants in ordinal order, so element i is the constant with ordinal
	 * i. With the declarations below, that means 636 elements, from kProperty_Invalid through
	 * kProperty_FirstLineStyleType.
	 */
	public static final PropertyName[] values()
	{
		// Passing a zero-length PropertyName array makes toArray allocate a new array of that
		// runtime type, which is why the cast succeeds. Each call gets its own array, so writing
		// into the result does not change the registry.
		return (PropertyName[]) sOrdinalVector.toArray(new PropertyName[0]);
	}

	/**
	 * Maps an ordinal back to its constant through the list index. For example, valueOf(0) returns
	 * kProperty_Invalid and valueOf(635) returns kProperty_FirstLineStyleType. The result depends
	 * on the declaration order below, so a stored ordinal resolves to a different constant if that
	 * order changes.
	 */
	public static final PropertyName valueOf(int ordinal) throws Exception
	{
		// Only the upper bound is checked. A negative ordinal passes this test and reaches
		// ArrayList.get, which throws the unchecked IndexOutOfBoundsException instead of the
		// checked Exception below.
		if (ordinal < sOrdinalVector.size())
		{
			// The cast is needed because the list is raw. It cannot fail, because only the
			// constructor adds elements and it always adds PropertyName instances.
			return (PropertyName) sOrdinalVector.get(ordinal);
		}
		else
		{
			// With 636 constants, valueOf(636) throws with the message "Ordinal out of range: 636
			// max: 636". The reported "max" is the list size, one past the highest valid ordinal.
			throw new Exception("Ordinal out of range: " + ordinal + " max: " + sOrdinalVector.size());
		}
	}

	/**
	 * Exact, case-sensitive lookup by the string each constant was built with, which below always
	 * matches its field name. valueOf("kProperty_Bold") returns kProperty_Bold, while
	 * valueOf("Bold") or valueOf("kproperty_bold") throws.
	 */
	public static final PropertyName valueOf(String name) throws Exception {
		// A null name finds no entry, because every key added here is a string literal, so null
		// also ends in the exception below. The check runs before get so that a miss throws
		// instead of returning null.
		if (sNameMap.containsKey(name)) {
			// The cast is needed because the map is raw. Every value in the map was put there by
			// the constructor as a PropertyName.
			return (PropertyName) sNameMap.get(name);
		} else {
			// For an unknown name such as "Bold", the message reads "Name not Bold  found in enum
			// max: 636". The trailing number is the total constant count, not a name-related
			// value.
			throw new Exception("Name not " + name + "  found in enum  max: " + sOrdinalVector.size());
		}
	}

	/**
	 * Ordinal 0, the first constant registered and therefore what valueOf(0) returns. Every
	 * following declaration takes the next ordinal in textual order, so inserting, removing or
	 * reordering any line below changes the ordinals of all later constants.
	 */
	public static final PropertyName kProperty_Invalid = new PropertyName("kProperty_Invalid");
	/**
	 * Ordinals 1 to 3. The trailing underscore is part of each name and must appear in any string
	 * passed to valueOf(String).
	 */
	public static final PropertyName kProperty_ION_ = new PropertyName("kProperty_ION_");
	public static final PropertyName kProperty_IVM_ = new PropertyName("kProperty_IVM_");
	public static final PropertyName kProperty_IonSymbolTable_ = new PropertyName("kProperty_IonSymbolTable_");
	/**
	 * Ordinals 4 to 8. These run in declaration order, from kProperty_Version at 4 to
	 * kProperty_MaxID at 8.
	 */
	public static final PropertyName kProperty_Version = new PropertyName("kProperty_Version");
	public static final PropertyName kProperty_Name = new PropertyName("kProperty_Name");
	public static final PropertyName kProperty_Imports = new PropertyName("kProperty_Imports");
	public static final PropertyName kProperty_Symbols = new PropertyName("kProperty_Symbols");
	public static final PropertyName kProperty_MaxID = new PropertyName("kProperty_MaxID");
	/**
	 * Ordinal 9. Its name begins like kProperty_IonSymbolTable_ at ordinal 3, but it is a separate
	 * constant with its own ordinal and its own map entry.
	 */
	public static final PropertyName kProperty_IonSharedSymbolTable_ = new PropertyName("kProperty_IonSharedSymbolTable_");
	/**
	 * Ordinals 10 to 18, covering kProperty_Language and the Font-prefixed names. As with every
	 * block, they are contiguous only because they are declared on consecutive lines.
	 */
	public static final PropertyName kProperty_Language = new PropertyName("kProperty_Language");
	public static final PropertyName kProperty_FontFamily = new PropertyName("kProperty_FontFamily");
	public static final PropertyName kProperty_FontStyle = new PropertyName("kProperty_FontStyle");
	public static final PropertyName kProperty_FontWeight = new PropertyName("kProperty_FontWeight");
	/**
	 * Ordinal 14. The _DEPRECATED suffix has no effect on registration: the constant still
	 * occupies a list slot and a map entry, and removing it would shift every later ordinal down
	 * by one.
	 */
	public static final PropertyName kProperty_FontVariant_DEPRECATED = new PropertyName("kProperty_FontVariant_DEPRECATED");
	public static final PropertyName kProperty_FontStretch = new PropertyName("kProperty_FontStretch");
	public static final PropertyName kProperty_FontSize = new PropertyName("kProperty_FontSize");
	public static final PropertyName kProperty_FontScale = new PropertyName("kProperty_FontScale");
	public static final PropertyName kProperty_OTFeatures = new PropertyName("kProperty_OTFeatures");
	/**
	 * Ordinals 19 to 30, covering text colour, opacity, underline and strikethrough names. For
	 * example, kProperty_TextOpacity is ordinal 20 and kProperty_StrikethroughWeight is ordinal
	 * 30.
	 */
	public static final PropertyName kProperty_TextColor = new PropertyName("kProperty_TextColor");
	public static final PropertyName kProperty_TextOpacity = new PropertyName("kProperty_TextOpacity");
	public static final PropertyName kProperty_TextBackgroundColor = new PropertyName("kProperty_TextBackgroundColor");
	public static final PropertyName kProperty_TextBackgroundOpacity = new PropertyName("kProperty_TextBackgroundOpacity");
	public static final PropertyName kProperty_Underline = new PropertyName("kProperty_Underline");
	public static final PropertyName kProperty_UnderlineColor = new PropertyName("kProperty_UnderlineColor");
	public static final PropertyName kProperty_UnderlineOpacity = new PropertyName("kProperty_UnderlineOpacity");
	public static final PropertyName kProperty_UnderlineWeight = new PropertyName("kProperty_UnderlineWeight");
	public static final PropertyName kProperty_Strikethrough = new PropertyName("kProperty_Strikethrough");
	public static final PropertyName kProperty_StrikethroughColor = new PropertyName("kProperty_StrikethroughColor");
	public static final PropertyName kProperty_StrikethroughOpacity = new PropertyName("kProperty_StrikethroughOpacity");
	public static final PropertyName kProperty_StrikethroughWeight = new PropertyName("kProperty_StrikethroughWeight");
	/**
	 * Ordinals 31 to 45, from kProperty_BaselineShift to kProperty_Nobreak. valueOf(31) returns
	 * kProperty_BaselineShift.
	 */
	public static final PropertyName kProperty_BaselineShift = new PropertyName("kProperty_BaselineShift");
	public static final PropertyName kProperty_Letterspacing = new PropertyName("kProperty_Letterspacing");
	public static final PropertyName kProperty_Wordspacing = new PropertyName("kProperty_Wordspacing");
	public static final PropertyName kProperty_TextAlignment = new PropertyName("kProperty_TextAlignment");
	public static final PropertyName kProperty_TextAlignmentLast = new PropertyName("kProperty_TextAlignmentLast");
	public static final PropertyName kProperty_ParagraphIndent = new PropertyName("kProperty_ParagraphIndent");
	public static final PropertyName kProperty_TextLeftIndent = new PropertyName("kProperty_TextLeftIndent");
	public static final PropertyName kProperty_TextRightIndent = new PropertyName("kProperty_TextRightIndent");
	public static final PropertyName kProperty_ParagraphSpaceBefore = new PropertyName("kProperty_ParagraphSpaceBefore");
	public static final PropertyName kProperty_ParagraphSpaceAfter = new PropertyName("kProperty_ParagraphSpaceAfter");
	public static final PropertyName kProperty_TextTransform = new PropertyName("kProperty_TextTransform");
	public static final PropertyName kProperty_LineHeight = new PropertyName("kProperty_LineHeight");
	public static final PropertyName kProperty_LineHeightFit = new PropertyName("kProperty_LineHeightFit");
	public static final PropertyName kProperty_BaselineStyle = new PropertyName("kProperty_BaselineStyle");
	public static final PropertyName kProperty_Nobreak = new PropertyName("kProperty_Nobreak");
	/**
	 * Ordinals 46 to 55. Margin and Padding each list the plain name first, then Top, Left, Bottom
	 * and Right, so kProperty_MarginTop is 47 and kProperty_PaddingRight is 55.
	 */
	public static final PropertyName kProperty_Margin = new PropertyName("kProperty_Margin");
	public static final PropertyName kProperty_MarginTop = new PropertyName("kProperty_MarginTop");
	public static final PropertyName kProperty_MarginLeft = new PropertyName("kProperty_MarginLeft");
	public static final PropertyName kProperty_MarginBottom = new PropertyName("kProperty_MarginBottom");
	public static final PropertyName kProperty_MarginRight = new PropertyName("kProperty_MarginRight");
	public static final PropertyName kProperty_Padding = new PropertyName("kProperty_Padding");
	public static final PropertyName kProperty_PaddingTop = new PropertyName("kProperty_PaddingTop");
	public static final PropertyName kProperty_PaddingLeft = new PropertyName("kProperty_PaddingLeft");
	public static final PropertyName kProperty_PaddingBottom = new PropertyName("kProperty_PaddingBottom");
	public static final PropertyName kProperty_PaddingRight = new PropertyName("kProperty_PaddingRight");
	/**
	 * Ordinals 56 to 67, from kProperty_Width at 56 to kProperty_FixedHeight at 67.
	 */
	public static final PropertyName kProperty_Width = new PropertyName("kProperty_Width");
	public static final PropertyName kProperty_Height = new PropertyName("kProperty_Height");
	public static final PropertyName kProperty_Top = new PropertyName("kProperty_Top");
	public static final PropertyName kProperty_Left = new PropertyName("kProperty_Left");
	public static final PropertyName kProperty_Bottom = new PropertyName("kProperty_Bottom");
	public static final PropertyName kProperty_Right = new PropertyName("kProperty_Right");
	public static final PropertyName kProperty_MinHeight = new PropertyName("kProperty_MinHeight");
	public static final PropertyName kProperty_MinWidth = new PropertyName("kProperty_MinWidth");
	public static final PropertyName kProperty_MaxHeight = new PropertyName("kProperty_MaxHeight");
	public static final PropertyName kProperty_MaxWidth = new PropertyName("kProperty_MaxWidth");
	public static final PropertyName kProperty_FixedWidth = new PropertyName("kProperty_FixedWidth");
	public static final PropertyName kProperty_FixedHeight = new PropertyName("kProperty_FixedHeight");
	/**
	 * Ordinals 68 to 74, from kProperty_Visibility to kProperty_FillRule. The Fill-prefixed names
	 * sit at 70 to 74.
	 */
	public static final PropertyName kProperty_Visibility = new PropertyName("kProperty_Visibility");
	public static final PropertyName kProperty_Ignore = new PropertyName("kProperty_Ignore");
	public static final PropertyName kProperty_FillColor = new PropertyName("kProperty_FillColor");
	public static final PropertyName kProperty_FillGradient = new PropertyName("kProperty_FillGradient");
	public static final PropertyName kProperty_FillOpacity = new PropertyName("kProperty_FillOpacity");
	public static final PropertyName kProperty_FillBounds = new PropertyName("kProperty_FillBounds");
	public static final PropertyName kProperty_FillRule = new PropertyName("kProperty_FillRule");
	/**
	 * Ordinals 75 to 77 for the Stroke names declared here. Further Stroke-prefixed names are
	 * registered much later, starting at ordinal 530, so the Stroke names do not form one
	 * contiguous ordinal range.
	 */
	public static final PropertyName kProperty_Stroke = new PropertyName("kProperty_Stroke");
	public static final PropertyName kProperty_StrokeWidth = new PropertyName("kProperty_StrokeWidth");
	public static final PropertyName kProperty_StrokeLineCap = new PropertyName("kProperty_StrokeLineCap");
	/**
	 * Ordinals 78 to 97. BorderOpacity, BorderColor, BorderStyle and BorderWeight each take five
	 * slots in the order plain, Top, Left, Bottom, Right; for example, kProperty_BorderColorLeft
	 * is 85.
	 */
	public static final PropertyName kProperty_BorderOpacity = new PropertyName("kProperty_BorderOpacity");
	public static final PropertyName kProperty_BorderOpacityTop = new PropertyName("kProperty_BorderOpacityTop");
	public static final PropertyName kProperty_BorderOpacityLeft = new PropertyName("kProperty_BorderOpacityLeft");
	public static final PropertyName kProperty_BorderOpacityBottom = new PropertyName("kProperty_BorderOpacityBottom");
	public static final PropertyName kProperty_BorderOpacityRight = new PropertyName("kProperty_BorderOpacityRight");
	public static final PropertyName kProperty_BorderColor = new PropertyName("kProperty_BorderColor");
	public static final PropertyName kProperty_BorderColorTop = new PropertyName("kProperty_BorderColorTop");
	public static final PropertyName kProperty_BorderColorLeft = new PropertyName("kProperty_BorderColorLeft");
	public static final PropertyName kProperty_BorderColorBottom = new PropertyName("kProperty_BorderColorBottom");
	public static final PropertyName kProperty_BorderColorRight = new PropertyName("kProperty_BorderColorRight");
	public static final PropertyName kProperty_BorderStyle = new PropertyName("kProperty_BorderStyle");
	public static final PropertyName kProperty_BorderStyleTop = new PropertyName("kProperty_BorderStyleTop");
	public static final PropertyName kProperty_BorderStyleLeft = new PropertyName("kProperty_BorderStyleLeft");
	public static final PropertyName kProperty_BorderStyleBottom = new PropertyName("kProperty_BorderStyleBottom");
	public static final PropertyName kProperty_BorderStyleRight = new PropertyName("kProperty_BorderStyleRight");
	public static final PropertyName kProperty_BorderWeight = new PropertyName("kProperty_BorderWeight");
	public static final PropertyName kProperty_BorderWeightTop = new PropertyName("kProperty_BorderWeightTop");
	public static final PropertyName kProperty_BorderWeightLeft = new PropertyName("kProperty_BorderWeightLeft");
	public static final PropertyName kProperty_BorderWeightBottom = new PropertyName("kProperty_BorderWeightBottom");
	public static final PropertyName kProperty_BorderWeightRight = new PropertyName("kProperty_BorderWeightRight");
	/**
	 * Ordinals 98 and 99.
	 */
	public static final PropertyName kProperty_Transform = new PropertyName("kProperty_Transform");
	public static final PropertyName kProperty_DrawSpanningBorders = new PropertyName("kProperty_DrawSpanningBorders");
	/**
	 * Ordinals 100 to 104 for the List-prefixed names. kProperty_ListStyleImage and
	 * kProperty_ListStylePosition are declared far below and so fall outside this range.
	 */
	public static final PropertyName kProperty_ListStyle = new PropertyName("kProperty_ListStyle");
	public static final PropertyName kProperty_ListIndentStyle = new PropertyName("kProperty_ListIndentStyle");
	public static final PropertyName kProperty_ListIndent = new PropertyName("kProperty_ListIndent");
	public static final PropertyName kProperty_ListReplacer = new PropertyName("kProperty_ListReplacer");
	public static final PropertyName kProperty_ListStartOffset = new PropertyName("kProperty_ListStartOffset");
	/**
	 * Ordinals 105 to 108 for the Outline names, then 109 to 111 for the Gradient names that
	 * follow.
	 */
	public static final PropertyName kProperty_OutlineColor = new PropertyName("kProperty_OutlineColor");
	public static final PropertyName kProperty_OutlineOffset = new PropertyName("kProperty_OutlineOffset");
	public static final PropertyName kProperty_OutlineStyle = new PropertyName("kProperty_OutlineStyle");
	public static final PropertyName kProperty_OutlineWeight = new PropertyName("kProperty_OutlineWeight");
	public static final PropertyName kProperty_GradientType = new PropertyName("kProperty_GradientType");
	public static final PropertyName kProperty_GradientStops = new PropertyName("kProperty_GradientStops");
	public static final PropertyName kProperty_GradientStop = new PropertyName("kProperty_GradientStop");
	/**
	 * Ordinals 112 to 119 for the Column-prefixed names, from kProperty_ColumnCount to
	 * kProperty_ColumnBalance.
	 */
	public static final PropertyName kProperty_ColumnCount = new PropertyName("kProperty_ColumnCount");
	public static final PropertyName kProperty_ColumnGap = new PropertyName("kProperty_ColumnGap");
	public static final PropertyName kProperty_ColumnMinWidth = new PropertyName("kProperty_ColumnMinWidth");
	public static final PropertyName kProperty_ColumnRuleStyle = new PropertyName("kProperty_ColumnRuleStyle");
	public static final PropertyName kProperty_ColumnRuleColor = new PropertyName("kProperty_ColumnRuleColor");
	public static final PropertyName kProperty_ColumnRuleWeight = new PropertyName("kProperty_ColumnRuleWeight");
	public static final PropertyName kProperty_ColumnSpan = new PropertyName("kProperty_ColumnSpan");
	public static final PropertyName kProperty_ColumnBalance = new PropertyName("kProperty_ColumnBalance");
	/**
	 * Ordinals 120 to 124 for the Footnote names, followed by the Dropcap pair at 125 and 126.
	 */
	public static final PropertyName kProperty_FootnoteLineStyle = new PropertyName("kProperty_FootnoteLineStyle");
	public static final PropertyName kProperty_FootnoteLineColor = new PropertyName("kProperty_FootnoteLineColor");
	public static final PropertyName kProperty_FootnoteLineWeight = new PropertyName("kProperty_FootnoteLineWeight");
	public static final PropertyName kProperty_FootnoteLineLength = new PropertyName("kProperty_FootnoteLineLength");
	public static final PropertyName kProperty_FootnoteSpacing = new PropertyName("kProperty_FootnoteSpacing");
	public static final PropertyName kProperty_DropcapLines = new PropertyName("kProperty_DropcapLines");
	public static final PropertyName kProperty_DropcapChars = new PropertyName("kProperty_DropcapChars");
	/**
	 * Ordinals 127 to 129.
	 */
	public static final PropertyName kProperty_Hyphens = new PropertyName("kProperty_Hyphens");
	public static final PropertyName kProperty_MinHyphenWordLength = new PropertyName("kProperty_MinHyphenWordLength");
	public static final PropertyName kProperty_MinCharsPerLine = new PropertyName("kProperty_MinCharsPerLine");
	/**
	 * Ordinals 130 to 135. The three Keep names come first, then BreakAfter, BreakBefore and
	 * BreakInside, in that order rather than alphabetically.
	 */
	public static final PropertyName kProperty_KeepTogether = new PropertyName("kProperty_KeepTogether");
	public static final PropertyName kProperty_KeepFirst = new PropertyName("kProperty_KeepFirst");
	public static final PropertyName kProperty_KeepLast = new PropertyName("kProperty_KeepLast");
	public static final PropertyName kProperty_BreakAfter = new PropertyName("kProperty_BreakAfter");
	public static final PropertyName kProperty_BreakBefore = new PropertyName("kProperty_BreakBefore");
	public static final PropertyName kProperty_BreakInside = new PropertyName("kProperty_BreakInside");
	/**
	 * Ordinals 136 to 140, from kProperty_MaxAutoGrow to kProperty_Float.
	 */
	public static final PropertyName kProperty_MaxAutoGrow = new PropertyName("kProperty_MaxAutoGrow");
	public static final PropertyName kProperty_MinAutoShrink = new PropertyName("kProperty_MinAutoShrink");
	public static final PropertyName kProperty_ScaleWithImage = new PropertyName("kProperty_ScaleWithImage");
	public static final PropertyName kProperty_WrapRule = new PropertyName("kProperty_WrapRule");
	public static final PropertyName kProperty_Float = new PropertyName("kProperty_Float");
	/**
	 * Ordinals 141 to 147, from kProperty_PageTemplates to kProperty_KnockoutRegion.
	 */
	public static final PropertyName kProperty_PageTemplates = new PropertyName("kProperty_PageTemplates");
	public static final PropertyName kProperty_StyleEvents = new PropertyName("kProperty_StyleEvents");
	public static final PropertyName kProperty_Offset = new PropertyName("kProperty_Offset");
	public static final PropertyName kProperty_Length = new PropertyName("kProperty_Length");
	public static final PropertyName kProperty_Content = new PropertyName("kProperty_Content");
	public static final PropertyName kProperty_ContentList = new PropertyName("kProperty_ContentList");
	public static final PropertyName kProperty_KnockoutRegion = new PropertyName("kProperty_KnockoutRegion");
	/**
	 * Ordinals 148 to 151. The names here must be passed to valueOf(String) in full; the map holds
	 * no partial or prefix-free forms.
	 */
	public static final PropertyName kProperty_TableColumnSpan = new PropertyName("kProperty_TableColumnSpan");
	public static final PropertyName kProperty_TableRowSpan = new PropertyName("kProperty_TableRowSpan");
	public static final PropertyName kProperty_TableBorderCollapse = new PropertyName("kProperty_TableBorderCollapse");
	public static final PropertyName kProperty_ColumnFormat = new PropertyName("kProperty_ColumnFormat");
	/**
	 * Ordinals 152 to 167, from kProperty_Title at 152 to kProperty_Manifest at 167.
	 */
	public static final PropertyName kProperty_Title = new PropertyName("kProperty_Title");
	public static final PropertyName kProperty_Description = new PropertyName("kProperty_Description");
	public static final PropertyName kProperty_UniqueID = new PropertyName("kProperty_UniqueID");
	public static final PropertyName kProperty_Layout = new PropertyName("kProperty_Layout");
	public static final PropertyName kProperty_Style = new PropertyName("kProperty_Style");
	public static final PropertyName kProperty_ParentStyle = new PropertyName("kProperty_ParentStyle");
	public static final PropertyName kProperty_Type = new PropertyName("kProperty_Type");
	public static final PropertyName kProperty_Embed = new PropertyName("kProperty_Embed");
	public static final PropertyName kProperty_Format = new PropertyName("kProperty_Format");
	public static final PropertyName kProperty_MIME = new PropertyName("kProperty_MIME");
	public static final PropertyName kProperty_Target = new PropertyName("kProperty_Target");
	public static final PropertyName kProperty_ExternalResource = new PropertyName("kProperty_ExternalResource");
	public static final PropertyName kProperty_Location = new PropertyName("kProperty_Location");
	public static final PropertyName kProperty_SearchPath = new PropertyName("kProperty_SearchPath");
	public static final PropertyName kProperty_ReferredResources = new PropertyName("kProperty_ReferredResources");
	public static final PropertyName kProperty_Manifest = new PropertyName("kProperty_Manifest");
	/**
	 * Ordinals 168 to 177. The Name-suffixed names run from kProperty_StyleName at 172 to
	 * kProperty_ReadingOrderName at 177.
	 */
	public static final PropertyName kProperty_ReadingOrders = new PropertyName("kProperty_ReadingOrders");
	public static final PropertyName kProperty_Sections = new PropertyName("kProperty_Sections");
	public static final PropertyName kProperty_Condition = new PropertyName("kProperty_Condition");
	public static final PropertyName kProperty_ConditionalStyling = new PropertyName("kProperty_ConditionalStyling");
	public static final PropertyName kProperty_StyleName = new PropertyName("kProperty_StyleName");
	public static final PropertyName kProperty_SectionName = new PropertyName("kProperty_SectionName");
	public static final PropertyName kProperty_ResourceName = new PropertyName("kProperty_ResourceName");
	public static final PropertyName kProperty_StoryName = new PropertyName("kProperty_StoryName");
	public static final PropertyName kProperty_GradientName = new PropertyName("kProperty_GradientName");
	public static final PropertyName kProperty_ReadingOrderName = new PropertyName("kProperty_ReadingOrderName");
	/**
	 * Ordinals 178 to 189, from kProperty_LinkTo to kProperty_DownImage. valueOf(189) returns
	 * kProperty_DownImage.
	 */
	public static final PropertyName kProperty_LinkTo = new PropertyName("kProperty_LinkTo");
	public static final PropertyName kProperty_AnchorName = new PropertyName("kProperty_AnchorName");
	public static final PropertyName kProperty_ContainsIds = new PropertyName("kProperty_ContainsIds");
	public static final PropertyName kProperty_Locations = new PropertyName("kProperty_Locations");
	public static final PropertyName kProperty_Position = new PropertyName("kProperty_Position");
	public static final PropertyName kProperty_PositionID = new PropertyName("kProperty_PositionID");
	public static final PropertyName kProperty_ElementID = new PropertyName("kProperty_ElementID");
	public static final PropertyName kProperty_URI = new PropertyName("kProperty_URI");
	public static final PropertyName kProperty_LinkConfirm = new PropertyName("kProperty_LinkConfirm");
	public static final PropertyName kProperty_LinkUseExternalApp = new PropertyName("kProperty_LinkUseExternalApp");
	public static final PropertyName kProperty_UpImage = new PropertyName("kProperty_UpImage");
	public static final PropertyName kProperty_DownImage = new PropertyName("kProperty_DownImage");
	/**
	 * Ordinals 190 to 197, from kProperty_ParagraphMark to kProperty_InkColor. A separate
	 * kProperty_Cnd_ParagraphMark is registered at 330 under a different name string.
	 */
	public static final PropertyName kProperty_ParagraphMark = new PropertyName("kProperty_ParagraphMark");
	public static final PropertyName kProperty_Direction = new PropertyName("kProperty_Direction");
	public static final PropertyName kProperty_ParentImageScale = new PropertyName("kProperty_ParentImageScale");
	public static final PropertyName kProperty_ViewWidth = new PropertyName("kProperty_ViewWidth");
	public static final PropertyName kProperty_ViewHeight = new PropertyName("kProperty_ViewHeight");
	public static final PropertyName kProperty_IsStorylineContent = new PropertyName("kProperty_IsStorylineContent");
	public static final PropertyName kProperty_PaperColor = new PropertyName("kProperty_PaperColor");
	public static final PropertyName kProperty_InkColor = new PropertyName("kProperty_InkColor");
	/**
	 * Ordinals 198 to 210 for the Content-prefixed names. kProperty_Content and
	 * kProperty_ContentList were registered earlier, at 145 and 146, so the Content prefix does
	 * not form one contiguous range.
	 */
	public static final PropertyName kProperty_ContentTitle = new PropertyName("kProperty_ContentTitle");
	public static final PropertyName kProperty_ContentKicker = new PropertyName("kProperty_ContentKicker");
	public static final PropertyName kProperty_ContentDescription = new PropertyName("kProperty_ContentDescription");
	public static final PropertyName kProperty_ContentAuthor = new PropertyName("kProperty_ContentAuthor");
	public static final PropertyName kProperty_ContentTags = new PropertyName("kProperty_ContentTags");
	public static final PropertyName kProperty_ContentDateCreated = new PropertyName("kProperty_ContentDateCreated");
	public static final PropertyName kProperty_ContentIsAdvertisement = new PropertyName("kProperty_ContentIsAdvertisement");
	public static final PropertyName kProperty_ContentSmoothScrolling = new PropertyName("kProperty_ContentSmoothScrolling");
	public static final PropertyName kProperty_ContentHideFromTOC = new PropertyName("kProperty_ContentHideFromTOC");
	public static final PropertyName kProperty_ContentLayout = new PropertyName("kProperty_ContentLayout");
	public static final PropertyName kProperty_ContentHasAudio = new PropertyName("kProperty_ContentHasAudio");
	public static final PropertyName kProperty_ContentHasVideo = new PropertyName("kProperty_ContentHasVideo");
	public static final PropertyName kProperty_ContentHasSlideShow = new PropertyName("kProperty_ContentHasSlideShow");
	/**
	 * Ordinals 211 to 217, from kProperty_TOC to kProperty_SupportLandscape.
	 */
	public static final PropertyName kProperty_TOC = new PropertyName("kProperty_TOC");
	public static final PropertyName kProperty_Scrubbers = new PropertyName("kProperty_Scrubbers");
	public static final PropertyName kProperty_Thumbnails = new PropertyName("kProperty_Thumbnails");
	public static final PropertyName kProperty_Orientation = new PropertyName("kProperty_Orientation");
	public static final PropertyName kProperty_BindingDirection = new PropertyName("kProperty_BindingDirection");
	public static final PropertyName kProperty_SupportPortrait = new PropertyName("kProperty_SupportPortrait");
	public static final PropertyName kProperty_SupportLandscape = new PropertyName("kProperty_SupportLandscape");
	/**
	 * Ordinals 218 to 233. kProperty_BindingDirectionLeft and kProperty_BindingDirectionRight, at
	 * 219 and 220, are separate constants from kProperty_BindingDirection at 215.
	 */
	public static final PropertyName kProperty_IssueDate = new PropertyName("kProperty_IssueDate");
	public static final PropertyName kProperty_BindingDirectionLeft = new PropertyName("kProperty_BindingDirectionLeft");
	public static final PropertyName kProperty_BindingDirectionRight = new PropertyName("kProperty_BindingDirectionRight");
	public static final PropertyName kProperty_Author = new PropertyName("kProperty_Author");
	public static final PropertyName kProperty_ISBN = new PropertyName("kProperty_ISBN");
	public static final PropertyName kProperty_ASIN = new PropertyName("kProperty_ASIN");
	public static final PropertyName kProperty_isTTSEnabled = new PropertyName("kProperty_isTTSEnabled");
	public static final PropertyName kProperty_DateCreated = new PropertyName("kProperty_DateCreated");
	/**
	 * Ordinals 226 and 227. The digits and underscore are part of each name and must appear in any
	 * lookup string.
	 */
	public static final PropertyName kProperty_ISBN_10 = new PropertyName("kProperty_ISBN_10");
	public static final PropertyName kProperty_ISBN_13 = new PropertyName("kProperty_ISBN_13");
	public static final PropertyName kProperty_MHID = new PropertyName("kProperty_MHID");
	public static final PropertyName kProperty_WideDimension = new PropertyName("kProperty_WideDimension");
	public static final PropertyName kProperty_NarrowDimension = new PropertyName("kProperty_NarrowDimension");
	public static final PropertyName kProperty_Publisher = new PropertyName("kProperty_Publisher");
	public static final PropertyName kProperty_CoverPage = new PropertyName("kProperty_CoverPage");
	public static final PropertyName kProperty_Illustrator = new PropertyName("kProperty_Illustrator");
	/**
	 * Ordinals 234 to 248, from kProperty_NavigationType at 234 to kProperty_Path at 248.
	 */
	public static final PropertyName kProperty_NavigationType = new PropertyName("kProperty_NavigationType");
	public static final PropertyName kProperty_Landmarks = new PropertyName("kProperty_Landmarks");
	public static final PropertyName kProperty_PageList = new PropertyName("kProperty_PageList");
	public static final PropertyName kProperty_LandmarkType = new PropertyName("kProperty_LandmarkType");
	public static final PropertyName kProperty_NavContainerName = new PropertyName("kProperty_NavContainerName");
	public static final PropertyName kProperty_NavUnitName = new PropertyName("kProperty_NavUnitName");
	public static final PropertyName kProperty_Representation = new PropertyName("kProperty_Representation");
	public static final PropertyName kProperty_Designation = new PropertyName("kProperty_Designation");
	public static final PropertyName kProperty_Enumeration = new PropertyName("kProperty_Enumeration");
	public static final PropertyName kProperty_Label = new PropertyName("kProperty_Label");
	public static final PropertyName kProperty_Icon = new PropertyName("kProperty_Icon");
	public static final PropertyName kProperty_TargetPosition = new PropertyName("kProperty_TargetPosition");
	public static final PropertyName kProperty_Entries = new PropertyName("kProperty_Entries");
	public static final PropertyName kProperty_EntrySet = new PropertyName("kProperty_EntrySet");
	public static final PropertyName kProperty_Path = new PropertyName("kProperty_Path");
	/**
	 * Ordinals 249 to 260, from kProperty_ShapeList to kProperty_Ordinal. kProperty_Ordinal is
	 * just a constant named that way at ordinal 260; it has no link to the fOrdinal numbering.
	 */
	public static final PropertyName kProperty_ShapeList = new PropertyName("kProperty_ShapeList");
	public static final PropertyName kProperty_CDEContentType = new PropertyName("kProperty_CDEContentType");
	public static final PropertyName kProperty_ContainerList = new PropertyName("kProperty_ContainerList");
	public static final PropertyName kProperty_EntityDependencies = new PropertyName("kProperty_EntityDependencies");
	public static final PropertyName kProperty_MandatoryDependencies = new PropertyName("kProperty_MandatoryDependencies");
	public static final PropertyName kProperty_OptionalDependencies = new PropertyName("kProperty_OptionalDependencies");
	public static final PropertyName kProperty_ResourceWidth = new PropertyName("kProperty_ResourceWidth");
	public static final PropertyName kProperty_ResourceHeight = new PropertyName("kProperty_ResourceHeight");
	public static final PropertyName kProperty_CoverImage = new PropertyName("kProperty_CoverImage");
	public static final PropertyName kProperty_PageProgressionDirection = new PropertyName("kProperty_PageProgressionDirection");
	public static final PropertyName kProperty_Activate = new PropertyName("kProperty_Activate");
	public static final PropertyName kProperty_Ordinal = new PropertyName("kProperty_Ordinal");
	/**
	 * Ordinals 261 to 271, from kProperty_Action to kProperty_TextHorizontalAnchor.
	 */
	public static final PropertyName kProperty_Action = new PropertyName("kProperty_Action");
	public static final PropertyName kProperty_BackdropStyle = new PropertyName("kProperty_BackdropStyle");
	public static final PropertyName kProperty_Hide = new PropertyName("kProperty_Hide");
	public static final PropertyName kProperty_Show = new PropertyName("kProperty_Show");
	public static final PropertyName kProperty_Blank = new PropertyName("kProperty_Blank");
	public static final PropertyName kProperty_OrientationLock = new PropertyName("kProperty_OrientationLock");
	public static final PropertyName kProperty_VirtualPanel = new PropertyName("kProperty_VirtualPanel");
	public static final PropertyName kProperty_AutoCrop = new PropertyName("kProperty_AutoCrop");
	public static final PropertyName kProperty_Selection = new PropertyName("kProperty_Selection");
	public static final PropertyName kProperty_TextVerticalAnchor = new PropertyName("kProperty_TextVerticalAnchor");
	public static final PropertyName kProperty_TextHorizontalAnchor = new PropertyName("kProperty_TextHorizontalAnchor");
	/**
	 * Ordinals 272 to 278. The four BorderRadius corner names sit at 275 to 278, while the plain
	 * kProperty_BorderRadius comes much later, at 542.
	 */
	public static final PropertyName kProperty_BorderSpacingVertical = new PropertyName("kProperty_BorderSpacingVertical");
	public static final PropertyName kProperty_BorderSpacingHorizontal = new PropertyName("kProperty_BorderSpacingHorizontal");
	public static final PropertyName kProperty_HideEmptyCells = new PropertyName("kProperty_HideEmptyCells");
	public static final PropertyName kProperty_BorderRadiusTopLeft = new PropertyName("kProperty_BorderRadiusTopLeft");
	public static final PropertyName kProperty_BorderRadiusTopRight = new PropertyName("kProperty_BorderRadiusTopRight");
	public static final PropertyName kProperty_BorderRadiusBottomLeft = new PropertyName("kProperty_BorderRadiusBottomLeft");
	public static final PropertyName kProperty_BorderRadiusBottomRight = new PropertyName("kProperty_BorderRadiusBottomRight");
	/**
	 * Ordinals 279 to 288, from kProperty_DocFonts to kProperty_FitWidth.
	 */
	public static final PropertyName kProperty_DocFonts = new PropertyName("kProperty_DocFonts");
	public static final PropertyName kProperty_VolumeLabel = new PropertyName("kProperty_VolumeLabel");
	public static final PropertyName kProperty_ParentAsin = new PropertyName("kProperty_ParentAsin");
	public static final PropertyName kProperty_AssetId = new PropertyName("kProperty_AssetId");
	public static final PropertyName kProperty_RevisionId = new PropertyName("kProperty_RevisionId");
	public static final PropertyName kProperty_Source = new PropertyName("kProperty_Source");
	public static final PropertyName kProperty_FitText = new PropertyName("kProperty_FitText");
	public static final PropertyName kProperty_Clip = new PropertyName("kProperty_Clip");
	public static final PropertyName kProperty_SpacingPercentBase = new PropertyName("kProperty_SpacingPercentBase");
	public static final PropertyName kProperty_FitWidth = new PropertyName("kProperty_FitWidth");
	/**
	 * Ordinals 289 to 294 for the Background-prefixed names. kProperty_BackgroundOrigin comes
	 * later, at 548.
	 */
	public static final PropertyName kProperty_BackgroundImage = new PropertyName("kProperty_BackgroundImage");
	public static final PropertyName kProperty_BackgroundPositionX = new PropertyName("kProperty_BackgroundPositionX");
	public static final PropertyName kProperty_BackgroundPositionY = new PropertyName("kProperty_BackgroundPositionY");
	public static final PropertyName kProperty_BackgroundSizeX = new PropertyName("kProperty_BackgroundSizeX");
	public static final PropertyName kProperty_BackgroundSizeY = new PropertyName("kProperty_BackgroundSizeY");
	public static final PropertyName kProperty_BackgroundRepeat = new PropertyName("kProperty_BackgroundRepeat");
	/**
	 * Ordinals 295 to 308, from kProperty_Header to kProperty_HyphenDictionary.
	 */
	public static final PropertyName kProperty_Header = new PropertyName("kProperty_Header");
	public static final PropertyName kProperty_AmazonDigitalBook = new PropertyName("kProperty_AmazonDigitalBook");
	public static final PropertyName kProperty_Inherit = new PropertyName("kProperty_Inherit");
	public static final PropertyName kProperty_Metadata = new PropertyName("kProperty_Metadata");
	public static final PropertyName kProperty_Storyline = new PropertyName("kProperty_Storyline");
	public static final PropertyName kProperty_Section = new PropertyName("kProperty_Section");
	public static final PropertyName kProperty_StyleGroup = new PropertyName("kProperty_StyleGroup");
	public static final PropertyName kProperty_Font = new PropertyName("kProperty_Font");
	public static final PropertyName kProperty_Gradient = new PropertyName("kProperty_Gradient");
	public static final PropertyName kProperty_PositionMap = new PropertyName("kProperty_PositionMap");
	public static final PropertyName kProperty_PositionIDMap = new PropertyName("kProperty_PositionIDMap");
	public static final PropertyName kProperty_Anchor = new PropertyName("kProperty_Anchor");
	public static final PropertyName kProperty_SectionMetadata = new PropertyName("kProperty_SectionMetadata");
	public static final PropertyName kProperty_HyphenDictionary = new PropertyName("kProperty_HyphenDictionary");
	/**
	 * Ordinals 309 to 323, from kProperty_Text to kProperty_Inline. valueOf(309) returns
	 * kProperty_Text.
	 */
	public static final PropertyName kProperty_Text = new PropertyName("kProperty_Text");
	public static final PropertyName kProperty_Container = new PropertyName("kProperty_Container");
	public static final PropertyName kProperty_Image = new PropertyName("kProperty_Image");
	public static final PropertyName kProperty_KVG = new PropertyName("kProperty_KVG");
	public static final PropertyName kProperty_Shape = new PropertyName("kProperty_Shape");
	public static final PropertyName kProperty_Plugin = new PropertyName("kProperty_Plugin");
	public static final PropertyName kProperty_Knockout = new PropertyName("kProperty_Knockout");
	public static final PropertyName kProperty_List = new PropertyName("kProperty_List");
	public static final PropertyName kProperty_ListItem = new PropertyName("kProperty_ListItem");
	public static final PropertyName kProperty_Table = new PropertyName("kProperty_Table");
	public static final PropertyName kProperty_TableRow = new PropertyName("kProperty_TableRow");
	public static final PropertyName kProperty_Sidebar = new PropertyName("kProperty_Sidebar");
	public static final PropertyName kProperty_Footnote = new PropertyName("kProperty_Footnote");
	public static final PropertyName kProperty_Figure = new PropertyName("kProperty_Figure");
	public static final PropertyName kProperty_Inline = new PropertyName("kProperty_Inline");
	/**
	 * Ordinals 324 to 327 for the first Format-prefixed names. Further Format names are registered
	 * at 460, 549, 575, 609, 610 and 622, so code cannot pick out formats with a single ordinal
	 * range.
	 */
	public static final PropertyName kProperty_FormatPNG = new PropertyName("kProperty_FormatPNG");
	public static final PropertyName kProperty_FormatJPG = new PropertyName("kProperty_FormatJPG");
	public static final PropertyName kProperty_FormatGIF = new PropertyName("kProperty_FormatGIF");
	public static final PropertyName kProperty_FormatPlugin = new PropertyName("kProperty_FormatPlugin");
	/**
	 * Ordinals 328 to 345 for the first Cnd_-prefixed names. More Cnd_ names follow at 517 to 520
	 * and 526 to 528, so a range check from 328 to 345 would miss them.
	 */
	public static final PropertyName kProperty_Cnd_LocalPageNumber = new PropertyName("kProperty_Cnd_LocalPageNumber");
	public static final PropertyName kProperty_Cnd_HasContent = new PropertyName("kProperty_Cnd_HasContent");
	public static final PropertyName kProperty_Cnd_ParagraphMark = new PropertyName("kProperty_Cnd_ParagraphMark");
	public static final PropertyName kProperty_Cnd_Or = new PropertyName("kProperty_Cnd_Or");
	public static final PropertyName kProperty_Cnd_And = new PropertyName("kProperty_Cnd_And");
	public static final PropertyName kProperty_Cnd_Not = new PropertyName("kProperty_Cnd_Not");
	public static final PropertyName kProperty_Cnd_EQ = new PropertyName("kProperty_Cnd_EQ");
	public static final PropertyName kProperty_Cnd_NEQ = new PropertyName("kProperty_Cnd_NEQ");
	public static final PropertyName kProperty_Cnd_GT = new PropertyName("kProperty_Cnd_GT");
	public static final PropertyName kProperty_Cnd_GTE = new PropertyName("kProperty_Cnd_GTE");
	public static final PropertyName kProperty_Cnd_LT = new PropertyName("kProperty_Cnd_LT");
	public static final PropertyName kProperty_Cnd_LTE = new PropertyName("kProperty_Cnd_LTE");
	public static final PropertyName kProperty_Cnd_HasColor = new PropertyName("kProperty_Cnd_HasColor");
	public static final PropertyName kProperty_Cnd_HasVideo = new PropertyName("kProperty_Cnd_HasVideo");
	public static final PropertyName kProperty_Cnd_ScreenPixelWidth = new PropertyName("kProperty_Cnd_ScreenPixelWidth");
	public static final PropertyName kProperty_Cnd_ScreenPixelHeight = new PropertyName("kProperty_Cnd_ScreenPixelHeight");
	public static final PropertyName kProperty_Cnd_ScreenActualWidth = new PropertyName("kProperty_Cnd_ScreenActualWidth");
	public static final PropertyName kProperty_Cnd_ScreenActualHeight = new PropertyName("kProperty_Cnd_ScreenActualHeight");
	/**
	 * Ordinals 346 and 347 for kProperty_Unit and kProperty_Value, then 348 to 359 for the first
	 * Unit_-prefixed names.
	 */
	public static final PropertyName kProperty_Unit = new PropertyName("kProperty_Unit");
	public static final PropertyName kProperty_Value = new PropertyName("kProperty_Value");
	/**
	 * Ordinals 348 to 359. kProperty_Unit_Rem, kProperty_Unit_Ch, kProperty_Unit_VMax and
	 * kProperty_Unit_Gridlines are registered later, at 506 to 509, so a range check from 348 to
	 * 359 would leave them out.
	 */
	public static final PropertyName kProperty_Unit_Em = new PropertyName("kProperty_Unit_Em");
	public static final PropertyName kProperty_Unit_Ex = new PropertyName("kProperty_Unit_Ex");
	public static final PropertyName kProperty_Unit_LH = new PropertyName("kProperty_Unit_LH");
	public static final PropertyName kProperty_Unit_VW = new PropertyName("kProperty_Unit_VW");
	public static final PropertyName kProperty_Unit_VH = new PropertyName("kProperty_Unit_VH");
	public static final PropertyName kProperty_Unit_VMin = new PropertyName("kProperty_Unit_VMin");
	public static final PropertyName kProperty_Unit_Percent = new PropertyName("kProperty_Unit_Percent");
	public static final PropertyName kProperty_Unit_Centimeter = new PropertyName("kProperty_Unit_Centimeter");
	public static final PropertyName kProperty_Unit_Millimeter = new PropertyName("kProperty_Unit_Millimeter");
	public static final PropertyName kProperty_Unit_Inch = new PropertyName("kProperty_Unit_Inch");
	public static final PropertyName kProperty_Unit_Point = new PropertyName("kProperty_Unit_Point");
	public static final PropertyName kProperty_Unit_Pixel = new PropertyName("kProperty_Unit_Pixel");
	/**
	 * Ordinals 360 to 379, from kProperty_Center to kProperty_EvenOdd. valueOf(379) returns
	 * kProperty_EvenOdd.
	 */
	public static final PropertyName kProperty_Center = new PropertyName("kProperty_Center");
	public static final PropertyName kProperty_Justify = new PropertyName("kProperty_Justify");
	public static final PropertyName kProperty_Horizontal = new PropertyName("kProperty_Horizontal");
	public static final PropertyName kProperty_Vertical = new PropertyName("kProperty_Vertical");
	public static final PropertyName kProperty_FixedFit = new PropertyName("kProperty_FixedFit");
	public static final PropertyName kProperty_Overflow = new PropertyName("kProperty_Overflow");
	public static final PropertyName kProperty_ScaleFit = new PropertyName("kProperty_ScaleFit");
	public static final PropertyName kProperty_Radial = new PropertyName("kProperty_Radial");
	public static final PropertyName kProperty_Solid = new PropertyName("kProperty_Solid");
	public static final PropertyName kProperty_Double = new PropertyName("kProperty_Double");
	public static final PropertyName kProperty_Dashed = new PropertyName("kProperty_Dashed");
	public static final PropertyName kProperty_Dotted = new PropertyName("kProperty_Dotted");
	public static final PropertyName kProperty_ThickThin = new PropertyName("kProperty_ThickThin");
	public static final PropertyName kProperty_ThinThick = new PropertyName("kProperty_ThinThick");
	public static final PropertyName kProperty_Groove = new PropertyName("kProperty_Groove");
	public static final PropertyName kProperty_Ridge = new PropertyName("kProperty_Ridge");
	public static final PropertyName kProperty_Inset = new PropertyName("kProperty_Inset");
	public static final PropertyName kProperty_Outset = new PropertyName("kProperty_Outset");
	public static final PropertyName kProperty_NonZero = new PropertyName("kProperty_NonZero");
	public static final PropertyName kProperty_EvenOdd = new PropertyName("kProperty_EvenOdd");
	/**
	 * Ordinals 380 to 387, from kProperty_Disc to kProperty_AlphaUpper.
	 */
	public static final PropertyName kProperty_Disc = new PropertyName("kProperty_Disc");
	public static final PropertyName kProperty_Square = new PropertyName("kProperty_Square");
	public static final PropertyName kProperty_Circle = new PropertyName("kProperty_Circle");
	public static final PropertyName kProperty_Numeric = new PropertyName("kProperty_Numeric");
	public static final PropertyName kProperty_RomanLower = new PropertyName("kProperty_RomanLower");
	public static final PropertyName kProperty_RomanUpper = new PropertyName("kProperty_RomanUpper");
	public static final PropertyName kProperty_AlphaLower = new PropertyName("kProperty_AlphaLower");
	public static final PropertyName kProperty_AlphaUpper = new PropertyName("kProperty_AlphaUpper");
	/**
	 * Ordinals 388 to 394. kProperty_Null is an ordinary registered constant; valueOf(String)
	 * returns it for the string "kProperty_Null" but never for a null argument.
	 */
	public static final PropertyName kProperty_Null = new PropertyName("kProperty_Null");
	public static final PropertyName kProperty_None = new PropertyName("kProperty_None");
	public static final PropertyName kProperty_Normal = new PropertyName("kProperty_Normal");
	public static final PropertyName kProperty_Default = new PropertyName("kProperty_Default");
	public static final PropertyName kProperty_Always = new PropertyName("kProperty_Always");
	public static final PropertyName kProperty_Avoid = new PropertyName("kProperty_Avoid");
	public static final PropertyName kProperty_Column = new PropertyName("kProperty_Column");
	/**
	 * Ordinals 395 to 404, from kProperty_Thin to kProperty_UltraHeavy. kProperty_Bold is 401.
	 */
	public static final PropertyName kProperty_Thin = new PropertyName("kProperty_Thin");
	public static final PropertyName kProperty_UltraLight = new PropertyName("kProperty_UltraLight");
	public static final PropertyName kProperty_Light = new PropertyName("kProperty_Light");
	public static final PropertyName kProperty_Book = new PropertyName("kProperty_Book");
	public static final PropertyName kProperty_Medium = new PropertyName("kProperty_Medium");
	public static final PropertyName kProperty_SemiBold = new PropertyName("kProperty_SemiBold");
	public static final PropertyName kProperty_Bold = new PropertyName("kProperty_Bold");
	public static final PropertyName kProperty_UltraBold = new PropertyName("kProperty_UltraBold");
	public static final PropertyName kProperty_Heavy = new PropertyName("kProperty_Heavy");
	public static final PropertyName kProperty_UltraHeavy = new PropertyName("kProperty_UltraHeavy");
	/**
	 * Ordinals 405 to 408, from kProperty_Condensed to kProperty_Expanded.
	 */
	public static final PropertyName kProperty_Condensed = new PropertyName("kProperty_Condensed");
	public static final PropertyName kProperty_SemiCondensed = new PropertyName("kProperty_SemiCondensed");
	public static final PropertyName kProperty_SemiExpanded = new PropertyName("kProperty_SemiExpanded");
	public static final PropertyName kProperty_Expanded = new PropertyName("kProperty_Expanded");
	/**
	 * Ordinals 409 to 416. kProperty_AllSmallCaps is registered separately, at 571.
	 */
	public static final PropertyName kProperty_SmallCaps = new PropertyName("kProperty_SmallCaps");
	public static final PropertyName kProperty_Superscript = new PropertyName("kProperty_Superscript");
	public static final PropertyName kProperty_Subscript = new PropertyName("kProperty_Subscript");
	public static final PropertyName kProperty_Uppercase = new PropertyName("kProperty_Uppercase");
	public static final PropertyName kProperty_Lowercase = new PropertyName("kProperty_Lowercase");
	public static final PropertyName kProperty_Titlecase = new PropertyName("kProperty_Titlecase");
	public static final PropertyName kProperty_RightToLeft = new PropertyName("kProperty_RightToLeft");
	public static final PropertyName kProperty_LeftToRight = new PropertyName("kProperty_LeftToRight");
	/**
	 * Ordinals 417 to 420 for the four Bounds-suffixed names. kProperty_FillBounds at 73 and
	 * kProperty_SizingBounds at 547 lie outside this range.
	 */
	public static final PropertyName kProperty_ContentBounds = new PropertyName("kProperty_ContentBounds");
	public static final PropertyName kProperty_BorderBounds = new PropertyName("kProperty_BorderBounds");
	public static final PropertyName kProperty_PaddingBounds = new PropertyName("kProperty_PaddingBounds");
	public static final PropertyName kProperty_MarginBounds = new PropertyName("kProperty_MarginBounds");
	/**
	 * Ordinals 421 to 426, from kProperty_Oblique to kProperty_Landscape.
	 */
	public static final PropertyName kProperty_Oblique = new PropertyName("kProperty_Oblique");
	public static final PropertyName kProperty_Italic = new PropertyName("kProperty_Italic");
	public static final PropertyName kProperty_Auto = new PropertyName("kProperty_Auto");
	public static final PropertyName kProperty_Manual = new PropertyName("kProperty_Manual");
	public static final PropertyName kProperty_Portrait = new PropertyName("kProperty_Portrait");
	public static final PropertyName kProperty_Landscape = new PropertyName("kProperty_Landscape");
	/**
	 * Ordinals 427 to 436, from kProperty_PreviewImages to kProperty_SRL.
	 */
	public static final PropertyName kProperty_PreviewImages = new PropertyName("kProperty_PreviewImages");
	public static final PropertyName kProperty_OverlayResource = new PropertyName("kProperty_OverlayResource");
	public static final PropertyName kProperty_BookNavigation = new PropertyName("kProperty_BookNavigation");
	public static final PropertyName kProperty_SectionNavigation = new PropertyName("kProperty_SectionNavigation");
	public static final PropertyName kProperty_NavigationContainer = new PropertyName("kProperty_NavigationContainer");
	public static final PropertyName kProperty_NavigationContainers = new PropertyName("kProperty_NavigationContainers");
	public static final PropertyName kProperty_NavigationUnit = new PropertyName("kProperty_NavigationUnit");
	public static final PropertyName kProperty_ConditionalNavigationUnit = new PropertyName("kProperty_ConditionalNavigationUnit");
	public static final PropertyName kProperty_ResourcePath = new PropertyName("kProperty_ResourcePath");
	public static final PropertyName kProperty_SRL = new PropertyName("kProperty_SRL");
	/**
	 * Ordinals 437 to 447, from kProperty_TitlePage to kProperty_Backmatter.
	 */
	public static final PropertyName kProperty_TitlePage = new PropertyName("kProperty_TitlePage");
	public static final PropertyName kProperty_Acknowledgements = new PropertyName("kProperty_Acknowledgements");
	public static final PropertyName kProperty_Preface = new PropertyName("kProperty_Preface");
	public static final PropertyName kProperty_LOI = new PropertyName("kProperty_LOI");
	public static final PropertyName kProperty_LOT = new PropertyName("kProperty_LOT");
	public static final PropertyName kProperty_Bibliography = new PropertyName("kProperty_Bibliography");
	public static final PropertyName kProperty_Index = new PropertyName("kProperty_Index");
	public static final PropertyName kProperty_Glossary = new PropertyName("kProperty_Glossary");
	public static final PropertyName kProperty_Frontmatter = new PropertyName("kProperty_Frontmatter");
	public static final PropertyName kProperty_Bodymatter = new PropertyName("kProperty_Bodymatter");
	public static final PropertyName kProperty_Backmatter = new PropertyName("kProperty_Backmatter");
	/**
	 * Ordinals 448 to 460, from kProperty_ERL to kProperty_FormatPBM. The Offset and Length pairs
	 * sit at 453 to 456.
	 */
	public static final PropertyName kProperty_ERL = new PropertyName("kProperty_ERL");
	public static final PropertyName kProperty_ContainerId = new PropertyName("kProperty_ContainerId");
	public static final PropertyName kProperty_CompressionType = new PropertyName("kProperty_CompressionType");
	public static final PropertyName kProperty_DRMScheme = new PropertyName("kProperty_DRMScheme");
	public static final PropertyName kProperty_ChunkSize = new PropertyName("kProperty_ChunkSize");
	public static final PropertyName kProperty_IndexTabOffset = new PropertyName("kProperty_IndexTabOffset");
	public static final PropertyName kProperty_IndexTabLength = new PropertyName("kProperty_IndexTabLength");
	public static final PropertyName kProperty_DocSymOffset = new PropertyName("kProperty_DocSymOffset");
	public static final PropertyName kProperty_DocSymLength = new PropertyName("kProperty_DocSymLength");
	public static final PropertyName kProperty_RawMedia = new PropertyName("kProperty_RawMedia");
	public static final PropertyName kProperty_RawFont = new PropertyName("kProperty_RawFont");
	public static final PropertyName kProperty_ContainerEntityMap = new PropertyName("kProperty_ContainerEntityMap");
	public static final PropertyName kProperty_FormatPBM = new PropertyName("kProperty_FormatPBM");
	/**
	 * Ordinals 461 to 470, from kProperty_Both to kProperty_PopupText_DEPRECATED. The deprecated
	 * name still consumes ordinal 470.
	 */
	public static final PropertyName kProperty_Both = new PropertyName("kProperty_Both");
	public static final PropertyName kProperty_PageSpread = new PropertyName("kProperty_PageSpread");
	public static final PropertyName kProperty_FacingPage = new PropertyName("kProperty_FacingPage");
	public static final PropertyName kProperty_ZoomTarget = new PropertyName("kProperty_ZoomTarget");
	public static final PropertyName kProperty_Popup = new PropertyName("kProperty_Popup");
	public static final PropertyName kProperty_TextPopup = new PropertyName("kProperty_TextPopup");
	public static final PropertyName kProperty_Enabled = new PropertyName("kProperty_Enabled");
	public static final PropertyName kProperty_Disabled = new PropertyName("kProperty_Disabled");
	public static final PropertyName kProperty_ZoomPanel = new PropertyName("kProperty_ZoomPanel");
	public static final PropertyName kProperty_PopupText_DEPRECATED = new PropertyName("kProperty_PopupText_DEPRECATED");
	/**
	 * Ordinals 471 to 476, from kProperty_TextTop to kProperty_TextEnd.
	 */
	public static final PropertyName kProperty_TextTop = new PropertyName("kProperty_TextTop");
	public static final PropertyName kProperty_TextBaseline = new PropertyName("kProperty_TextBaseline");
	public static final PropertyName kProperty_TextBottom = new PropertyName("kProperty_TextBottom");
	public static final PropertyName kProperty_TextStart = new PropertyName("kProperty_TextStart");
	public static final PropertyName kProperty_TextMiddle = new PropertyName("kProperty_TextMiddle");
	public static final PropertyName kProperty_TextEnd = new PropertyName("kProperty_TextEnd");
	/**
	 * Ordinals 477 to 490, from kProperty_Caption to kProperty_Viewport.
	 */
	public static final PropertyName kProperty_Caption = new PropertyName("kProperty_Caption");
	public static final PropertyName kProperty_Body = new PropertyName("kProperty_Body");
	public static final PropertyName kProperty_Footer = new PropertyName("kProperty_Footer");
	public static final PropertyName kProperty_ZoomIn = new PropertyName("kProperty_ZoomIn");
	public static final PropertyName kProperty_ZoomOut = new PropertyName("kProperty_ZoomOut");
	public static final PropertyName kProperty_BottomToTop = new PropertyName("kProperty_BottomToTop");
	public static final PropertyName kProperty_TopToBottom = new PropertyName("kProperty_TopToBottom");
	public static final PropertyName kProperty_Force = new PropertyName("kProperty_Force");
	public static final PropertyName kProperty_Scale = new PropertyName("kProperty_Scale");
	public static final PropertyName kProperty_RepeatX = new PropertyName("kProperty_RepeatX");
	public static final PropertyName kProperty_RepeatY = new PropertyName("kProperty_RepeatY");
	public static final PropertyName kProperty_NoRepeat = new PropertyName("kProperty_NoRepeat");
	public static final PropertyName kProperty_Relative = new PropertyName("kProperty_Relative");
	public static final PropertyName kProperty_Viewport = new PropertyName("kProperty_Viewport");
	/**
	 * Ordinals 491 to 496, from kProperty_BookMetadata to kProperty_Category.
	 */
	public static final PropertyName kProperty_BookMetadata = new PropertyName("kProperty_BookMetadata");
	public static final PropertyName kProperty_CategorisedMetadata = new PropertyName("kProperty_CategorisedMetadata");
	public static final PropertyName kProperty_Key = new PropertyName("kProperty_Key");
	public static final PropertyName kProperty_Priority = new PropertyName("kProperty_Priority");
	public static final PropertyName kProperty_Refines = new PropertyName("kProperty_Refines");
	public static final PropertyName kProperty_Category = new PropertyName("kProperty_Category");
	/**
	 * Ordinals 497 to 505, from kProperty_Shadow to kProperty_CustomViewer.
	 */
	public static final PropertyName kProperty_Shadow = new PropertyName("kProperty_Shadow");
	public static final PropertyName kProperty_TextShadow = new PropertyName("kProperty_TextShadow");
	public static final PropertyName kProperty_Color = new PropertyName("kProperty_Color");
	public static final PropertyName kProperty_HorizontalOffset = new PropertyName("kProperty_HorizontalOffset");
	public static final PropertyName kProperty_VerticalOffset = new PropertyName("kProperty_VerticalOffset");
	public static final PropertyName kProperty_Blur = new PropertyName("kProperty_Blur");
	public static final PropertyName kProperty_Spread = new PropertyName("kProperty_Spread");
	public static final PropertyName kProperty_ListStyleImage = new PropertyName("kProperty_ListStyleImage");
	public static final PropertyName kProperty_CustomViewer = new PropertyName("kProperty_CustomViewer");
	/**
	 * Ordinals 506 to 509. These Unit_-prefixed names are appended after unrelated constants
	 * rather than next to the earlier Unit_ block.
	 */
	public static final PropertyName kProperty_Unit_Rem = new PropertyName("kProperty_Unit_Rem");
	public static final PropertyName kProperty_Unit_Ch = new PropertyName("kProperty_Unit_Ch");
	public static final PropertyName kProperty_Unit_VMax = new PropertyName("kProperty_Unit_VMax");
	public static final PropertyName kProperty_Unit_Gridlines = new PropertyName("kProperty_Unit_Gridlines");
	/**
	 * Ordinals 510 to 516, from kProperty_ParameterList to kProperty_ComponentLayout.
	 */
	public static final PropertyName kProperty_ParameterList = new PropertyName("kProperty_ParameterList");
	public static final PropertyName kProperty_SetParameters = new PropertyName("kProperty_SetParameters");
	public static final PropertyName kProperty_HangPunctuation = new PropertyName("kProperty_HangPunctuation");
	public static final PropertyName kProperty_Layouts = new PropertyName("kProperty_Layouts");
	public static final PropertyName kProperty_LayoutName = new PropertyName("kProperty_LayoutName");
	public static final PropertyName kProperty_GridSystem = new PropertyName("kProperty_GridSystem");
	public static final PropertyName kProperty_ComponentLayout = new PropertyName("kProperty_ComponentLayout");
	/**
	 * Ordinals 517 to 520, a second Cnd_ block separate from 328 to 345.
	 */
	public static final PropertyName kProperty_Cnd_Plus = new PropertyName("kProperty_Cnd_Plus");
	public static final PropertyName kProperty_Cnd_Minus = new PropertyName("kProperty_Cnd_Minus");
	public static final PropertyName kProperty_Cnd_Times = new PropertyName("kProperty_Cnd_Times");
	public static final PropertyName kProperty_Cnd_Divide = new PropertyName("kProperty_Cnd_Divide");
	/**
	 * Ordinals 521 to 525 for the As-prefixed names, followed by the third Cnd_ block at 526 to
	 * 528.
	 */
	public static final PropertyName kProperty_AsSymbol = new PropertyName("kProperty_AsSymbol");
	public static final PropertyName kProperty_AsString = new PropertyName("kProperty_AsString");
	public static final PropertyName kProperty_AsNumber = new PropertyName("kProperty_AsNumber");
	public static final PropertyName kProperty_AsList = new PropertyName("kProperty_AsList");
	public static final PropertyName kProperty_AsStructure = new PropertyName("kProperty_AsStructure");
	public static final PropertyName kProperty_Cnd_IsLandscape = new PropertyName("kProperty_Cnd_IsLandscape");
	public static final PropertyName kProperty_Cnd_IsPortrait = new PropertyName("kProperty_Cnd_IsPortrait");
	public static final PropertyName kProperty_Cnd_IsFirstPage = new PropertyName("kProperty_Cnd_IsFirstPage");
	/**
	 * Ordinals 529 to 537, from kProperty_TextBackgroundImage to kProperty_Bevel. The later Stroke
	 * names occupy 530 to 533.
	 */
	public static final PropertyName kProperty_TextBackgroundImage = new PropertyName("kProperty_TextBackgroundImage");
	public static final PropertyName kProperty_StrokeLineJoin = new PropertyName("kProperty_StrokeLineJoin");
	public static final PropertyName kProperty_StrokeMiterLimit = new PropertyName("kProperty_StrokeMiterLimit");
	public static final PropertyName kProperty_StrokeDashArray = new PropertyName("kProperty_StrokeDashArray");
	public static final PropertyName kProperty_StrokeDashOffset = new PropertyName("kProperty_StrokeDashOffset");
	public static final PropertyName kProperty_Round = new PropertyName("kProperty_Round");
	public static final PropertyName kProperty_Butt = new PropertyName("kProperty_Butt");
	public static final PropertyName kProperty_Miter = new PropertyName("kProperty_Miter");
	public static final PropertyName kProperty_Bevel = new PropertyName("kProperty_Bevel");
	/**
	 * Ordinals 538 to 548, from kProperty_Component to kProperty_BackgroundOrigin.
	 */
	public static final PropertyName kProperty_Component = new PropertyName("kProperty_Component");
	public static final PropertyName kProperty_DocumentData = new PropertyName("kProperty_DocumentData");
	public static final PropertyName kProperty_ComponentName = new PropertyName("kProperty_ComponentName");
	public static final PropertyName kProperty_Salience = new PropertyName("kProperty_Salience");
	public static final PropertyName kProperty_BorderRadius = new PropertyName("kProperty_BorderRadius");
	public static final PropertyName kProperty_ClipPathList = new PropertyName("kProperty_ClipPathList");
	public static final PropertyName kProperty_ClipPath = new PropertyName("kProperty_ClipPath");
	public static final PropertyName kProperty_ClipRule = new PropertyName("kProperty_ClipRule");
	public static final PropertyName kProperty_ClipPathIndex = new PropertyName("kProperty_ClipPathIndex");
	public static final PropertyName kProperty_SizingBounds = new PropertyName("kProperty_SizingBounds");
	public static final PropertyName kProperty_BackgroundOrigin = new PropertyName("kProperty_BackgroundOrigin");
	/**
	 * Ordinals 549 and 550.
	 */
	public static final PropertyName kProperty_FormatJPEGXR = new PropertyName("kProperty_FormatJPEGXR");
	public static final PropertyName kProperty_TransformOrigin = new PropertyName("kProperty_TransformOrigin");
	/**
	 * Ordinals 551 to 559. Each _DEPRECATED name is a distinct string from its unsuffixed
	 * counterpart; for example, kProperty_TextOpacity is 20 while kProperty_TextOpacity_DEPRECATED
	 * is 558, and valueOf(String) keeps the two apart.
	 */
	public static final PropertyName kProperty_TextBackgroundOpacity_DEPRECATED = new PropertyName("kProperty_TextBackgroundOpacity_DEPRECATED");
	public static final PropertyName kProperty_BorderOpacityBottom_DEPRECATED = new PropertyName("kProperty_BorderOpacityBottom_DEPRECATED");
	public static final PropertyName kProperty_BorderOpacityLeft_DEPRECATED = new PropertyName("kProperty_BorderOpacityLeft_DEPRECATED");
	public static final PropertyName kProperty_BorderOpacityRight_DEPRECATED = new PropertyName("kProperty_BorderOpacityRight_DEPRECATED");
	public static final PropertyName kProperty_BorderOpacityTop_DEPRECATED = new PropertyName("kProperty_BorderOpacityTop_DEPRECATED");
	public static final PropertyName kProperty_UnderlineOpacity_DEPRECATED = new PropertyName("kProperty_UnderlineOpacity_DEPRECATED");
	public static final PropertyName kProperty_StrikethroughOpacity_DEPRECATED = new PropertyName("kProperty_StrikethroughOpacity_DEPRECATED");
	public static final PropertyName kProperty_TextOpacity_DEPRECATED = new PropertyName("kProperty_TextOpacity_DEPRECATED");
	public static final PropertyName kProperty_BorderOpacity_DEPRECATED = new PropertyName("kProperty_BorderOpacity_DEPRECATED");
	/**
	 * Ordinals 560 to 566, from kProperty_LocationMap to kProperty_OverlineWeight.
	 */
	public static final PropertyName kProperty_LocationMap = new PropertyName("kProperty_LocationMap");
	public static final PropertyName kProperty_ListStylePosition = new PropertyName("kProperty_ListStylePosition");
	public static final PropertyName kProperty_Inside = new PropertyName("kProperty_Inside");
	public static final PropertyName kProperty_Outside = new PropertyName("kProperty_Outside");
	public static final PropertyName kProperty_Overline = new PropertyName("kProperty_Overline");
	public static final PropertyName kProperty_OverlineColor = new PropertyName("kProperty_OverlineColor");
	public static final PropertyName kProperty_OverlineWeight = new PropertyName("kProperty_OverlineWeight");
	/**
	 * Ordinals 567 to 570. Names such as kProperty_Horizontal_TB are separate from
	 * kProperty_Horizontal at 362 because the suffix is part of the key.
	 */
	public static final PropertyName kProperty_Horizontal_TB = new PropertyName("kProperty_Horizontal_TB");
	public static final PropertyName kProperty_Vertical_LR = new PropertyName("kProperty_Vertical_LR");
	public static final PropertyName kProperty_Vertical_RL = new PropertyName("kProperty_Vertical_RL");
	public static final PropertyName kProperty_WritingMode = new PropertyName("kProperty_WritingMode");
	/**
	 * Ordinals 571 to 573.
	 */
	public static final PropertyName kProperty_AllSmallCaps = new PropertyName("kProperty_AllSmallCaps");
	public static final PropertyName kProperty_Ligatures = new PropertyName("kProperty_Ligatures");
	public static final PropertyName kProperty_Kerning = new PropertyName("kProperty_Kerning");
	/**
	 * Ordinals 574 to 580, from kProperty_PageIndex to kProperty_BreakAll.
	 */
	public static final PropertyName kProperty_PageIndex = new PropertyName("kProperty_PageIndex");
	public static final PropertyName kProperty_FormatPDF = new PropertyName("kProperty_FormatPDF");
	public static final PropertyName kProperty_TextOverflow = new PropertyName("kProperty_TextOverflow");
	public static final PropertyName kProperty_Ellipsis = new PropertyName("kProperty_Ellipsis");
	public static final PropertyName kProperty_TextClip = new PropertyName("kProperty_TextClip");
	public static final PropertyName kProperty_WordBreak = new PropertyName("kProperty_WordBreak");
	public static final PropertyName kProperty_BreakAll = new PropertyName("kProperty_BreakAll");
	/**
	 * Ordinals 581 to 591, from kProperty_Kicker to kProperty_PanZoom.
	 * kProperty_NbSp_Mode_DEPRECATED at 588 keeps its slot like the other deprecated names.
	 */
	public static final PropertyName kProperty_Kicker = new PropertyName("kProperty_Kicker");
	public static final PropertyName kProperty_ArticleID = new PropertyName("kProperty_ArticleID");
	public static final PropertyName kProperty_All = new PropertyName("kProperty_All");
	public static final PropertyName kProperty_Browse = new PropertyName("kProperty_Browse");
	public static final PropertyName kProperty_NavVisibility = new PropertyName("kProperty_NavVisibility");
	public static final PropertyName kProperty_LinkVisited = new PropertyName("kProperty_LinkVisited");
	public static final PropertyName kProperty_LinkUnvisited = new PropertyName("kProperty_LinkUnvisited");
	public static final PropertyName kProperty_NbSp_Mode_DEPRECATED = new PropertyName("kProperty_NbSp_Mode_DEPRECATED");
	public static final PropertyName kProperty_Space = new PropertyName("kProperty_Space");
	public static final PropertyName kProperty_BoxAlignment = new PropertyName("kProperty_BoxAlignment");
	public static final PropertyName kProperty_PanZoom = new PropertyName("kProperty_PanZoom");
	/**
	 * Ordinals 592 to 595.
	 */
	public static final PropertyName kProperty_LetterspacingLeft = new PropertyName("kProperty_LetterspacingLeft");
	public static final PropertyName kProperty_GlyphTransform = new PropertyName("kProperty_GlyphTransform");
	public static final PropertyName kProperty_AltText = new PropertyName("kProperty_AltText");
	public static final PropertyName kProperty_ContentFeatures = new PropertyName("kProperty_ContentFeatures");
	/**
	 * Ordinals 596 to 605, from kProperty_Namespace to kProperty_FCapabilitiesLength.
	 */
	public static final PropertyName kProperty_Namespace = new PropertyName("kProperty_Namespace");
	public static final PropertyName kProperty_Majorversion = new PropertyName("kProperty_Majorversion");
	public static final PropertyName kProperty_Minorversion = new PropertyName("kProperty_Minorversion");
	public static final PropertyName kProperty_VersionInfo = new PropertyName("kProperty_VersionInfo");
	public static final PropertyName kProperty_Features = new PropertyName("kProperty_Features");
	public static final PropertyName kProperty_Exclude = new PropertyName("kProperty_Exclude");
	public static final PropertyName kProperty_Include = new PropertyName("kProperty_Include");
	public static final PropertyName kProperty_FormatCapabilities = new PropertyName("kProperty_FormatCapabilities");
	public static final PropertyName kProperty_FCapabilitiesOffset = new PropertyName("kProperty_FCapabilitiesOffset");
	public static final PropertyName kProperty_FCapabilitiesLength = new PropertyName("kProperty_FCapabilitiesLength");
	/**
	 * Ordinals 606 to 612. The two Format names here are 609 and 610.
	 */
	public static final PropertyName kProperty_HorizontalRule = new PropertyName("kProperty_HorizontalRule");
	public static final PropertyName kProperty_AuxiliaryData = new PropertyName("kProperty_AuxiliaryData");
	public static final PropertyName kProperty_KfxID = new PropertyName("kProperty_KfxID");
	public static final PropertyName kProperty_FormatBMP = new PropertyName("kProperty_FormatBMP");
	public static final PropertyName kProperty_FormatTIFF = new PropertyName("kProperty_FormatTIFF");
	public static final PropertyName kProperty_Render = new PropertyName("kProperty_Render");
	public static final PropertyName kProperty_Block = new PropertyName("kProperty_Block");
	/**
	 * Ordinals 613 to 618, from kProperty_LayoutType to kProperty_Structure.
	 */
	public static final PropertyName kProperty_LayoutType = new PropertyName("kProperty_LayoutType");
	public static final PropertyName kProperty_Model = new PropertyName("kProperty_Model");
	public static final PropertyName kProperty_WordIterationType = new PropertyName("kProperty_WordIterationType");
	public static final PropertyName kProperty_Word = new PropertyName("kProperty_Word");
	public static final PropertyName kProperty_ICU = new PropertyName("kProperty_ICU");
	public static final PropertyName kProperty_Structure = new PropertyName("kProperty_Structure");
	/**
	 * Ordinals 619 to 622. kProperty_FormatBPG is 622.
	 */
	public static final PropertyName kProperty_SectionPositionIDMap = new PropertyName("kProperty_SectionPositionIDMap");
	public static final PropertyName kProperty_EIDHashEIDSectionMap = new PropertyName("kProperty_EIDHashEIDSectionMap");
	public static final PropertyName kProperty_SectionPIDCountMap = new PropertyName("kProperty_SectionPIDCountMap");
	public static final PropertyName kProperty_FormatBPG = new PropertyName("kProperty_FormatBPG");
	/**
	 * Ordinals 623 to 630, from kProperty_Authoring to kProperty_SideNote.
	 */
	public static final PropertyName kProperty_Authoring = new PropertyName("kProperty_Authoring");
	public static final PropertyName kProperty_Conversion = new PropertyName("kProperty_Conversion");
	public static final PropertyName kProperty_Classification = new PropertyName("kProperty_Classification");
	public static final PropertyName kProperty_Display = new PropertyName("kProperty_Display");
	public static final PropertyName kProperty_Note = new PropertyName("kProperty_Note");
	public static final PropertyName kProperty_ChapterNote = new PropertyName("kProperty_ChapterNote");
	public static final PropertyName kProperty_EndNote = new PropertyName("kProperty_EndNote");
	public static final PropertyName kProperty_SideNote = new PropertyName("kProperty_SideNote");
	/**
	 * Ordinals 631 to 635. Appending new constants after kProperty_FirstLineStyleType, the highest
	 * ordinal at 635, is the only change that leaves every existing ordinal unchanged, because
	 * each insertion, removal or reordering above shifts the ordinals of the constants after it.
	 */
	public static final PropertyName kProperty_LocationPIDMap = new PropertyName("kProperty_LocationPIDMap");
	public static final PropertyName kProperty_Percentage = new PropertyName("kProperty_Percentage");
	public static final PropertyName kProperty_FirstLineStyle = new PropertyName("kProperty_FirstLineStyle");
	public static final PropertyName kProperty_NumberOfLines = new PropertyName("kProperty_NumberOfLines");
	public static final PropertyName kProperty_FirstLineStyleType = new PropertyName("kProperty_FirstLineStyleType");
}
