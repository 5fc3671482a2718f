/*
 * Adds two extension functions that send a search query to the interactor's agent or requester
 * fetch, each wrapped by invokeRxInMain.
 */
package com.talnero.helpdesk.v2.domain.common.interactor

import com.talnero.helpdesk.v2.domain.base.extension.invokeRxInMain
import commonlib.CommonLibFlutterInteractor

fun CommonLibFlutterInteractor.getAgents(query: String) = invokeRxInMain { fetchAgents(query) }

fun CommonLibFlutterInteractor.getRequesters(query: String) = invokeRxInMain { fetchRequesters(query) }
