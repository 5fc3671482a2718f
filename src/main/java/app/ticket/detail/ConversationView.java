/*
 * View contract whose only call of its own asks the screen to refresh.
 */
package app.ticket.detail;

import app.base.BaseView;

public interface ConversationView extends BaseView {
  void refresh();
}
