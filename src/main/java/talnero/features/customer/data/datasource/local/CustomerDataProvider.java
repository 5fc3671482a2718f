/*
 * Declares three suspend-style queries. Each takes a Kotlin Continuation and returns Object:
 * customer customization settings and two workspace-permission checks.
 */
package talnero.features.customer.data.datasource.local;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface CustomerDataProvider {
    Object getCustomerCustomizationSettings(String str, Continuation<? super Map<Integer, String>> continuation);

    Object canViewCiForAtleastOneWorkspace(Continuation<? super Boolean> continuation);

    Object canDeleteContactForAtleastOneWorkspace(Continuation<? super Boolean> continuation);
}
