package com.talnero.helpdesk.v2.domain.ticket.interactor

import Dk.b_2
import com.talnero.helpdesk.v2.domain.base.extension.invokeRxCompletableInMain
import servicecatalog.ServiceCatalogInteractor
import app.service.AddServiceItemParam

/**
 * Extension functions to expose suspend service catalog lib methods as RxJava Completable for Java callers.
 */
fun ServiceCatalogInteractor.createServiceCatalogRequestCompletable(
    param: AddServiceItemParam
): b_2 = invokeRxCompletableInMain { createServiceCatalogRequest(param) }
