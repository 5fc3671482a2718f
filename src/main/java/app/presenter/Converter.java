package app.presenter;

import io.reactivex.Single;

/**
 * Converts one input into a Single of the output. Raw implementors take any Object and must
 * check the type themselves.
 */
public interface Converter<I, O> {
    Single<O> convert(I obj);
}
