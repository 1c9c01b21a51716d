package com.amazon.ebook.xyml.instructions.elements;

import java.util.List;

/**
 * A page element that submits: where it goes, with which of the form's values, and how.
 */
public interface LinkAction
{
    String getId();

    /**
     * Where the element goes; the form values travel in the query from buildQuery.
     */
    String getHref();

    String getDivId();

    /** The query of the form values (NamedInstruction list) this element sends. */
    String buildQuery(List formValues);

    boolean isFormSubmit();

    /** Data sent in the request body; the form values travel in the query, so none. */
    String getSubmitData();

    boolean isCacheable();
}
