/*
 * Single callback that receives widget data as a plain Object, leaving its concrete type to the
 * implementer.
 */
package approval.view;

import app.presenter.Presenter;

public interface ObjectView extends Presenter {
    void updateWidgets(Object data);
}
