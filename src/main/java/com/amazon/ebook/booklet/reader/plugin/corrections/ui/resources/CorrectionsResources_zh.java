/*
 * Builds the Chinese-locale lookup table for the corrections dialog, which reports errors in book
 * content, by filling the inherited CONTENTS_DEFAULT array in the constructor. Each row is a
 * two-element pair of a key and its value. Values are localized strings, Rectangle bounds, Insets,
 * Dimensions, Swing borders, fonts from FontCache, Integers, icon resource paths, or three-element
 * String arrays that describe a correction type. Most pixel measurements go through the inherited
 * pixVal before being wrapped in AWT or Swing objects. A few Integers are literals instead, such
 * as the zero menu margin and layout gaps and the selected-text safeOffset of 10.
 */
package com.amazon.ebook.booklet.reader.plugin.corrections.ui.resources;

import com.amazon.agui.swing.plaf.kindle.ThinBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * Chinese resources for the corrections dialog. Each entry pairs a key string with a localized
 * string, a size, a border, a font, a number or an icon path.
 */
public class CorrectionsResources_zh extends KindleResourceBundle
{

	/**
	 * The whole table is built once here, so every pixVal size is computed when the bundle is
	 * created.
	 */
	public CorrectionsResources_zh()
	{
		// Fonts are fetched from FontCache while the array is built, so each font entry holds
		// whatever object the cache returns at construction time. The errortype arrays keep the
		// order display name, description text, unique ID, and the ID is plain ASCII while the
		// first two are localized. The ploterror, factualerror and other rows have an empty
		// description. The key feedbackView.commandbar.height.landscape appears twice with the
		// same pixVal(34.819F) value, so either row yields an equal Integer.
		// commandbar.button.border puts a ThinBorder outside an EmptyBorder whose padding is 6.955
		// on top and bottom and 4.055 on left and right, each passed through pixVal.
		CONTENTS_DEFAULT = (new Object[][] {
		        
		        // global
                {"selection.action.name", "报告内容错误"},
                {"dialog.bounds.portrait", new Rectangle(0, 0, pixVal(216F), pixVal(169F))},
                {"dialog.bounds.landscape", new Rectangle(0, 0, pixVal(316F), pixVal(129F))},
                {"dialog.submitfeedback.title", "报告内容错误"},
                {"dialog.thankyou.title", "谢谢"},
                {"dialog.component.insets", new Insets(pixVal(5.28F), pixVal(12F), 0, pixVal(12F))},
		        
                // feedback view
                {"feedbackView.textbox.portrait", new Dimension(pixVal(216.1F), pixVal(71.07F))},
                {"feedbackView.textbox.landscape", new Dimension(pixVal(312F), pixVal(50F))},

                // commandbar
                {"dialog.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
                {"dialog.commandbar.submit", "提交"},
                {"dialog.commandbar.close", "确定"},
                {"dialog.thankyou.message", "客服专员会对该错误进行核查。"},

				{ "dialog.thankyou.message.default", "客服专员会对该错误进行核查。" },
				{ "dialog.content.font",FontCache.getInstance().getFont("dialog",	Font.PLAIN, 9) },
		      	{ "commandbar.button.border", new CompoundBorder(new ThinBorder(pixVal(2.2F), pixVal(2.2F)), new EmptyBorder(pixVal(6.955F), pixVal(4.055F), 
		      			pixVal(6.955F), pixVal(4.055F))) },

		        // correction types
                // Tab names
                {"correctionType.tab.text", "文本"},
                {"correctionType.tab.image", "图片"},
                {"correctionType.tab.more", "更多"},
                
                // menu panel 
                { "correctionType.menupanel.bottommargin", new Integer(0) },
                { "correctionType.menupanel.maxrows", new Integer(4) },
                
                // filter panel
                { "correctionType.filter.height", new Integer(pixVal(18.72F))},
                
		        {"correctionType.text.border.panel", BorderFactory.createEmptyBorder(pixVal(2.09F), 0, 0, 0)},

                {"correctionType.pagelayout.border", BorderFactory.createEmptyBorder(pixVal(3F), pixVal(0F), pixVal(15.36F), pixVal(0F))},

                {"correctionType.title.border", new EmptyBorder(pixVal(8.7F), pixVal(8F), pixVal(3.3F), pixVal(12F))},
                {"correctionType.landscape.size", new Rectangle(0, 0, pixVal(291.607F), pixVal(129F))},
                {"correctionType.portrait.size", new Rectangle(0, 0, pixVal(216.1F), pixVal(173.36F))},

                // menu panel cells                 
                {"correctionType.menupanel.basecell.height", new Integer(pixVal(30F))}, 
                {"correctionType.menu.icon.normal", "/com/amazon/ebook/reader/assets/rightArrowMenuButton.png"},
                {"correctionType.menu.icon.XOR", "/com/amazon/ebook/reader/assets/rightArrowMenuButton_XOR.png"},
                
                // default placeholders
                {"correctionType.text.typo.defaulttext", "建议"}, 
                {"correctionType.text.redundancy.defaulttext", "添加选填意见"},
                {"correctionType.more.formatting.defaulttext", "建议"},
                {"correctionType.more.ploterror.defaulttext", "请分享您的评论"},
                {"correctionType.image.poorquality.defaulttext", "添加选填意见"},
                {"correctionType.image.inaccurate.defaulttext", "请分享您的评论"},

                // list of correction types.  Format: { display name, description, unique ID }
                {"correctionType.errortype.text.typo", new String[]{"拼写错误", "  应为：", "error_text_typo"}}, 
                {"correctionType.errortype.text.missingtext", new String[]{"缺失文字", " 有缺失的文字：", "error_text_missingtext"}}, 
                {"correctionType.errortype.text.redundancy", new String[]{"重复文字", " 不需要。", "error_text_redundancy"}}, 
                {"correctionType.errortype.text.punctuation", new String[]{"标点符号", " 应为：", "error_text_punctuation"}}, 
                {"correctionType.errortype.image.poorquality", new String[]{"质量低劣", " 有待提高。", "error_image_poorquality"}}, 
                {"correctionType.errortype.image.illegible", new String[]{"难以辨认的文字", " 无法识读", "error_image_illegible"}},
                {"correctionType.errortype.image.missingimage", new String[]{"缺失的图片", " 没有显示", "error_image_missingimage"}}, 
                {"correctionType.errortype.image.inaccurate", new String[]{"不准确", " 不正确，因为：", "error_image_inaccurate"}}, 
                {"correctionType.errortype.more.formatting", new String[]{"格式", " 应为：", "error_more_formatting"}},
                {"correctionType.errortype.more.ploterror", new String[]{"情节错误", "", "error_more_ploterror"}}, 
                {"correctionType.errortype.more.factualerror", new String[]{"事实错误", "", "error_more_factualerror"}},
                {"correctionType.errortype.more.other", new String[]{"其他", "", "error_more_other"}},

                // feedback view with selection
                {"feedbackView.selectedText.label", "选定的内容"},
                {"feedbackView.selectedImage.label", "图片"},                
                {"feedbackView.supportiveText.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
                {"feedbackView.selectedText.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
                {"feedbackView.commentbox.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
                {"feedbackView.commandbar.submitButton.size", new Dimension(pixVal(48.02F), pixVal(26.89F))},
                {"feedbackView.textfield.matteborder", BorderFactory.createMatteBorder(pixVal(.48F), pixVal(0F), pixVal(0F), pixVal(0F), Color.DARK_GRAY)},
                {"feedbackView.textfield.emptyborder.default", BorderFactory.createEmptyBorder(0, pixVal(8F), 0, pixVal(0F))},
                {"feedbackView.textfield.emptyborder", BorderFactory.createEmptyBorder(0, pixVal(4F), 0, pixVal(0F))},
                {"feedbackView.commandbar.matteborder", BorderFactory.createMatteBorder(pixVal(.48F), pixVal(0F), pixVal(0F), pixVal(0F), Color.DARK_GRAY)},

                {"feedbackView.commandbar.border", new CompoundBorder(
                        new MatteBorder(pixVal(.48F), pixVal(0F), pixVal(0F), pixVal(0F), Color.DARK_GRAY),
                        new EmptyBorder(0, 0, 0, pixVal(11.52F)))},
                {"feedbackView.labelpanel.emptyborder", BorderFactory.createEmptyBorder(pixVal(6F), pixVal(9.6F), pixVal(5.76F), pixVal(9.6F))},
                {"feedbackView.backbutton.size", new Dimension(pixVal(26.89F), pixVal(26.89F))},
                {"feedbackView.backbutton.border", BorderFactory.createEmptyBorder(pixVal(0.24F), pixVal(0.24F), pixVal(0.24F), pixVal(0.24F))},
                                
                {"feedbackView.title.border", new EmptyBorder(pixVal(8.7F), pixVal(4.326F), pixVal(3.3F), pixVal(12F))},
                {"feedbackView.title.size.height", new Integer(pixVal(35.05F))},                
                {"feedbackView.commandbar.height.portrait", new Integer(pixVal(40.819F))},
                {"feedbackView.commandbar.height.landscape", new Integer(pixVal(34.819F))},
                {"feedbackView.commandbar.height.landscape", new Integer(pixVal(34.819F))},
                {"feedbackView.selectedText.stringformatEllipses", "\"{0}{1}\""},
                {"feedbackView.selectedText.stringformat", "“{0}”"},
                {"feedbackView.selectedText.label.safeOffset", new Integer(10)},
                
                // confirmation box
                {"confirmationBox.commandbar.closeButton.size", new Dimension(pixVal(28.33F), pixVal(26.89F))},
                {"confirmationBox.landscape.content.label.offset", new Integer(pixVal(0.4802F))},
                {"confirmationBox.commandbar.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(11.52F))},
                {"confirmationBox.labelpanel.layout.hgap", new Integer(0)},
                {"confirmationBox.labelpanel.layout.vgap", new Integer(0)}
        });
	}
}
