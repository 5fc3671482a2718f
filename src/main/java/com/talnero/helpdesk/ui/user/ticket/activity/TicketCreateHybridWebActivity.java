/*
 * Screen for creating a ticket through a hybrid web page, reporting success back to its caller
 * through the same result key that the native create screen uses.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.user.common.activity.BaseHybridWebActivity;

@StabilityInferred(parameters = 1)
public final class TicketCreateHybridWebActivity extends BaseHybridWebActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to run after super.onCreate and before getPresenter() is used, because the
    // user component's hybrid-web subcomponent is what supplies the presenter.
    TalneRoApp.from(this).getUserComponent().ticketCreateHybridWebComponent().create().inject(this);
    getPresenter().attachView(this);
  }

  @Override
  public void onTicketCreated() {
    Intent intent = new Intent();
    // Written as a literal string that matches TicketCreateEditActivity's created key, so a caller
    // reads both screens' results the same way.
    intent.putExtra("EXTRA_KEY_IS_TICKET_CREATED_SUCCESSFULLY", true);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }
}
