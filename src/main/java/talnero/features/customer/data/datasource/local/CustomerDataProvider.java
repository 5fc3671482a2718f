package talnero.features.customer.data.datasource.local;

import kotlin.coroutines.Continuation;

/**
 * Source of customer customization settings and of per-workspace permission checks.
 */
public interface CustomerDataProvider {
    Object getCustomerCustomizationSettings(String str, Continuation continuation);

    Object canViewCiForAtleastOneWorkspace(Continuation continuation);

    Object canDeleteContactForAtleastOneWorkspace(Continuation continuation);
}
