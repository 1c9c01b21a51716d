package com.amazon.ebook.framework.service.comm;

/**
 * The prompts a caller can ask for when it needs a connection: the communication service's prompts.
 */
public final class ConnectionPrompt {

    /**
     * The same objects as CommService.Prompt, so values from either class compare equal with ==.
     */
    public static final CommService.Prompt NEVER = CommService.Prompt.NEVER;
    public static final CommService.Prompt ALWAYS = CommService.Prompt.ALWAYS;
    public static final CommService.Prompt NEEDED = CommService.Prompt.NEEDED;
    public static final CommService.Prompt DIRECT = CommService.Prompt.DIRECT;

    private ConnectionPrompt() {
    }
}
