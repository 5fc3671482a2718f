package interactor

import rensavel.user.flutter.PGBootstrapAccount
import rensavel.user.flutter.PGRequesterBootstrapAccount
import rensavel.user.flutter.UserFormFieldGroup

/**
 * The account and user form-field data that the Flutter side loads; PgUserFlutterBridge implements it.
 */
interface GetUserFlutterInteractor {
    suspend fun getBootstrapAccount(): PGBootstrapAccount

    suspend fun getRequesterBootstrapAccount(): PGRequesterBootstrapAccount

    suspend fun getUserFlutter(): List<UserFormFieldGroup>

    suspend fun refreshUserFlutter(): List<UserFormFieldGroup>
}
