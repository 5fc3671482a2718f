/*
 * Carries the result of looking up a public approval: the approvable's type and display id, the
 * approval itself, and a failure flag with its reason.
 */
package com.talnero.helpdesk.domain.approval.model;

import androidx.annotation.Nullable;

import talnero.libraries.common.base.data.model.ModuleType;
import com.talnero.helpdesk.domain.common.util.DomainUtil;

public class PublicApprovalResponse {
    private String approvableType;
    private String aprovableDisplayId;
    private PublicApproval approval;
    /**
     * A primitive boolean, so it reads false unless set; reason carries the explanation when it is
     * true.
     */
    private boolean failure;
    private String reason;

    /**
     * Maps the stored type string through DomainUtil and is annotated nullable.
     */
    @Nullable
    public ModuleType getApprovableType() {
        return DomainUtil.getModuleType(approvableType);
    }

    /**
     * Returns the field spelled aprovableDisplayId, which toString labels approvableDisplayId.
     */
    public String getAprovableDisplayId() {
        return aprovableDisplayId;
    }

    public PublicApproval getApproval() {
        return approval;
    }

    public boolean isFailure() {
        return failure;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "PublicApprovalResponse{" +
                "approvableType='" + approvableType + '\'' +
                ", approvableDisplayId='" + aprovableDisplayId + '\'' +
                ", approval=" + approval +
                ", failure=" + failure +
                ", reason='" + reason + '\'' +
                '}';
    }
}
