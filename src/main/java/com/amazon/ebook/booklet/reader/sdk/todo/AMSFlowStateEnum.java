package com.amazon.ebook.booklet.reader.sdk.todo;

import com.amazon.ebook.util.lang.AbstractEnum;

/**
 * Where a download stands with the annotation/position service call: not called yet, succeeded
 * or failed.
 */
public class AMSFlowStateEnum extends AbstractEnum {
    /**
     * The constructor is private, so these three constants are the only instances of this class.
     */
    public static final AMSFlowStateEnum AMSNOTCALLED = new AMSFlowStateEnum("AMSNOTCALLED");
    public static final AMSFlowStateEnum AMSSUCCESS = new AMSFlowStateEnum("AMSSUCCESS");
    public static final AMSFlowStateEnum AMSFAILURE = new AMSFlowStateEnum("AMSFAILURE");

    private AMSFlowStateEnum(String name) {
        super(name);
    }
}
