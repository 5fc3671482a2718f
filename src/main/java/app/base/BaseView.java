package app.base;

/**
 * The base of the screens' view contracts.
 */
public interface BaseView {
}
