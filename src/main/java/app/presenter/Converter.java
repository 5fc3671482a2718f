package app.presenter;

import Dk.w_2;

/**
 * Takes any Object, so implementations must check the type themselves.
 */
public interface Converter {
    w_2 convert(Object obj);
}
