/*
 * Loads the change form fields for a workspace in the current user's language from the repository.
 * It then passes that list through the form field type integration use case and returns the
 * integrated list.
 */
package talnero.features.change.domain.usecase

import talnero.features.change.data.model.form.ChangeFormField
import talnero.features.change.data.repository.ChangeRepository
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.form.lib.domain.usecase.FormFieldTypeIntegrationUseCase
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.CoroutineDispatcher

class ChangeFormFieldsUseCase(
    dispatcher: CoroutineDispatcher,
    private val changeRepository: ChangeRepository,
    private val formFieldTypeIntegrationUseCase: FormFieldTypeIntegrationUseCase<ChangeFormField>,
    private val userInteractor: AuthenticatedUserInteractor
) : UseCase<ChangeFormFieldsUseCase.Param, List<ChangeFormField>>(dispatcher) {
    /**
     * The language is read from the authenticated user's detail on every call. getOrThrow turns a
     * failed integration result into an exception.
     */
    override suspend fun execute(param: Param): List<ChangeFormField> = changeRepository.getChangeFormFields(
        param.workspaceId,
        userInteractor.getCurrentUserDetail().language
    )
        .run { formFieldTypeIntegrationUseCase(this).getOrThrow() }

    /**
     * A null workspaceId is passed to the repository unchanged.
     */
    data class Param(val workspaceId: Long?)
}
