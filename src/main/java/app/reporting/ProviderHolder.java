/*
 * Declares one accessor that returns a ReportProvider.
 */
package app.reporting;

public interface ProviderHolder {
    ReportProvider getProvider();
}
