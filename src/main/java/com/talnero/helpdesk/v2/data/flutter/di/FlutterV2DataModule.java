/*
 * Declares one method that takes a FlutterSupportPortalDataProviderImpl and exposes it typed as a
 * TicketPreferenceStore.
 */
package com.talnero.helpdesk.v2.data.flutter.di;

import app.ticket.preference.TicketPreferenceStore;

import com.talnero.helpdesk.v2.data.flutter.FlutterSupportPortalDataProviderImpl;

public interface FlutterV2DataModule {
  TicketPreferenceStore provideFlutterSupportPortalDataProvider(FlutterSupportPortalDataProviderImpl flutterSupportPortalDataProviderImpl);
}
