/*
 * Injects FormCCFieldView through a component whose create takes no arguments.
 */
package injection;

import ccfield.FormCCFieldView;

public interface SocketComponent {

    void inject(FormCCFieldView field);

    interface Builder {
        SocketComponent create();
    }
}
