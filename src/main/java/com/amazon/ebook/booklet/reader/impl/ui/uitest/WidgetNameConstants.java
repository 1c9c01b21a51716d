/*
 * Defines the fixed string names that identify reader widgets, their parts and their properties,
 * plus two lookups that turn small integer codes into some of those names. Every field is a public
 * static final constant set from a literal or from a concatenation of other constants. That makes
 * each one a compile-time constant, which Java copies into every class that reads it, so a changed
 * value reaches other classes only when they are recompiled. Values are either whole names or
 * fragments whose leading or trailing '_' or '.' marks them as pieces of a longer name. The class
 * holds no mutable state and cannot be instantiated.
 */
package com.amazon.ebook.booklet.reader.impl.ui.uitest;

/**
 * Reader widget name constants.
 */
public final class WidgetNameConstants {
    /**
     * Kept as a char rather than a String, so it can be compared with a single character of a name
     * or passed where a char is expected. It is the same separator that appears between the words
     * of most values below, such as Share_Action.
     */
    public static final char underscoreChar = '_';
    
    //Generic widget names
    public static final String shareActionWidget = "Share_Action";
    /**
     * Several generic names come in pairs: a bare name and the same name with an _Action suffix,
     * such as Share and Share_Action, Edit and Edit_Action, View and View_Action. An exact match
     * such as String.equals is case sensitive, so the capitals and underscores shown are part of
     * each name.
     */
    public static final String shareWidget = "Share";
    public static final String editActionWidget = "Edit_Action";
    public static final String editWidget = "Edit";
    public static final String viewActionWidget = "View_Action";
    public static final String viewWidget = "View";
    public static final String fontActionWidget = "Font_Action";
    public static final String gotoActionWidget = "Goto_Action";
    public static final String annotationMenuActionWidget = "Annotation_Menu_Action";
    public static final String gotoOptionWidget = "Goto_Option";
    public static final String progressBarWidget = "Progress_Bar";
    public static final String passwordFieldWidget = "Password_Field";
    public static final String chromeFooterWidget = "Chrome_Footer";
    public static final String lprActionWidget = "Lpr_Action";
    public static final String highlightActionWidget = "Highlight_Action";
    public static final String cancelActionWidget = "Cancel_Action";
    public static final String submitActionWidget = "Submit_Action";
    /**
     * The first word is all capitals here (OK_Action), unlike the title-case words in the
     * neighbouring names, so Ok_Action would not equal it.
     */
    public static final String okActionWidget = "OK_Action";
    public static final String openActionWidget = "Open_Action";
    public static final String moreActionWidget = "More_Action";
    public static final String closeActionWidget = "Close_Action";
    public static final String clipArticleActionWidget = "Clip_Article_Action";
    public static final String keepThisIssueActionWidget = "Keep_This_Issue_Action";
    public static final String doneSearchActionWidget = "Done_Search_Action";
    public static final String previousSearchActionWidget = "Previous_Search_Action";
    public static final String nextSearchActionWidget = "Next_Search_Action";
    public static final String backActionWidget = "Back_Action";
    /**
     * Search_In_This_Book_Action, Search_In_Content_Action and Search_In_Store_Action share the
     * text Search_In_, so a startsWith test on that text matches all three.
     */
    public static final String searchInThisBookActionWidget = "Search_In_This_Book_Action";
    public static final String readerTouchControlActionWidget = "Reader_Touch_Control_Action";
    public static final String searchInContentActionWidget = "Search_In_Content_Action";
    public static final String searchInStoreActionWidget = "Search_In_Store_Action";

    // Search result item prefix
    public static final String searchResultPrefix = "Search_Result_";

    // List item prefixes
    public static final String bookPrefix = "Book_";
    /**
     * Like bookPrefix, this prefix ends with an underscore, so appended text needs no separator of
     * its own: Note_ plus 3 gives Note_3. It is distinct from noteName (Note) and noteDotPrefix
     * (Note.), which differ only in the trailing character.
     */
    public static final String notePrefix = "Note_";
    public static final String highlightPrefix = "Highlight_";

    // Widgets for items in list view of search
    public static final String searchResultListWidget = "Search_Result_List";
    /**
     * These three list names, and searchResultListWidget above, all begin with the exact text of
     * searchResultPrefix (Search_Result_). A startsWith test on that prefix therefore matches
     * these list widgets as well as the prefixed result items.
     */
    public static final String searchResultPrimaryHeader = "Search_Result_Primary_Header";
    public static final String searchResultSecondaryHeader = "Search_Result_Secondary_Header";
    public static final String searchResultFooterCount = "Search_Result_Footer_Count";

    // Widgets for items in chapter list view of search
    public static final String searchChapterPrefix = "Search_Chapter_";

    // Fonts etc.
    public static final String fontDropDownWidget = "Font_Drop_Down_Widget";
    /**
     * Unlike the underscore-ended prefixes above, this one ends with a dot, and the next four
     * constants are built on it.
     */
    public static final String fontImageButtonPrefix = "Font_Image_Button.";
    /**
     * A concatenation of a constant and a literal is itself a constant expression, so this is
     * Font_Image_Button.LineSpacing. at compile time. Changing the value of fontImageButtonPrefix
     * changes all four derived prefixes together.
     */
    public static final String fontImageButtonLineSpacingPrefix = fontImageButtonPrefix + "LineSpacing.";
    public static final String fontImageButtonMarginsPrefix = fontImageButtonPrefix + "Margins.";
    public static final String fontImageButtonOrientationPrefix = fontImageButtonPrefix + "Orientation.";
    public static final String fontImageButtonAlignmentPrefix = fontImageButtonPrefix + "Alignment.";
    /**
     * The toggle and radio button prefixes also end with a dot, but they are plain literals and do
     * not derive from fontImageButtonPrefix.
     */
    public static final String fontToggleButtonPrefix = "Font_Toggle_Button.";
    public static final String fontRadioButtonPrefix = "Font_Radio_Button.";
    /**
     * The option names carry no trailing separator, so each is a whole name and not a prefix.
     */
    public static final String fontLineSpacingOption = "Font_Line_Spacing_Option";
    public static final String fontMarginOption = "Font_Margin_Option";
    public static final String fontOrientationOption = "Font_Orientation_Option";
    public static final String fontAlignmentOption = "Font_Alignment_Option";
    public static final String fontFaceOption = "Font_Face_Option";
    /**
     * The reading progress and comic action names follow the same prefix-plus-option pattern as
     * the font image buttons, but use their own literals.
     */
    public static final String readingProgressButtonPrefix = "Reading_Progress_Button.";
    public static final String readingProgressOption = "Reading_Progress_Option";
    public static final String comicActionButtonPrefix = "Comic_Action_Button.";
    public static final String comicActionOption = "Comic_Action_Option";

    /**
     * Bold, size and contrast controls each come as a Slider, Minus and Plus triple with a shared
     * stem, such as Font_Bold_Slider, Font_Bold_Minus and Font_Bold_Plus.
     */
    public static final String fontBoldSlider = "Font_Bold_Slider";
    public static final String fontBoldMinus = "Font_Bold_Minus";
    public static final String fontBoldPlus = "Font_Bold_Plus";
    
    public static final String fontSizeSlider = "Font_Size_Slider";
    public static final String fontSizeMinus = "Font_Size_Minus";
    public static final String fontSizePlus = "Font_Size_Plus";
    
    public static final String customFontNameButton = "Custom_Font_Name_Button";
    public static final String customFontMenuButton = "Custom_Font_Menu_Button";
    
    public static final String customFontScrollbar = "Custom_Font_Scrollbar";
    
    public static final String themesScrollbar = "Themes_Scrollbar";
    public static final String themeSaveNameButton = "Theme_Save_Name_Button";
    public static final String themeUpdateButton = "Theme_Update_Button";
    public static final String themeMoreButton = "Theme_More_Button";
    /**
     * The middle word is lowercase (Show_or_Hide), so Theme_Show_Or_Hide_Button would not equal
     * it.
     */
    public static final String themeShowOrHideButton = "Theme_Show_or_Hide_Button";

    // Widget names for annotations
    public static final String annotationWidgetPrefix = "Annotation_Widget_";
    /**
     * There are three annotation stems: Annotation on its own, Annotation. with a dot and
     * Annotation_Widget_ with an underscore. All three begin with the text Annotation, so
     * startsWith(annotation) matches each of them.
     */
    public static final String annotation = "Annotation";
    public static final String annotationPrefix = "Annotation.";
    public static final String tabActionPrefix = "Tab_Action.";
    /**
     * Type, Total and List are single capitalized words with no separator, so they can be appended
     * after one of the dot-ended prefixes.
     */
    public static final String type = "Type";
    public static final String total = "Total";
    public static final String list = "List";

    // View
    public static final String cachedElementPrefix = "Cached_Element.";
    public static final String pageAvailabilityInfo = "Page_Availability_Info";
    /**
     * The value starts with the all-capital word ASR, which an exact comparison must match.
     */
    public static final String asrMetadata = "ASR_Metadata";
    
    public static final String elementPrefix = "Element.";
    /**
     * DecoratorElement. ends with the same text as elementPrefix (Element.), so an endsWith test
     * on elementPrefix matches both prefixes.
     */
    public static final String decoratorElementPrefix = "DecoratorElement.";
    public static final String clickableElement = "ClickableElement";
    
    /**
     * Begins and ends with a dot, so it joins two other parts without extra separators: A plus
     * .Bound. plus B gives A.Bound.B.
     */
    public static final String boundPrefix = ".Bound.";
    public static final String tapRegion = "Tap_Region";
    /**
     * Built from the tapRegion constant, this is Tap_Region.Previous at compile time. The four
     * names after it follow the same pattern and give Tap_Region.Next, Tap_Region.Chrome,
     * Tap_Region.Bookmark and Tap_Region.Footer.
     */
    public static final String tapRegionPrevious = tapRegion + ".Previous";
    public static final String tapRegionNext = tapRegion + ".Next";
    public static final String tapRegionChrome = tapRegion + ".Chrome";
    public static final String tapRegionBookmark = tapRegion + ".Bookmark";
    public static final String tapRegionFooter = tapRegion + ".Footer";
    public static final String tableViewerCloseButton = "TableViewerCloseButton";

    /**
     * These bare words are the pieces of the dotted names above. cachedElement is
     * cachedElementPrefix without its trailing dot, bound is boundPrefix without its dots, and
     * previous, next, chrome and FOOTER match the tails of the tapRegion names. Splitting
     * Tap_Region.Previous at the dot gives tapRegion and previous.
     */
    public static final String cachedElement = "Cached_Element";
    public static final String element = "Element";
    public static final String decoratorElement = "DecoratorElement";
    public static final String bound = "Bound";
    public static final String previous = "Previous";
    public static final String next = "Next";
    public static final String chrome = "Chrome";
    /**
     * The field name is all capitals, but its value is Footer in title case.
     */
    public static final String FOOTER = "Footer";

    public static final String footerPrimaryProgress = "Footer_Primary_Progress";
    public static final String footerSecondaryProgress = "Footer_Secondary_Progress";
    /**
     * All three footer names begin with Footer_ and differ only in the last words.
     */
    public static final String footerPercentageProgress = "Footer_Percentage_Progress";

    public static final String orientationAction = "Orientation_Action";
    public static final String settingsAction = "Settings_Action";
    public static final String shopStoreAction = "ShopStore_Action";
    public static final String bookDescriptionAction = "Book_Description_Action";
    public static final String bookMetadata = "BookMetadata";
    public static final String viewBackIssuesAction = "View_Back_Issues_Action";    
    public static final String actionTappable = "Action_Tappable";
    public static final String actionDoubleTappable = "Action_Double_Tappable";
    /**
     * The value is ActionHold with no underscore, unlike Action_Tappable and Action_Selected
     * around it, so Action_Hold would not equal it.
     */
    public static final String actionHold = "ActionHold";
    public static final String actionSelected = "Action_Selected";
    
    /**
     * Unlike most values here, these four are lowercase words joined by underscores: start_x,
     * start_y, end_x and end_y.
     */
    public static final String startX = "start_x";
    public static final String startY = "start_y";
    public static final String endX = "end_x";
    public static final String endY = "end_y";
    
    public static final String selectionHandle = "Selection_Handle";
    /**
     * Start and End are bare words with no separator, the same style as previous and next above.
     */
    public static final String start = "Start";
    public static final String end = "End";

    /**
     * getHighlightTypeName returns bookmark for code 0, highlight for 1 and savePageAsClipping for
     * 3. getFilterOptionName returns bookmark for option 3 and highlight for option 4.
     */
    public static final String bookmark = "Bookmark";
    public static final String highlight = "Highlight";
    /**
     * The value mixes cases (Save_Page_as_Clipping), with a lowercase as, so exact comparisons
     * must keep it.
     */
    public static final String savePageAsClipping = "Save_Page_as_Clipping";

    /**
     * getHighlightTypeName returns this for code 5 and getFilterOptionName returns it for option
     * 6, so the same name has different numbers in the two lookups.
     */
    public static final String popularHighlight = "Popular_Highlight";
    public static final String lessPopularHighlight = "Less_Popular_Highlight";

    /**
     * publicHighlight is code 7 in getHighlightTypeName. publicNote is code 8 there but option 5
     * in getFilterOptionName.
     */
    public static final String publicHighlight = "Public_Highlight";
    public static final String publicNote = "Public_Note";

    /**
     * Returned by getHighlightTypeName for code 9, which is the highest code that lookup names.
     */
    public static final String lastPageRead = "Last_Page_Read";

    public static final String textContents = "Text_Contents";
    public static final String noteAction = "Note_Action";

    public static final String deleteAction = "Delete_Action";
    /**
     * delete is the bare word and deleteAction adds the _Action suffix, the same pairing as
     * shareWidget and shareActionWidget.
     */
    public static final String delete = "Delete";

    public static final String saveAction = "Save_Action";

    public static final String animateAction = "Animate_Action";
    public static final String cropMarginAction = "Crop_Margin_Action";
    public static final String autoCropAction = "Auto_Crop_Action";
    public static final String refreshAction = "Refresh_Action";
    public static final String virtualPanelAction = "Virtual_Panel_Action";
    /**
     * The PDF-style view actions (animate, crop margin, auto crop, refresh, virtual panel, dual
     * page spread) all use the Word_Word_Action form.
     */
    public static final String dualPageSpreadAction = "Dual_Page_Spread_Action";

    public static final String indexViewAction = "Index_View_Action";
    public static final String tocAction = "TOC_Action";
    /**
     * There is no space after the equals sign, but the value is an ordinary literal like the
     * others: Start_Reflow_Action.
     */
    public static final String startReflowAction ="Start_Reflow_Action";
    public static final String fontContrastAction ="Font_Contrast_Action";
    public static final String fontBoldAction = "Font_Bold_Action";
    public static final String coverOption = "Cover_Option";
    public static final String fontContrastMinus = "Font_Contrast_Minus";
    public static final String fontContrastPlus = "Font_Contrast_Plus";
    public static final String fontContrastSlider = "Font_Contrast_Slider";

    public static final String tocOption = "TOC_Option";
    public static final String beginningOption = "Beginning_Option";
    public static final String endingOption = "Ending_Option";
    public static final String guideItemOption = "Guide_Item_Option";
    public static final String pageLocationOption = "Page_Location_Option";
    /**
     * PageOption and LocationOption are camel case with no underscore, unlike Page_Location_Option
     * just above, so their words cannot be split on underscores.
     */
    public static final String pageOption = "PageOption";
    public static final String locationOption = "LocationOption";

    public static final String annotationViewAction = "Annotation_View_Action";
    public static final String filterMenuAction = "Filter_Menu_Action";
    public static final String bookmarkAction = "Bookmark_Action";
    /**
     * The bookmark names mix two styles: camel case without separators, such as
     * CreateBookmarkIconAction, and underscore-separated words, such as Bookmark_Add_Icon. Each
     * must be matched in its own form.
     */
    public static final String createBookmarkIconAction = "CreateBookmarkIconAction";
    public static final String bookmarkAddIcon = "Bookmark_Add_Icon";
    public static final String bookmarkDeleteIcon = "Bookmark_Delete_Icon";
    public static final String deleteBookmarkIconAction = "DeleteBookmarkIconAction";
    public static final String bookmarkChromeAction = "BookmarkChromeAction";
    public static final String bookmarkAddCell = "Bookmark_Add_Cell";
    public static final String bookmarkActionDialog = "Bookmark_Action_Dialog";
    public static final String shareBookAction = "Share_Book_Action";
    public static final String readerProgressAction = "Reader_Progress_Action";
    
    /**
     * Ends with an underscore, so a filter name can follow it directly: Filter_Action_ followed by
     * Show_All gives Filter_Action_Show_All.
     */
    public static final String filterActionPrefix = "Filter_Action_";
    /**
     * getFilterOptionName returns showAll for option 0 and showUserAll for option 1.
     */
    public static final String showAll = "Show_All";
    public static final String showUserAll = "Show_User_All";

    public static final String progressTimer = "Progress_Timer";
    public static final String startPosition = "Start_Position";
    public static final String endPosition = "End_Position";

    /**
     * These begin with Book_, the same text as bookPrefix, so a startsWith test on bookPrefix also
     * matches them.
     */
    public static final String bookStartPosition = "Book_Start_Position";
    public static final String bookEndPosition = "Book_End_Position";

    /**
     * Built from tapRegion, this is Tap_Region.Progress_Action. Its tail uses an underscore, and
     * no bare constant in this class equals that tail.
     */
    public static final String tapRegionProgressAction = tapRegion + ".Progress_Action";
    /**
     * The display names start with Display_ and end with the figure they name:
     * Display_Percent_Read, Display_Time_Left_In_Book, Display_Time_Left_In_Chapter and
     * Display_Page_Number.
     */
    public static final String displayPercentRead = "Display_Percent_Read";
    public static final String displayTimeLeftInBook = "Display_Time_Left_In_Book";
    public static final String displayTimeLeftInChapter = "Display_Time_Left_In_Chapter";
    public static final String displayPageNumber = "Display_Page_Number";
    public static final String hideProgressBar = "Hide_Progress_Bar";

    /**
     * Percent_Complete and Page_Number are short label names. The two Time_Left names and
     * Gathering_Data add a _Label suffix.
     */
    public static final String percentComplete = "Percent_Complete";
    public static final String pageNumber = "Page_Number";
    public static final String timeLeftInBookLabel = "Time_Left_In_Book_Label";
    public static final String timeLeftInChapterLabel = "Time_Left_In_Chapter_Label";
    public static final String gatheringDataLabel = "Gathering_Data_Label";

    /**
     * Table and image actions share the Action_ stem: Action_Done_Table_Pan, Action_Table_Pan,
     * Action_Table_Zoom, Action_Image_Zoom and Action_Image_Click.
     */
    public static final String actionDoneTablePan = "Action_Done_Table_Pan";
    public static final String actionTablePan = "Action_Table_Pan";
    public static final String actionTableZoom = "Action_Table_Zoom";
    public static final String actionImageZoom = "Action_Image_Zoom";
    public static final String actionImageClick = "Action_Image_Click";

    public static final String annotationView = "AnnotationView";
    /**
     * Starts with an underscore and ends with a dot, so it sits between a preceding name and
     * following text: A plus _Word. plus B gives A_Word.B.
     */
    public static final String wordPrefix = "_Word.";
    public static final String label = "Label";
    public static final String noteDotPrefix = "Note.";
    public static final String noteName = "Note";
    /**
     * The same word appears three ways: .NoteSuperScript with a leading dot, NoteSuperScript bare,
     * and NoteSuperScript. with a trailing dot. A suffix, a whole name and a prefix come from one
     * stem.
     */
    public static final String noteSuperScriptSuffix = ".NoteSuperScript";
    public static final String noteSuperScript = "NoteSuperScript";
    public static final String noteSuperScriptPrefix = "NoteSuperScript.";
    /**
     * AnnotationLabel is camel case, while annotation (Annotation) and annotationPrefix
     * (Annotation.) are its plain and dotted relatives.
     */
    public static final String annotationLabel = "AnnotationLabel";
    public static final String noteNumber = "Note_Number";
    public static final String panelMode = "Panel_Mode";
    public static final String zoomed = "Zoomed";
    public static final String zoomLevel = "Zoom_Level";
    public static final String insideTable = "Inside_Table";
    public static final String expanded = "Expanded";
    public static final String expandable = "Expandable";
    
    /**
     * The field name is all capitals, but the value is the ordinary Is_Selected. isHighlighted and
     * isValidWord follow the same Is_ form.
     */
    public static final String IS_SELECTED = "Is_Selected";
    public static final String isHighlighted = "Is_Highlighted";
    public static final String isValidWord= "Is_Valid_Word";
    
    public static final String bookType = "Book_Type";
    public static final String contentType = "Content_Type";
    public static final String contentTypeMetadata = "Content_Type_Metadata";
    public static final String bookLanguage = "Book_Language";
    /**
     * The field name is all capitals, while the value is Asin with only its first letter
     * capitalized.
     */
    public static final String ASIN = "Asin";
    
    /**
     * Unlike most neighbours, the name has no _Action suffix.
     */
    public static final String orientationLock ="Orientation_Lock";
    
    //View widgets for word segmentation
    public static final String imageElementPrefix = ".Image_Element.";
    /**
     * Each of these segment names begins and ends with a dot, like boundPrefix. They sit between
     * two other parts, for example A plus .Word_Element. plus B gives A.Word_Element.B.
     */
    public static final String wordElementPrefix = ".Word_Element.";
    public static final String breakElementPrefix = ".Break_Element.";
    public static final String textElementPrefix = ".Text_Element.";
    public static final String hyphenElementPrefix = ".Hyphen_Element.";
    /**
     * ActiveArea is written as one camel-case word inside an otherwise underscore-separated name.
     */
    public static final String activeAreaElementPrefix = ".ActiveArea_Element.";
    public static final String tableElementPrefix = ".Table_Element.";

    // Annotation Dialog
    public static final String annotationTabbedDialog = "AnnotationTabbedDialog";
    /**
     * The three annotation dialog names use camel case with no separators.
     */
    public static final String annotationDialogWidget = "AnnotationDialogWidget"; 
    public static final String annotationPanel = "AnnotationPanel";
    
    // Toc panel on chrome view
    public static final String tocPanel = "TOC_Panel";
    public static final String tocLabel = "TOC_Label";
    /**
     * ScrollBar is the bare word that viewNotesScrollBar and noteEditorScrollBar end with after a
     * dot.
     */
    public static final String scrollBar = "ScrollBar";

    // GoTo dialog
    public static final String gotoDialog = "GotoDialog";
    /**
     * Both names begin with the gotoDialog value and join their tail with an underscore, not a
     * dot: GotoDialog_Toc and GotoDialog_Fixed. They are literals, so changing gotoDialog does not
     * change them.
     */
    public static final String gotoDialogToc = "GotoDialog_Toc";
    public static final String gotoDialogFixed = "GotoDialog_Fixed";
    public static final String arrowDropdown = "Arrow_Dropdown";

    // Common KDialog close button
    public static final String dialogTitleKey = "dialog.title";
    /**
     * Both this and dialogTitleKey use a dot between parts and contain lowercase words with
     * underscores, a different form from most names in this class.
     */
    public static final String kDialogCloseButton = "KDialog.close_button";
    // ViewNotes and NoteEditor
    public static final String viewNotesScrollBar = "ViewNotes.ScrollBar"; 
    /**
     * ViewNotes.ScrollBar and NoteEditor.ScrollBar end with the scrollBar value after a dot. They
     * are literals and are not built from scrollBar.
     */
    public static final String noteEditorScrollBar = "NoteEditor.ScrollBar"; 

    public static final String indicators = "Indicators"; 
    /**
     * Built from indicators, these are Indicators.Right_Indicator and Indicators.Bottom_Indicator
     * at compile time. Changing indicators renames both.
     */
    public static final String rightIndicator = indicators + ".Right_Indicator"; 
    public static final String bottomIndicator = indicators + ".Bottom_Indicator";

    // Author profile
    public static final String authorProfileImagePrefix = "Author_Profile_Image.";
    /**
     * Each author profile name is a prefix ending with a dot. AuthorComponent. is camel case,
     * while the others separate words with underscores.
     */
    public static final String authorComponentPrefix = "AuthorComponent.";
    public static final String authorProfileTargetsPrefix = "Author_Profile_Targets.";
    public static final String authorBibliographyKindlePrefix = "Author_Bibliography_Kindle.";
    public static final String authorBibliographyOtherPrefix = "Author_Bibliography_Other.";

    // Dictionary
    public static final String title = "Title";
    public static final String dictionary = "Dictionary";
    /**
     * The dictionary names share the Dictionary_ stem except the bare dictionary constant itself.
     * Dictionary on its own is also the start of each, so startsWith(dictionary) matches them all.
     */
    public static final String dictionaryViewScrollPanel = "Dictionary_View_Scroll_Panel";
    public static final String dictionaryDefinitionText = "Dictionary_Definition_Text";
    public static final String homonym = "Homonym";
    public static final String homonymProgress = "Homonym_Progress";
    /**
     * Homonym_West and Homonym_East extend homonym with an underscore, as do Homonym_Progress and
     * Homonym_Definition_Text.
     */
    public static final String homonymWest = "Homonym_West";
    public static final String homonymEast = "Homonym_East";
    /**
     * This prefix ends with a dot, while switchDictionaryActionPrefix below ends with an
     * underscore, so each must be joined to its own kind of following text.
     */
    public static final String homonymIndexCellPrefix = "HomonymIndexCell.";
    public static final String homonymDefinitionText = "Homonym_Definition_Text";
    /**
     * There are no spaces around the equals sign, but the value is an ordinary literal,
     * No_Dictionary.
     */
    public static final String noDictionary="No_Dictionary";
    public static final String changeDictionaryAction = "Change_Dictionary_Action";
    public static final String switchDictionaryActionPrefix = "SwitchDictionaryAction_";
    public static final String wikipedia = "Wikipedia";
    public static final String references = "References";
    /**
     * This is camel case with no separators, unlike the underscore-separated dictionary names
     * above it.
     */
    public static final String searchDictionaryFullDefinitionAction = "SearchDictionaryFullDefinitionAction";
    
    // Flashcards
    public static final String smartCardPrefix = "SmartCard_";
    /**
     * Switch_Card uses underscores, while ActionButton and SmartCardMetaData use camel case.
     */
    public static final String switchCard = "Switch_Card";
    public static final String actionButton = "ActionButton";
    public static final String smartCardMetaData = "SmartCardMetaData";
    public static final String bookTitle = "Book_Title";
    
    /**
     * The word-action names end with _Action: Delete_Word_Action, Dictionary_Move_Word_Action,
     * Flashcards_Move_Word_Action, See_Usage_Action and See_Definition_Action.
     */
    public static final String deleteWordAction = "Delete_Word_Action";
    public static final String dictionaryMoveWordAction = "Dictionary_Move_Word_Action";
    public static final String flashcardsMoveWordAction = "Flashcards_Move_Word_Action";
    public static final String seeUsageAction = "See_Usage_Action";
    public static final String seeDefinitionAction = "See_Definition_Action";
    public static final String vocabWord = "Vocab_Word";
    public static final String flashcardProgress = "Flashcard_Progress";
    public static final String flashcardUsage = "Flashcard_Usage";
    /**
     * Flashcard is the bare stem. The names around it extend it with an underscore, such as
     * Flashcard_Next and Flashcard_Previous.
     */
    public static final String flashcard = "Flashcard";
    public static final String flashcardNext = "Flashcard_Next";
    public static final String flashcardPrevious = "Flashcard_Previous";
    public static final String flashcardNumberMastered = "Flashcard_Number_Mastered";
    public static final String flashcardExitAction = "Flashcard_Exit_Action";
    
    public static final String usageCardView = "Usage_Card_View";
    /**
     * Both panel names are plain literals written without spaces around the equals sign:
     * Flashcard_Back_Panel and Flashcard_Front_Panel.
     */
    public static final String flashcardBackPanel ="Flashcard_Back_Panel";
    public static final String flashcardFrontPanel="Flashcard_Front_Panel";
    public static final String vocabularyAction = "Vocabulary_Action";
    public static final String rightArrow = "Right_Arrow";
    public static final String leftArrow = "Left_Arrow";
    /**
     * MasteredAction, LearningAction and LaunchFlashcardsAction are camel case, unlike the
     * underscore-separated Vocabulary_Action above.
     */
    public static final String masteredAction = "MasteredAction";
    public static final String learningAction = "LearningAction";
    public static final String launchFlashcardsAction = "LaunchFlashcardsAction";
    
    public static final String scrubberPreview = "ScrubberPreview";
    /**
     * The chapter and preview buttons pair as Previous_ and Next_ forms: Previous_Chapter_Button
     * with Next_Chapter_Button and Previous_Preview_Button with Next_Preview_Button.
     */
    public static final String previousChapterButton= "Previous_Chapter_Button";
    public static final String previousPreviewButton = "Previous_Preview_Button";
    public static final String nextChapterButton = "Next_Chapter_Button";
    public static final String nextPreviewButton = "Next_Preview_Button";
    public static final String progressLabel = "Progress_Label";
    public static final String scrubberSlider = "Scrubber_Slider";
    /**
     * The word waypoint is lowercase in both of these values, so Scrubber_Waypoint_Slider would
     * not equal this one.
     */
    public static final String scrubberWaypointSlider = "Scrubber_waypoint_Slider";
    public static final String scrubberWaypointThumb = "Scrubber_waypoint_Thumb";
    public static final String chapterLabel = "Chapter_Label";
    public static final String chapterPanel = "Chapter_Panel";
    
    /**
     * The three history actions share the History_Action_ stem and differ in the last word: Back,
     * Goto or Default.
     */
    public static final String historyActionBack = "History_Action_Back";
    public static final String historyActionGoto = "History_Action_Goto";
    public static final String historyActionDefault = "History_Action_Default";
    
    public static final String LOCATION = "Location"; 
    /**
     * The value is Close_Button with an underscore, a different string from closeButton
     * (CloseButton), so the two never compare equal.
     */
    public static final String CLOSE_BUTTON = "Close_Button"; 
    public static final String previewPane = "Preview_Pane";
    public static final String scrubberCircle = "Scrubber_Circle";
    public static final String pageFlipButton = "Page_Flip_Button";
    /**
     * The value starts with the all-capital word BEV, kept as it stands.
     */
    public static final String bevButton = "BEV_Button"; 
    
    public static final String bookmarkCell = "Bookmark_Cell";
    public static final String secondaryText = "Secondary_Text";
    /**
     * The bookmark cell and list names are underscore-separated, unlike the camel-case bookmark
     * icon names above.
     */
    public static final String bookmarkListPanel = "Bookmark_List_Panel";
    
    // X-Ray
    public static final String xrayCard = "XRay_Card";
    /**
     * No spaces surround the equals signs here; Open_Xray_ACX_Action keeps ACX in capitals.
     */
    public static final String openBrowserAction="Open_Browser_Action";
    public static final String openXrayAcxAction="Open_Xray_ACX_Action";

    public static final String searchMenuAction = "Search_Menu_Action";
    
    public static final String paneText = "Pane_Text";
    public static final String notificationLabel = "Notification_Label";
    public static final String nextArticle = "Next_Article";

    //Periodical Pane titles
    public static final String readingPaneHeader = "Reading_Pane_Header";
    /**
     * The reading pane header and footer share the Reading_Pane_ stem.
     */
    public static final String readingPaneFooter = "Reading_Pane_Footer";
    
    public static final String periodicalsHomeWidget = "Periodicals_Home_Widget";
    public static final String periodicalSummary = "Periodical_Summary";
    public static final String periodicalSectionTitle = "Periodical_Section_Title";
    public static final String periodicalArticleTitle = "Periodical_Article_Title";
    public static final String periodicalAuthor = "Periodical_Author";
    public static final String periodicalSectionStartWidget = "Periodical_Section_Start_Widget";
    public static final String periodicalMasthead = "Periodical_Masthead";
    public static final String sectionTitleWidget = "Section_Title_Widget";
    public static final String sectionPaneMasthead = "Section_Pane_Masthead";
    /**
     * These three suffixes begin with a dot, so they go after a name: X plus .Previous_Action
     * gives X.Previous_Action. They have no trailing separator, so each ends the name.
     */
    public static final String previousActionSuffix = ".Previous_Action";
    public static final String nextActionSuffix = ".Next_Action";
    public static final String footerDisplaySuffix = ".Footer_Display";
    public static final String sectionPaneFooter = "Section_Pane_Footer";
    public static final String articlePaneFooter = "Article_Pane_Footer";
    public static final String articleTitleWidget = "Article_Title_Widget";
    public static final String articlePaneMasthead = "Article_Pane_Masthead";
    /**
     * The periodical header names share the Periodical_Header_ stem, and the home footer uses
     * Periodical_Home_.
     */
    public static final String periodicalHeaderDate = "Periodical_Header_Date";
    public static final String periodicalHeaderInfo = "Periodical_Header_Info";
    public static final String periodicalHomeFooter = "Periodical_Home_Footer";
    
    // endnotes
    public static final String gotoFootnotesAction = "Goto_Footnotes_Action";
    /**
     * Endnotes_Pane_Text and Endnotes_Dialog share the Endnotes_ stem, while gotoFootnotesAction
     * uses Footnotes.
     */
    public static final String endnotesPaneText = "Endnotes_Pane_Text";
    public static final String endnotesDialog = "Endnotes_Dialog";
    
    // Footer - Buy From
    public static final String buyFromFooterBuyAction = "BuyFromFooterBuyAction";
    /**
     * The buy-from footer names are camel case and mostly begin with BuyFromFooter.
     * ShowDetailsBuyFromFooterAction begins with ShowDetails, so a startsWith test on
     * BuyFromFooter does not match it.
     */
    public static final String buyFromFooterNotificationPanel = "BuyFromFooterNotificationPanel";
    public static final String buyFromFooterStartLabel = "BuyFromFooterStartLabel";
    public static final String buyFromFooterEndLabel = "BuyFromFooterEndLabel";
    public static final String buyFromFooterConnectionLabel = "BuyFromFooterConnectionLabel";
    public static final String buyFromFooterLinkLabel = "BuyFromFooterLinkLabel";
    public static final String showDetailsBuyFromFooterAction = "ShowDetailsBuyFromFooterAction";

    /**
     * The repurchase trio extends the same BuyFromFooter stem with Repurchase, then Panel, Label
     * or ViewLink.
     */
    public static final String buyFromFooterRepurchasePanel = "BuyFromFooterRepurchasePanel";
    public static final String buyFromFooterRepurchaseLabel = "BuyFromFooterRepurchaseLabel";
    public static final String buyFromFooterRepurchaseViewLink = "BuyFromFooterRepurchaseViewLink";
    
    // Footer - Sample Book
    public static final String sampleBookFooter = "SampleBookFooter";
    /**
     * ShowDetailsSampleFooterAction starts with ShowDetails rather than the SampleBookFooter stem
     * used by sampleBookFooterBuyAction.
     */
    public static final String showDetailsSampleFooterAction = "ShowDetailsSampleFooterAction";
    public static final String sampleBookFooterBuyAction = "SampleBookFooterBuyAction";

    public static final String sampleBookFooterNotification = "SampleBookFooterNotification";
    /**
     * These sample names start with Sample and drop the BookFooter part, a different stem from the
     * buy-from footer names they parallel.
     */
    public static final String sampleNotificationPanel = "SampleNotificationPanel";
    public static final String sampleStartLabel = "SampleStartLabel";
    public static final String sampleEndLabel = "SampleEndLabel";
    public static final String sampleConnectionLabel = "SampleConnectionLabel";
    public static final String sampleLinkLabel = "SampleLinkLabel";

    /**
     * The repurchase names use the same Sample stem followed by Repurchase.
     */
    public static final String sampleRepurchasePanel = "SampleRepurchasePanel";
    public static final String sampleRepurchaseLabel = "SampleRepurchaseLabel";
    public static final String sampleRepurchaseViewLink = "SampleRepurchaseViewLink";

    // Footer - Next In Series
    public static final String nextInSeriesFooter = "NextInSeriesFooter";
    /**
     * Each next-in-series name begins with NextInSeries, so a startsWith test on
     * nextInSeriesFooter matches only nextInSeriesFooterBuyAction besides itself.
     */
    public static final String nextInSeriesFooterBuyAction = "NextInSeriesFooterBuyAction";
    public static final String nextInSeriesDownloadPanel = "NextInSeriesDownloadPanel";
    public static final String nextInSeriesDownloadAction = "NextInSeriesDownloadAction";
    public static final String nextInSeriesDownloadButton = "NextInSeriesDownloadButton";
    public static final String nextInSeriesOpenPanel = "NextInSeriesOpenPanel";
    public static final String nextInSeriesOpenButton = "NextInSeriesOpenButton";
    public static final String nextInSeriesOpenAction = "NextInSeriesOpenAction";
    public static final String nextInSeriesSupressAction = "NextInSeriesSupressAction";
    public static final String nextInSeriesCloseButton = "NextInSeriesCloseButton";
    public static final String nextInSeriesTitleLabel = "NextInSeriesTitleLabel";
    public static final String nextInSeriesAuthorLabel = "NextInSeriesAuthorLabel";
    public static final String nextInSeriesHeaderLabel = "NextInSeriesHeaderLabel";
    public static final String nextInSeriesInfoPanel = "NextInSeriesInfoPanel";

    // Profiles
    public static final String profileName = "Profile_Name";

    // Reading Progress Dashboard
    public static final String book = "Book";
    /**
     * Book, Thumbnail and the camel-case progress names are whole names with no separator.
     */
    public static final String thumbnail = "Thumbnail";
    public static final String progressDashboardPane = "ProgressDashboardPane";
    public static final String childReadingProgressView = "ChildReadingProgressView";
    /**
     * These two are lowercase, with description as a single word and is_tappable joined by an
     * underscore, unlike the capitalized names around them.
     */
    public static final String description = "description";
    public static final String isTappable = "is_tappable";
    public static final String totalProgress = "TotalProgress";
    public static final String totalTime = "TotalTime";
    public static final String averageTime = "AverageTime";
    public static final String wordsLookedUp = "WordsLookedUp";
    
    // custom font selections
    public static final String fontFamily = "FontFamily";
    public static final String fontSize = "FontSize";
    /**
     * LineSpacing and Margins are the same words as the middle parts of
     * fontImageButtonLineSpacingPrefix and fontImageButtonMarginsPrefix. They are separate
     * literals, so changing one does not change the other.
     */
    public static final String lineSpacing = "LineSpacing";
    public static final String margins = "Margins";

    // Preview Window
    public static final String previewWindow = "Preview.Window";
    /**
     * Each of these begins with the previewWindow value, followed by .Visible_Region. and a final
     * part: Preview.Window.Visible_Region.X and so on. They are written out as literals, so
     * changing previewWindow leaves them unchanged.
     */
    public static final String previewWindowVisibleRegionX = "Preview.Window.Visible_Region.X";
    public static final String previewWindowVisibleRegionY = "Preview.Window.Visible_Region.Y";
    public static final String previewWindowVisibleRegionHeight = "Preview.Window.Visible_Region.Height";
    public static final String previewWindowVisibleRegionWidth = "Preview.Window.Visible_Region.Width";


    // Index
    public static final String indexWidget = "IndexWidget";
    /**
     * IndexWidget and IndexView are camel case, unlike the underscore-separated Index_View_Action
     * above.
     */
    public static final String indexView = "IndexView";

    // LanguageLayer
    public static final String languageLayerMenuAction = "LanguageLayerMenuAction";
    /**
     * The language layer names are camel case with no separators. POSLabel keeps POS in capitals.
     */
    public static final String glossElement = "GlossElement";
    public static final String numSenses = "NumSenses";
    public static final String readerWords = "ReaderWords";
    public static final String glossText = "GlossText";
    public static final String similarWords = "SimilarWords";
    public static final String alreadyKnownMenuAction = "AlreadyKnownMenuAction";
    public static final String dictionaryMenuAction = "DictionaryMenuAction";
    public static final String feedbackMenuAction = "FeedbackMenuAction";
    public static final String vocabBuilderMenuAction = "VocabBuilderMenuAction";
    public static final String toggleHintsAction = "ToggleHintsAction";
    public static final String toggleLanguageLayerAction = "ToggleLanguageLayerAction";
    public static final String simpleDefinition = "SimpleDefinition";
    public static final String termLabel = "TermLabel";
    public static final String posLabel = "POSLabel";
    public static final String hintSlider = "HintSlider";
    public static final String layersAction = "LayersAction";
    
    // Cards
    public static final String ftuxIntroPanel = "FTUXIntroPanel";
    /**
     * The three FTUX panel names keep FTUX in capitals, while their field names write Ftux.
     */
    public static final String ftuxMeaningsPanel = "FTUXMeaningsPanel";
    public static final String ftuxSliderPanel = "FTUXSliderPanel";
    public static final String backButton = "BackButton";
    public static final String moreButton = "MoreButton";
    public static final String overrideCard = "OverrideCard";
    public static final String feedbackTypeCard = "FeedbackTypeCard";
    public static final String fullInfoCard = "FullInfoCard";
    public static final String simpleInfoCard = "SimpleInfoCard";
    public static final String senseExplorerCard = "SenseExplorerCard";
    public static final String lowConfidenceCard = "LowConfidenceCard";
    /**
     * Unlike the camel-case card names around it, this value uses underscores:
     * Reader_Journal_Action.
     */
    public static final String readerJournalAction = "Reader_Journal_Action";

    // FullInfoCard
    public static final String fullInfoCardYesAction = "FullInfoCardYesAction";
    /**
     * Each of these card names begins with its card name, such as FullInfoCard, followed by the
     * part and, for actions, an Action suffix.
     */
    public static final String fullInfoCardNoAction = "FullInfoCardNoAction";
    public static final String fullInfoOtherMeanings = "FullInfoOtherMeanings";
    public static final String fullInfoCardFooterLabel = "FullInfoCardFooterLabel";

    // FeedBackTypeCard
    public static final String feedBackTypeCardHeader = "FeedBackTypeCardHeader";
    /**
     * These begin with FeedBackTypeCard with a capital B, while feedbackTypeCard above has the
     * value FeedbackTypeCard with a lowercase b, so the stems do not match.
     */
    public static final String feedBackTypeCardAlreadyKnowAction = "FeedBackTypeCardAlreadyKnowAction";
    public static final String feedBackTypeCardHardWordsAction = "FeedBackTypeCardHardWordsAction";
    public static final String feedBackTypeCardWrongMeaningAction = "FeedBackTypeCardWrongMeaningAction";

    // LowConfidenceCard
    public static final String lowConfidenceCardHeader = "LowConfidenceCardHeader";
    /**
     * The low confidence names begin with the lowConfidenceCard value, LowConfidenceCard.
     */
    public static final String lowConfidenceCardNoneAction = "LowConfidenceCardNoneAction";
    public static final String lowConfidenceCardMeaningAction = "LowConfidenceCardMeaningAction";

    // LowConfidenceCard FTUX
    public static final String lowConfidenceCardFtuxHeader = "LowConfidenceCardFtuxHeader";
    /**
     * Here the value writes Ftux in mixed case, while the WordWise names below write FTUX in
     * capitals.
     */
    public static final String lowConfidenceCardFtuxAction = "LowConfidenceCardFtuxAction";

    // SimpleInfoCard
    public static final String simpleInfoCardFtuxBackAction = "SimpleInfoCardFtuxBackAction";
    /**
     * Both names begin with SimpleInfoCard, the value of simpleInfoCard.
     */
    public static final String simpleInfoCardUseMeaningAction = "SimpleInfoCardUseMeaningAction";
    
    // SenseExplorerCard
    public static final String senseExplorerCardMeaningAction = "SenseExplorerCardMeaningAction";

    // OverrideCard
    public static final String overrideCardNoneAction = "OverrideCardNoneAction";
    /**
     * The override card names extend the overrideCard value, OverrideCard.
     */
    public static final String overrideCardMeaningAction = "OverrideCardMeaningAction";
    public static final String overrideCardHeader = "OverrideCardHeader";

    /**
     * Both dialog names share the long WordWiseDictionaryDownloadCompleteDialog stem and differ in
     * the last word, Info or CloseButton.
     */
    public static final String wordWiseDictionaryDownloadCompleteDialogInfo = "WordWiseDictionaryDownloadCompleteDialogInfo";
    public static final String wordWiseDictionaryDownloadCompleteDialogCloseButton = "WordWiseDictionaryDownloadCompleteDialogCloseButton";
    
    /**
     * The hint and show/hide names share the WordWise stem.
     */
    public static final String wordWiseFewerHints = "WordWiseFewerHints";
    public static final String wordWiseMoreHints = "WordWiseMoreHints";
    public static final String wordWiseShowButton = "WordWiseShowButton";
    public static final String wordWiseHideButton = "WordWiseHideButton";

    /**
     * The field name writes Ftux, but the value writes FTUX in capitals, as in
     * WordWiseFTUXTurnWordWiseOnButton.
     */
    public static final String wordWiseFtuxTurnWordWiseOnButton = "WordWiseFTUXTurnWordWiseOnButton";
    public static final String wordWiseFtuxDialogTitle = "WordWiseFTUXDialogTitle";
    public static final String wordWiseFtuxDialogCloseButton = "WordWiseFTUXDialogCloseButton";
    /**
     * Nh in the field name is NH in capitals in the value.
     */
    public static final String wordWiseNhDialogCloseButton = "WordWiseNHDialogCloseButton";

    public static final String wordWiseFtuxDialogText = "WordWiseFTUXDialogText";
    public static final String difficultyControlToggleWidget = "DifficultyControlToggleWidget"; 
    public static final String ftuxDialog = "FTUXDialog"; 
    public static final String wordWiseNhDialog = "WordWiseNHDialog"; 
    public static final String pinyinDialog = "PinyinDialog"; 
    public static final String pinyinDialogCloseButton = "PinyinDialogCloseButton";
    /**
     * Holds exactly the same string as wordWiseFtuxTurnWordWiseOnButton, so the two fields compare
     * equal.
     */
    public static final String wordWiseFtuxTurnWordWiseOnAltButton = "WordWiseFTUXTurnWordWiseOnButton";

    public static final String sharingDialog = "SharingDialog";
    /**
     * The {0} is a java.text.MessageFormat placeholder. MessageFormat.format with this pattern and
     * the argument 3 gives SharingDialogMenuItem3. Because it is a pattern, an exact comparison
     * against a formatted name will not match it directly.
     */
    public static final String sharingDialogMenuItemPattern = "SharingDialogMenuItem{0}";
    public static final String sharingDialogTitle = "SharingDialogTitle";
    public static final String sharingDialogCloseButton = "SharingDialogCloseButton";
    public static final String sharingDialogCancelButton = "SharingDialogCancelButton";
    /**
     * The email sharing names all begin with SharingEmail and are camel case. Their next words
     * group them: Snippet, RecipientSnippet, Address, AddressBook or EditDialog.
     */
    public static final String sharingEmailDialogSendButton = "SharingEmailDialogSendButton";
    public static final String sharingEmailSnippetPanel = "SharingEmailSnippetPanel";
    public static final String sharingEmailSnippetRecipientDialog = "SharingEmailSnippetRecipientDialog";
    public static final String sharingEmailSnippetTitle = "SharingEmailSnippetTitle";
    public static final String sharingEmailSnippetEditButton = "SharingEmailSnippetEditButton";
    public static final String sharingEmailSnippetContentPanel = "SharingEmailSnippetContentPanel";
    public static final String sharingEmailRecipientSnippetSendToMeCheckbox = "SharingEmailRecipientSnippetSendToMeCheckbox";
    public static final String sharingEmailRecipientSnippetSendToMePanel = "SharingEmailRecipientSnippetSendToMePanel";
    public static final String sharingEmailRecipientSnippetRecipientsPanel = "SharingEmailRecipientSnippetRecipientsPanel";
    public static final String sharingEmailRecipientSnippetAdd = "SharingEmailRecipientSnippetAdd";
    public static final String sharingEmailAddressAddButton = "SharingEmailAddressAddButton";
    public static final String sharingEmailAddressAddAddressTextArea = "SharingEmailAddressAddAddressTextArea";
    /**
     * The value uses Textarea with a lowercase a, while sharingEmailAddressAddAddressTextArea
     * above uses TextArea, so the two differ in case.
     */
    public static final String sharingEmailAddressTextarea = "SharingEmailAddressTextarea";
    public static final String sharingEmailAddressListCellAddressLabel = "SharingEmailAddressListCellAddressLabel";
    public static final String sharingEmailAddressListCellCheckbox = "SharingEmailAddressListCellCheckbox";
    public static final String sharingEmailAddressListCell = "SharingEmailAddressListCell";
    public static final String sharingEmailEditDeleteMenu = "SharingEmailEditDeleteMenu";
    public static final String sharingEmailAddressBookMenuEdit = "SharingEmailAddressBookMenuEdit";
    public static final String sharingEmailAddressBookMenuDelete = "SharingEmailAddressBookMenuDelete";
    public static final String sharingEmailEditDialogMessagePane = "SharingEmailEditDialogMessagePane";
    public static final String sharingEmailEditDialogDisclaimer = "SharingEmailEditDialogDisclaimer";
    public static final String sharingEmailEditDialogTitle = "SharingEmailEditDialogTitle";
    public static final String sharingEmailEditDialogCloseButton = "SharingEmailEditDialogCloseButton";
    public static final String sharingEmailEditDialogCancel = "SharingEmailEditDialogCancel";
    public static final String sharingEmailEditDialogSave = "SharingEmailEditDialogSave";
    /**
     * Wechat is written with a lowercase c, kept as it stands.
     */
    public static final String sharingWechatInstructionsPanel = "SharingWechatInstructionsPanel";
    
    // Bookerly Font Installation
    public static final String bookerlyFontDialog = "Bookerly_Font_Dialog";
    /**
     * Positive_Button and Negative_Button are underscore-separated.
     */
    public static final String positiveButton = "Positive_Button";
    public static final String negativeButton = "Negative_Button";

    /**
     * The value CloseButton is also held by positionInfoCloseButton and mrprSheetCloseButton, so
     * those three fields compare equal. It differs from CLOSE_BUTTON (Close_Button).
     */
    public static final String closeButton = "CloseButton";

    // Footer endnote
    public static final String footerNotesGotoButton = "GotoButton";
    /**
     * The value GotoButton is the same string as gotoButton below, so the two fields compare
     * equal.
     */
    public static final String footerNotesDialog = "FooterNotesDialog";
    public static final String footerNotesTitle = "FooterNotesTitle";

    // endnote
    public static final String gotoButton = "GotoButton";
    /**
     * InfoLabel, PositionDiffLabel and CurrentPositionLabel are camel case with a Label suffix.
     */
    public static final String infoLabel = "InfoLabel";
    public static final String positionDiffLabel = "PositionDiffLabel";
    public static final String currentPositionLabel = "CurrentPositionLabel";
    public static final String positionInfoCloseButton = "CloseButton";

    //MRPR
    public static final String mrprBottomSheet = "MrprBottomSheet";
    /**
     * SheetHeader, LeftButton and RightButton are generic camel-case names with no MRPR stem.
     */
    public static final String sheetHeader = "SheetHeader";
    public static final String leftButton = "LeftButton";
    public static final String rightButton = "RightButton";
    public static final String mrprSheetCloseButton = "CloseButton";   
    //MRPR Image
    public static final String mrprImageBottomSheet = "MrprImageBottomSheet";
    
    //Book Mention NoteBook
    public static final String bookMention = "BookMention";
    /**
     * Both names extend the bookMention value, BookMention.
     */
    public static final String bookMentionAsin = "BookMentionAsin";
    public static final String bookMentionTitle = "BookMentionTitle";
    
    /**
     * This is the only toggle-button name in this class that uses underscores and a _Button
     * suffix.
     */
    public static final String clockToggleButton = "Clock_Toggle_Button";

    

    /**
     * The private constructor stops code outside the class from creating an instance, so the class
     * is used only through its static members.
     */
    private WidgetNameConstants() {}

    /**
     * Returns the widget name for an annotation type, or null if the type has no name.
     */
    public static String getHighlightTypeName(int highlightType) {
        // The codes run from 0 to 9 with 4 left out, so code 4, any negative code and any code
        // above 9 fall to the default and give null. Check the result for null before using it.
        switch (highlightType) {
            case 0: return bookmark;
            case 1: return highlight;
            // Code 2 maps to noteName (Note), not notePrefix (Note_) or noteDotPrefix (Note.).
            case 2: return noteName;
            case 3: return savePageAsClipping;
            // After the gap at 4, codes 5 to 9 run in order: 5 gives Popular_Highlight and 9 gives
            // Last_Page_Read.
            case 5: return popularHighlight;
            case 6: return lessPopularHighlight;
            case 7: return publicHighlight;
            case 8: return publicNote;
            case 9: return lastPageRead;
            // A null result means the code has no name here; this method does not throw for
            // unknown codes.
            default: return null;
        }
    }
    
    /**
     * Returns the widget name for a filter option, or null if the option has no name.
     */
    public static String getFilterOptionName(int filterOption) {
        // This numbering differs from getHighlightTypeName, so the same int gives different names.
        // For example, 3 gives Bookmark here but Save_Page_as_Clipping there. Only options 0 to 6
        // are named; anything else returns null.
        switch (filterOption) {
            case 0:  return showAll;
            case 1:  return showUserAll;
            // Option 2 gives noteName, and that is the only number on which the two lookups agree.
            case 2:  return noteName;
            case 3:  return bookmark;
            case 4:  return highlight;
            case 5:  return publicNote;
            case 6:  return popularHighlight;
            // Any option outside 0 to 6, including negative values, falls here and gives null
            // rather than an exception.
            default: return null;
        }
    }
}
