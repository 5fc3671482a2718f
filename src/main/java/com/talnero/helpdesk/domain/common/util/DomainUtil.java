/*
 * Static helpers for building a Basic auth header, mapping module type names, choosing the primary
 * workspace, checking hybrid web mode and stripping a URL protocol. They share no state.
 */
package com.talnero.helpdesk.domain.common.util;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.user.data.datasource.model.WorkspaceInfoAPIModel;
import talnero.libraries.user.data.model.user.User;

import java.util.List;

public class DomainUtil {

	@NonNull
	public static String getBasicAuthorizationToken(@NonNull String apiKey) {
		// Encodes the key bytes in the platform default charset, with NO_WRAP so the header stays
		// on one line. For example, the key abc gives Basic YWJj.
		return "Basic " + Base64.encodeToString(apiKey.getBytes(), Base64.NO_WRAP);
	}

	@Nullable
	public static ModuleType getModuleType(@Nullable String moduleName) {
		// A null or empty name returns null before the switch is reached, since switching on a
		// null string would throw.
		if (!TextUtils.isEmpty(moduleName)) {
			switch (moduleName) {
				case DomainConstants.MODULE_TYPE_TICKET:
				// Archived tickets fall through to TICKETS; any name not listed here returns null.
				case DomainConstants.MODULE_TYPE_ARCHIVED_TICKET:
					return ModuleType.TICKETS;
				case DomainConstants.MODULE_TYPE_PROBLEM:
					return ModuleType.PROBLEMS;
				case DomainConstants.MODULE_TYPE_CHANGE:
					return ModuleType.CHANGES;
				case DomainConstants.MODULE_TYPE_RELEASE:
					return ModuleType.RELEASES;
			}
		}
		return null;
	}

	public static String getPrimaryWorkspaceId(List<WorkspaceInfoAPIModel> workspaces) {
		String workspaceId = null;
		// Scans the whole list and keeps the last workspace whose primary flag is true, so with
		// two primaries the later one wins. Null entries and null flags are skipped, and an empty
		// list gives null.
		for (WorkspaceInfoAPIModel workspace : workspaces) {
			if (workspace != null && workspace.getPrimary() != null && workspace.getPrimary()) {
				workspaceId = workspace.getId();
			}
		}

		return workspaceId;
	}

	public static boolean isHybridWeb(@NonNull User.UserType type, boolean enabled) {
		// True only for the REQUESTER type with the flag on; every other user type gets false.
		return type == User.UserType.REQUESTER && enabled;
	}

	public static String removeProtocolPrefixIfAnyFromDomainUrl(@NonNull String domainUrl) {
		if (domainUrl.startsWith("http://")) {
			domainUrl = domainUrl.replace("http://", "");
		} else if (domainUrl.startsWith("https://")) {
			domainUrl = domainUrl.replace("https://", "");
		}
		return domainUrl;
	}
}
