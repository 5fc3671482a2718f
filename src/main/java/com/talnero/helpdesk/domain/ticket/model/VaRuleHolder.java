/*
 * Wraps a single VaRule, set in the constructor and read through getVaRule.
 */
package com.talnero.helpdesk.domain.ticket.model;

public class VaRuleHolder {

    private VaRule vaRule;

    public VaRuleHolder(VaRule vaRule) {
        this.vaRule = vaRule;
    }

    public VaRule getVaRule() {
        return vaRule;
    }
}
