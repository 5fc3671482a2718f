/*
 * Sealed root of the dashboard widget states that DashboardWidgetViews dispatches on in bindState.
 */
package app.widget.dashboard

sealed class WidgetState
