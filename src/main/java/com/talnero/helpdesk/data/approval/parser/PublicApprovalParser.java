/*
 * Turns an approval JSON response into a PublicApprovalResponse and fills its nested approvable
 * with a subtype that matches the approval's module type. Gson first maps the whole document. The
 * same text is then read again with org.json to pull out the raw approval.approvable object, which
 * Gson maps a second time into either a ticket class or a change class.
 */
package com.talnero.helpdesk.data.approval.parser;

import androidx.annotation.NonNull;

import app.logging.Logger2;
import com.talnero.helpdesk.domain.approval.model.PublicApprovable;
import com.talnero.helpdesk.domain.approval.model.PublicApprovableChange;
import com.talnero.helpdesk.domain.approval.model.PublicApprovableTicket;
import com.talnero.helpdesk.domain.approval.model.PublicApproval;
import com.talnero.helpdesk.domain.approval.model.PublicApprovalResponse;
import talnero.libraries.common.base.data.model.ModuleType;
import com.google.gson.Gson;

import org.json.JSONObject;

public class PublicApprovalParser {
  private static final String TAG = PublicApprovalParser.class.getName();
  private Gson gson;

  public PublicApprovalParser(@NonNull Gson gson) {
    this.gson = gson;
  }

  /**
   * Any exception is logged and swallowed. The caller gets null when the first Gson step fails or
   * returns null, as Gson does for empty input. Otherwise it gets the top-level response, even if
   * the approvable step failed.
   */
  public PublicApprovalResponse parse(@NonNull String json) {
    PublicApprovalResponse publicApprovalResponse = null;
    try {
      publicApprovalResponse = gson.fromJson(json, PublicApprovalResponse.class);

      PublicApproval publicApproval = publicApprovalResponse.getApproval();
      JSONObject finalObject = new JSONObject(json);
      JSONObject supposedApprovalObject = (finalObject.has("approval")) ? finalObject.getJSONObject("approval") : null;
      if (publicApproval != null && supposedApprovalObject != null) {
        JSONObject supposedApprovableObject = (supposedApprovalObject.has("approvable")) ? supposedApprovalObject.getJSONObject("approvable") : null;
        if (supposedApprovableObject != null) {
          // The approvable's concrete type depends on the approval's module type
          PublicApprovable finalApprovable = null;
          if (publicApproval.getApprovableType() == ModuleType.TICKETS) {
            finalApprovable = gson.fromJson(supposedApprovableObject.toString(), PublicApprovableTicket.class);
          } else if (publicApproval.getApprovableType() == ModuleType.CHANGES) {
            finalApprovable = gson.fromJson(supposedApprovableObject.toString(), PublicApprovableChange.class);
          }
          // Runs for the two known types and for any other type; a module type other than TICKETS
          // or CHANGES sets the approvable to null.
          publicApproval.setApprovable(finalApprovable);
        }
      }
    } catch (Exception e) {
      Logger2.logException(TAG, e);
    }
    return publicApprovalResponse;
  }
}
