package app.change.di

import app.presenter.Converter
import change.ChangeCLStatusViewModel
import com.talnero.helpdesk.domain.change.model.CLStatus
import io.reactivex.Single

/**
 * Maps the change life cycle statuses to banner items, in their given order. No item starts as
 * the current one; the presenter marks that after mapping.
 */
class ChangeStatusMapper : Converter<List<CLStatus>?, List<ChangeCLStatusViewModel>> {

    override fun convert(obj: List<CLStatus>?): Single<List<ChangeCLStatusViewModel>> =
        Single.fromCallable {
            obj.orEmpty().map { ChangeCLStatusViewModel(it.id, it.status, false) }
        }
}
