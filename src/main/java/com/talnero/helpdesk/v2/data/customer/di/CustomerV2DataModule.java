/*
 * Declares a single abstract method that takes a CustomerDataProviderImpl and returns it typed as
 * CustomerDataProvider, which pairs the implementation with that interface.
 */
package com.talnero.helpdesk.v2.data.customer.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.talnero.helpdesk.v2.data.customer.CustomerDataProviderImpl;

import talnero.features.customer.data.datasource.local.CustomerDataProvider;

@StabilityInferred(parameters = 1)
public abstract class CustomerV2DataModule {
  public static final int $stable = 0;

  public abstract CustomerDataProvider provideCustomerCustomizationSettingsProvider(CustomerDataProviderImpl dataProvider);
}
