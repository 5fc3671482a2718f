package app.widget.dashboard

/**
 * No signed-in user: the widget asks the user to sign in.
 */
class LoginState : WidgetState()
