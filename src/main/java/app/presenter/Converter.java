package app.presenter;

import io.reactivex.Single;

/**
 * Takes any Object, so implementations must check the type themselves.
 */
public interface Converter {
    Single convert(Object obj);
}
