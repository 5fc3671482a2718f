/*
 * Interprets a permission value that is either a list of workspace ids or a Boolean flag. One
 * method asks whether the permission applies to any workspace at all. The other asks whether it
 * covers a given workspace id, using the primary workspace when the user has only one. Null or any
 * other type means no permission.
 */
package com.talnero.helpdesk.domain.user.helper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import app.form.fields.FormPresentationUtil;

import java.util.List;

import app.text.StringUtils;

public class UserDomainUtil {

    /**
     * A non-empty list grants the permission whatever its contents. An empty list, false, null or
     * any other type denies it.
     */
    public static boolean checkPermissionForAtleastOneWorkspace(@Nullable Object permissionObject) {
        if (permissionObject == null) {
            return false;
        }
        if (permissionObject instanceof List) {
            return ((List) permissionObject).size() > 0;
        } else if (permissionObject instanceof Boolean) {
            return (Boolean) permissionObject;
        } else {
            return false;
        }
    }

    public static boolean checkPermissionForWorkspaceId(@Nullable Object permissionObject, @Nullable String workspaceId, @NonNull UserInteractor userInteractor) {
        if (permissionObject == null) {
            return false;
        }
        if (permissionObject instanceof List) {
            // When the user has exactly one workspace and a primary workspace exists, its id
            // replaces the caller's id, even a non-null one.
            if (userInteractor.hasSingleWorkspace() && userInteractor.getPrimaryWorkspace() != null) {
                workspaceId = userInteractor.getPrimaryWorkspace().getId();

            }

            // A null id can only match nothing, so a list-based permission is denied straight
            // away.
            if (workspaceId == null) {
                return false;
            }

            List<Object> workspaceIds = (List<Object>) permissionObject;
            for (Object wsId : workspaceIds) {
                // Each element is converted with FormPresentationUtil.toLongString and compared as
                // a string with the workspace id. The first match grants, and reaching the end of
                // the list denies.
                if (StringUtils.areEqual(FormPresentationUtil.toLongString(wsId), workspaceId)) {
                    return true;
                }
            }
        } else if (permissionObject instanceof Boolean) {
            return (Boolean) permissionObject;
        }
        return false;
    }
}
