package app.filter;

/**
 * Gives the filter settings sheet its presenter.
 */
public interface FilterComponent {
    void inject(FilterSettingsSheet sheet);

    interface Factory {
        FilterComponent create();
    }
}
