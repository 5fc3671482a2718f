/*
 * Builds Ktor request builders for the on-call endpoints without sending them: one reads a shift's
 * detail, one overrides a shift's roster, and two fetch shift events. Each function sets only the
 * path, the query parameters, the method and, for the override, a JSON body. The host is not set
 * here. The shift-detail and override paths add a ws segment carrying onCallEntityId when that id
 * is given, and leave it out otherwise.
 */
package talnero.features.oncall.data.datasource.remote.helper

import talnero.features.oncall.data.model.EvleRioParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import java.util.Locale
import io.ktor.client.request.request as httpRequestBuilder

@Suppress("ConstPropertyName")
object OnCallRemoteUtil {
    fun getOnCallShiftDetailRequestBuilder(
        onCallEntityId: Long?,
        scheduleId: Long,
        shiftId: Long
    ): HttpRequestBuilder {
        // The imported request function creates and configures a builder but does not send it.
        return httpRequestBuilder {
            url {
                if (onCallEntityId != null) {
                    // Locale.ENGLISH keeps the formatting fixed regardless of device locale, e.g.
                    // onCallEntityId 7, scheduleId 12 and shiftId 3 give
                    // .../oncall/ws/7/schedules/12/shifts/3.
                    appendPathSegments(
                        String.format(
                            Locale.ENGLISH,
                            "/api/_/oncall/ws/%s/schedules/%s/shifts/%s",
                            onCallEntityId,
                            scheduleId,
                            shiftId
                        )
                    )
                } else {
                    // Without an entity id, the ws segment and its id are dropped, e.g.
                    // .../oncall/schedules/12/shifts/3.
                    appendPathSegments(
                        String.format(
                            Locale.ENGLISH,
                            "/api/_/oncall/schedules/%s/shifts/%s",
                            scheduleId,
                            shiftId
                        )
                    )
                }
            }
            method = HttpMethod.Get
        }
    }

    fun delegateOnCallShiftRequestBuilder(
        onCallEntityId: Long?,
        scheduleId: Long,
        shiftId: Long,
        evleRioParam: EvleRioParam
    ): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                if (onCallEntityId != null) {
                    appendPathSegments(
                        String.format(
                            Locale.ENGLISH,
                            "api/_/oncall/ws/%s/schedules/%s/shifts/%s/rosters/override",
                            onCallEntityId,
                            scheduleId,
                            shiftId
                        )
                    )
                } else {
                    appendPathSegments(
                        String.format(
                            Locale.ENGLISH,
                            "api/_/oncall/schedules/%s/shifts/%s/rosters/override",
                            scheduleId,
                            shiftId
                        )
                    )
                }
                // Although it is written inside url, setBody resolves against the enclosing
                // HttpRequestBuilder, so it sets the request body, typed as EvleRioParam.
                setBody(evleRioParam)
            }
            method = HttpMethod.Put
            // Marks the body as JSON; how it is serialized depends on the client's configuration
            // when the request is sent.
            contentType(ContentType.Application.Json)
        }
    }

    fun getOnCallShiftEventRequestBuilder(
        scheduleId: Long
    ): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                appendPathSegments("api/_/oncall/shift-events/current")
                // schedule_id is the only query parameter, e.g. ?schedule_id=12.
                parameters.append("schedule_id", scheduleId.toString())
            }
            method = HttpMethod.Get
        }
    }

    fun getShiftEventRequestBuilder(
        startDate: String,
        endDate: String,
        userId: String?
    ): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                appendPathSegments("api/_/oncall/shift-events")
                parameter("start_time", startDate)
                parameter("end_time", endDate)
                // Ktor's parameter skips null values, so a null userId leaves user_id out of the
                // query instead of sending the text null; the dates are passed through as given.
                parameter("user_id", userId)
            }
            method = HttpMethod.Get
        }
    }
}
