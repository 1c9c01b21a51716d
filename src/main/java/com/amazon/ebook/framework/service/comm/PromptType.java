package com.amazon.ebook.framework.service.comm;

/**
 * When a connection request shows the wireless network prompt.
 */
public class PromptType extends com.amazon.ebook.util.lang.TypesafeEnum {
    public static final PromptType NEVER = new PromptType("never");
    public static final PromptType ALWAYS = new PromptType("always");
    public static final PromptType IF_AVAILABLE = new PromptType("if_available");

    /**
     * Protected, so subclasses may add kinds of prompt besides these three.
     */
    protected PromptType(String value) {
        super(value);
    }
}
