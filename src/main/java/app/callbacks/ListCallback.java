/*
 * Presenter extension that receives a list of items as a raw, untyped List.
 */
package app.callbacks;

import app.presenter.Presenter;

import java.util.List;

public interface ListCallback extends Presenter {
    void onItems(List items);
}
