package talnero.features.customer.data.datasource.local;

import gl.d;

/**
 * Source of customer customization settings and of per-workspace permission checks.
 */
public interface CustomerDataProvider {
    Object getCustomerCustomizationSettings(String str, d continuation);

    Object canViewCiForAtleastOneWorkspace(d continuation);

    Object canDeleteContactForAtleastOneWorkspace(d continuation);
}
