package com.talnero.helpdesk.v2.domain.ticket.interactor

import io.reactivex.Completable
import com.talnero.helpdesk.v2.domain.base.extension.invokeRxCompletableInMain
import servicecatalog.ServiceCatalogInteractor
import app.service.AddServiceItemParam

/**
 * Extension functions to expose suspend service catalog lib methods as RxJava Completable for Java callers.
 */
fun ServiceCatalogInteractor.createServiceCatalogRequestCompletable(
    param: AddServiceItemParam
): Completable = invokeRxCompletableInMain { createServiceCatalogRequest(param) }
