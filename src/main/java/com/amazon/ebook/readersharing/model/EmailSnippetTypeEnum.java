/*
 * Defines the three parts of an email share that the form edits (recipients, subject and message),
 * each flagged as required or not. Subject is the only one not required. The faG, faH and faI
 * fields point at the same three instances.
 */
package com.amazon.ebook.readersharing.model;

import com.amazon.ebook.util.lang.AbstractEnum;

public class EmailSnippetTypeEnum extends AbstractEnum {	
	
	public static final EmailSnippetTypeEnum RECIPIENTS = new EmailSnippetTypeEnum("recipients", true);	
	public static final EmailSnippetTypeEnum SUBJECT = new EmailSnippetTypeEnum("subject", false);	
	public static final EmailSnippetTypeEnum MESSAGE = new EmailSnippetTypeEnum("message", true);

	public static final EmailSnippetTypeEnum faG = RECIPIENTS;
	public static final EmailSnippetTypeEnum faH = SUBJECT;
	public static final EmailSnippetTypeEnum faI = MESSAGE;
	
	private final boolean required;
	
	protected EmailSnippetTypeEnum(String aName, boolean required) {
		super(aName);
		this.required = required;
	}
	
	public boolean isRequired() {
		return required;
	}

    /**
     * Sizes the array by the count the base class registers for this class, then lets values0 fill
     * it.
     */
    public static EmailSnippetTypeEnum[] getValues () {
        return (EmailSnippetTypeEnum[])values0(EmailSnippetTypeEnum.class
                                             , new EmailSnippetTypeEnum[count(EmailSnippetTypeEnum.class)]);
    }
}
