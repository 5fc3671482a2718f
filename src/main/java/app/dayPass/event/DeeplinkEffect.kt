package app.dayPass.event

/**
 * One-shot effects of the deep link screen: where to go next, or which day-pass dialog to show.
 */
sealed interface DeeplinkEffect {
    data class Navigate(val route: ScreenRoute) : DeeplinkEffect
    object ShowDayPassDialog : DeeplinkEffect
    object DayPassNotAvailable : DeeplinkEffect
    data class ConsumeDayPassFailed(val exception: Exception) : DeeplinkEffect
}
