/*
 * Converts a quick-action failure into the status-update result shown to the caller. Business-rule
 * errors keep their message and set the fourth flag. Closure-rule errors take one of two routes.
 * If the ids include "mandatory_fields", the result only sets the third flag. Otherwise the error
 * ids go to closureRuleErrorMapper, and its output becomes the result's list. The first argument
 * is false on every path.
 */
package app.ticket.mapper2

import app.di.factories.AdditionalActionMapper
import talnero.features.ticket.domain.model.QuickActionError
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher
import ticket.viewmodel.TicketUpdateStatusResultViewModel

class QuickActionErrorMapper(
    dispatcher: CoroutineDispatcher,
    private val closureRuleErrorMapper: AdditionalActionMapper,
) : DispatchedMapper<QuickActionError, TicketUpdateStatusResultViewModel>(dispatcher) {

    companion object {}

    override suspend fun map(error: QuickActionError): TicketUpdateStatusResultViewModel {
        return mapError(error)
    }

    protected suspend fun mapError(error: QuickActionError): TicketUpdateStatusResultViewModel {
        // Each error subtype goes to its own builder; only the closure-rule path suspends.
        return when (error) {
            is QuickActionError.ViolatedBusinessRulesError -> {
                mapBusinessRules(error)
            }

            is QuickActionError.ViolatedClosureRulesError -> {
                mapClosureRules(error)
            }
        }
    }

    /**
     * This is the only path that forwards the error's message; both closure-rule results pass "".
     */
    private fun mapBusinessRules(error: QuickActionError.ViolatedBusinessRulesError) = TicketUpdateStatusResultViewModel(
        false,
        ArrayList<Any>(),
        false,
        true,
        error.message
    )

    private suspend fun mapClosureRules(error: QuickActionError.ViolatedClosureRulesError): TicketUpdateStatusResultViewModel {
        // "mandatory_fields" takes precedence: for ids ["mandatory_fields", "x"], "x" is ignored,
        // closureRuleErrorMapper is never called, and the list stays empty.
        return if (error.errorIds.contains("mandatory_fields")) {
            TicketUpdateStatusResultViewModel(
                false,
                ArrayList<Any>(),
                true,
                false,
                ""
            )
        } else {
            // Every error id is handed over, not only the unrecognized ones.
            val input = AdditionalActionMapper.Input(error.errorIds)
            val result = closureRuleErrorMapper(input)
            // The mapper's result is copied into a new ArrayList before being placed in the view
            // model.
            TicketUpdateStatusResultViewModel(
                false,
                ArrayList(result),
                false,
                false,
                ""
            )
        }
    }
}
