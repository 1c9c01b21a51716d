package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class EndActionsViewResources_pt extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

	/**
	 * End actions layout; the left margin, 37, is wider than the right one, 20.
	 */
	static final Object[][] contents = 
	{
		// Space between two adjacent widgets
		{"spacing.between.widgets",             new Integer(20)},
		// Top margin for rendering widgets
		{"view.top.margin",                     new Integer(40)},
		// Bottom margin for rendering widgets
		{"view.bottom.margin",                  new Integer(40)},
		// Left margin for rendering widgets
		{"view.left.margin",                    new Integer(37)},
		// Right margin for rendering widgets
		{"view.right.margin",                   new Integer(20)},
		// Hint color at the top of the end actions view
		{"back.to.book.hint.color",             Colors.l},
		// Hint text at the top of the end actions view
		{"back.to.book.hint.text",              "Use os botões de virar a página para voltar ao livro"},
		// Font style of the back to book hint
		{"back.to.book.font.style",             new Integer(531)},
		{"back.to.book.horizontal.justification", new Integer(1)},
	};
}
