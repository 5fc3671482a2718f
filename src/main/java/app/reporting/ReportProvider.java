/*
 * Declares one method that returns an EventListener factory as the report filter.
 */
package app.reporting;

import events.EventListener;

public interface ReportProvider {
    EventListener.EventListenerFactory getReportFilter();
}
