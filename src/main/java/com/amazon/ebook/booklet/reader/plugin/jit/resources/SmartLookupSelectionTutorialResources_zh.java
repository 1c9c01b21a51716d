/*
 * Supplies the Chinese strings and preloaded images for the smart lookup, text selection and quick
 * highlight tutorials. The constructor combines four asset directories, split by left or right
 * hand and horizontal or vertical orientation, with three image file names. It loads each
 * resulting path as an icon through ImageUtils and stores the icons with the translated texts in
 * CONTENTS_DEFAULT. The three resolution-named tables are then set to empty arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

public class SmartLookupSelectionTutorialResources_zh extends KindleResourceBundle
{
  /**
   * Images are loaded while the bundle is constructed, so all twelve resource lookups run once for
   * each instance. Class.getResource resolves these leading-slash paths from the classpath root
   * and returns null when a file is absent.
   */
  public SmartLookupSelectionTutorialResources_zh()
  {
    String leftHorizontalDir = "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal";
    // File names begin with a slash so they append directly to the directory prefixes. For
    // example, rightVerticalDir plus smartLookupFile gives
    // ".../right_handed/vertical/smart_lookup.png".
    String smartLookupFile = "/smart_lookup.png";
    String selectionFile = "/selection.png";
    String quickHighlightFile = "/quick_highlight.png";
    String leftVerticalDir = "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical";
    String rightHorizontalDir = "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal";
    String rightVerticalDir = "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical";
    // The four smartCard texts are keyed by which lookup sources are offered: dict.xray.wiki,
    // dict.xray, dict.wiki and dict. Each ".share" variant adds sharing to the same sentence. Keys
    // spelled "higlight" and "highlight" are separate entries with different wording, so a lookup
    // must use the exact spelling. The first two image paths are built with StringBuilder, which
    // yields the same string as the + concatenation used for the rest.
    this.CONTENTS_DEFAULT = new Object[][] { { "jitt.tutorial.smartCard.text.dict.xray.wiki", "按住字词即可使用字典、X-Ray 或维基百科查询。点击智能卡片外区域以关闭。" }, { "jitt.tutorial.smartCard.text.dict.xray", "按住字词即可使用字典或 X-Ray 查询。点击智能卡片外区域以关闭。" }, { "jitt.tutorial.smartCard.text.dict.wiki", "按住字词即可使用字典或维基百科查询。点击智能卡片外区域以关闭。" }, { "jitt.tutorial.smartCard.text.dict", "按住字词即可使用字典查询。点击智能卡片外区域以关闭。" }, { "jitt.tutorial.selection.text", "点击、按住并拖动以选择文本段落。选取后可轻松进行标注或添加笔记。" }, { "jitt.tutorial.selection.text.share", "点击、按住并拖动以选择文本段落。选取后可轻松进行标注、添加笔记或分享。" }, { "jitt.tutorial.quick.highlight.text", "在句子上按住并拖动手指可自动标注，您随后便可添加笔记。" }, { "jitt.tutorial.quick.highlight.text.share", "在句子上按住并拖动手指可自动标注，您随后便可添加笔记或分享标注内容。" }, { "jitt.tutorial.quick.higlight.title", "快速标注" }, { "jitt.tutorial.quick.higlight.text", "在一串文字上按住并拖动手指即可自动标注句子，您随后便可添加笔记或进行其他操作。" }, { "jitt.tutorial.quick.higlight.text.share", "在一串文字上按住并拖动手指即可自动标注句子，您随后便可添加笔记、分享或进行其他操作。" }, { "jitt.tutorial.first.quick.highlight.text", "您刚刚标注了一段内容！您可以点击“撤销”来取消标注。再次点击标注内容可调整选择范围。" }, { "jitt.tutorial.first.quick.highlight.close", "确定" }, { "jitt.tutorial.smartCard.image.left_handed.horizontal", ImageUtils.loadImageIcon(getClass().getResource(new StringBuilder().append(leftHorizontalDir).append(smartLookupFile).toString())) }, { "jitt.tutorial.selection.image.left_handed.horizontal", ImageUtils.loadImageIcon(getClass().getResource(new StringBuilder().append(leftHorizontalDir).append(selectionFile).toString())) }, { "jitt.tutorial.smartCard.image.left_handed.vertical", ImageUtils.loadImageIcon(getClass().getResource(leftVerticalDir + smartLookupFile)) }, { "jitt.tutorial.selection.image.left_handed.vertical", ImageUtils.loadImageIcon(getClass().getResource(leftVerticalDir + selectionFile)) }, { "jitt.tutorial.smartCard.image.right_handed.horizontal", ImageUtils.loadImageIcon(getClass().getResource(rightHorizontalDir + smartLookupFile)) }, { "jitt.tutorial.selection.image.right_handed.horizontal", ImageUtils.loadImageIcon(getClass().getResource(rightHorizontalDir + selectionFile)) }, { "jitt.tutorial.smartCard.image.right_handed.vertical", ImageUtils.loadImageIcon(getClass().getResource(rightVerticalDir + smartLookupFile)) }, { "jitt.tutorial.selection.image.right_handed.vertical", ImageUtils.loadImageIcon(getClass().getResource(rightVerticalDir + selectionFile)) }, { "jitt.tutorial.quick.highlight.image.left_handed.horizontal", ImageUtils.loadImageIcon(getClass().getResource(leftHorizontalDir + quickHighlightFile)) }, { "jitt.tutorial.quick.highlight.image.left_handed.vertical", ImageUtils.loadImageIcon(getClass().getResource(leftVerticalDir + quickHighlightFile)) }, { "jitt.tutorial.quick.highlight.image.right_handed.horizontal", ImageUtils.loadImageIcon(getClass().getResource(rightHorizontalDir + quickHighlightFile)) }, { "jitt.tutorial.quick.highlight.image.right_handed.vertical", ImageUtils.loadImageIcon(getClass().getResource(rightVerticalDir + quickHighlightFile)) } };
    // These are zero-row arrays rather than null, so this class puts no entries in the three
    // resolution-named tables and every value it supplies comes from CONTENTS_DEFAULT.
    this.CONTENTS_600x800_167 = new Object[0][];
    this.CONTENTS_758x1024_212 = new Object[0][];
    this.CONTENTS_1072x1448_300 = new Object[0][];
  }
}
