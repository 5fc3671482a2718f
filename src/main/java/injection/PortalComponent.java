/*
 * Injects FormCCFieldForRequesterView; the Builder needs the Portal the component is created for.
 */
package injection;

import ccfield.FormCCFieldForRequesterView;

import talnero.libraries.common.business.data.model.Portal;

public interface PortalComponent {

    void inject(FormCCFieldForRequesterView field);

    interface Builder {
        PortalComponent create(Portal portal);
    }
}
