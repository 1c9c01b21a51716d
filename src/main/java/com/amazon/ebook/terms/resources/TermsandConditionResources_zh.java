/*
 * Supplies the Chinese labels, error messages, fonts, icons, spinner and layout sizes, and HTML
 * templates for a terms-and-conditions dialog. The constructor fills two inherited tables:
 * CONTENTS_DEFAULT holds every key, and CONTENTS_1264x1680_300 holds the two font entries that
 * differ for that screen setting.
 */
package com.amazon.ebook.terms.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class TermsandConditionResources_zh extends KindleResourceBundle {
	
	/**
	 * Computed once when the class is initialized, and exposed as an Integer through
	 * TermsDialog.border.thickness.
	 */
	private final static int borderThickness = pixVal( 0.69f );
	public TermsandConditionResources_zh() {
		
		// The HTML templates are positional. The three-element font arrays line up with the {0}
		// family, {1} size and {2} style slots of html.tag.style.font, giving font-size:6pt and
		// font-style:normal for the default content font. html.tag.div takes a direction,
		// attributes and content. html.tag.body takes head markup and the terms body placed in the
		// tnc div. The header style string is concatenated here, so its margins are fixed pixVal
		// integers followed by px. The two close icons are loaded from classpath paths, one plain
		// and one inverted.
		CONTENTS_DEFAULT = new Object[][] {

				{ "TermsDialog.title.height", new Integer(pixVal(31.89f ) ) },
				{ "Termsdialog.dimension", new Dimension( pixVal( 215.82f ), pixVal( 298.59f ) ) },
				{ "Termsdialog.commandbar.dimension", new Dimension( pixVal( 215.82f ), pixVal( 51.55f ) ) },
				{ "Termsdialog.commandbar.doneButton.border", new EmptyBorder( pixVal( 6.47f ), pixVal( 7.19f ), 
						pixVal( 6.48f ), pixVal( 7.19f ) ) },
				{ "TermsDialog.commandbar.button.prefsize", new Dimension( pixVal( 41.0f ), pixVal( 29.0f ) ) },		
				{ "TermsDialog.commandbar.border.portrait",	new EmptyBorder(pixVal(12.03f), pixVal(10.0f), pixVal(2.39f), pixVal(
						12.64f ) ) },
				{ "TermsDialog.contentpanel.border", BorderFactory.createEmptyBorder(0, pixVal(
						11.99f ), 0, pixVal(0f) ) },
				{ "TermsDialog.titlePanel.border", new EmptyBorder( pixVal( 11.99f ), pixVal( 11.99f ) , 
						pixVal( 6.47f ), pixVal( 11.99f ) ) },
				{ "TermsDialog.title.font", FontCache.getInstance().getFont( "AmazonEmber-Medium",Font.BOLD,10 )},
				{ "TermsDialog.round.corners.radius", new Insets( pixVal( 0.96f), pixVal( 0.96f),
						pixVal( 0.96f), pixVal( 0.96f) )},
				{ "TermsDialog.border.thickness", new Integer( borderThickness ) },
				{ "Termsdialog.commandbar.doneButton.Font", FontCache.getInstance().getFont( "AmazonEmber-Regular", Font.PLAIN, 9 ) },
				{ "Terms.close.icon", createImageIcon( "/com/amazon/ebook/bookwizard/assets/close_icon.png" ) },
				{ "Terms.close.xor.icon", createImageIcon( "/com/amazon/ebook/bookwizard/assets/close_icon_inverted.png" ) },
				{ "TermsDialog.title.close.gap", new Integer( pixVal( 8.49f ) ) },
				{ "Terms.title.Label", "条款与条件" }, 
				{ "Terms.doneButton.Label", "完成" },
				{ "html.content.font", new Object[]{ "AmazonEmber-Regular", "6pt", "normal" } },
				{ "html.tag.style.font", " style=\"font-family:{0}; font-size:{1}; font-style:{2};\"; " },
				{ "html.tag.div", "<div dir=\"{0}\" {1}>{2}</div>" },
				{ "html.tag.header.style", "<style type=\"text/css\"> div{overflow-wrap: break-word; word-wrap: break-word;}"
						+ " ul{margin-top:0px; margin-bottom:" + pixVal(8.39f) + "px;}"
						+ " p:not(:last-child){margin-top:0px; margin-bottom:" + pixVal(9.35f) + "px;}"
						+ " </style>" },

				{ "html.tag.body", "<html><head>{0}</head><body>" +
						"<div id=\"tnc\">{1}</div></body></html>" },  
				{ "dialog.textarea.doc.border.insets", new Insets(pixVal(0f), pixVal(9.44f), pixVal(0f), pixVal(9.33f)) },
				{ "dialog.textarea.dimension.portrait", new Dimension( pixVal( 203.84f ) ,pixVal( 216.06f ) ) },
				{ "dialog.scrollbar.vertical.dimension", new Dimension(pixVal(14.33f), 0) },
				{ "dialog.textarea.repeating.height", new Integer( pixVal( 12.0f ) ) },
				{ "TermsDialog.manual.spinner.ring.height", new Integer( pixVal(3.4f) ) },
				{ "TermsDialog.manual.spinner.size", new Dimension( pixVal( 25.47f ), pixVal( 25.47f ) )},
				{ "TermsDialog.manual.spinner.padding", new Integer( pixVal( 83.45f ) ) },
				{ "TermsDialog.spinner.gap", new Integer( pixVal( 5.77f ) ) },

				{ "response.cannot.contact.server", "无法联络服务器。请稍后再试。" },
				{ "response.generic.error", "出现错误，请重试。" },
				{ "html.message.errors.font", new Object[]{ "dialog, serif", "9pt", "normal" } },
				
		};

        // Lists only the content and error fonts, at 7pt and 10pt instead of the default 6pt and
        // 9pt; no other key appears in this table.
        CONTENTS_1264x1680_300 = new Object[][] {
			{ "html.content.font", new Object[]{ "AmazonEmber-Regular", "7pt", "normal" } },
			{ "html.message.errors.font", new Object[]{ "dialog, serif", "10pt", "normal" } },
        };
	}

}
