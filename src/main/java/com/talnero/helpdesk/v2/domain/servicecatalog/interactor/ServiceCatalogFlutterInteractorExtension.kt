package com.talnero.helpdesk.v2.domain.servicecatalog.interactor

import io.reactivex.Single
import com.talnero.helpdesk.v2.domain.base.extension.invokeRxInMain
import servicecatalog.ServiceCatalogInteractor

/**
 * Extension functions to expose suspend service catalog lib methods as RxJava Single for Java callers.
 */
fun ServiceCatalogInteractor.getServiceCatalogItems(
    page: Long,
    categoryId: Long?,
    query: String?
): Single<*> = invokeRxInMain { fetchServiceCatalogItems(page, categoryId, query) }
