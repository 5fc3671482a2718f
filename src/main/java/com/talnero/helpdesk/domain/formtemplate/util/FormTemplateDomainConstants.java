package com.talnero.helpdesk.domain.formtemplate.util;

/**
 * Holds only static constants and no instance state.
 */
public class FormTemplateDomainConstants {

    /**
     * This constant is used to limit the number of recently used form templates.
     */
    public static final int RECENTLY_USED_FORM_TEMPLATES_LIMIT = 10;
}
