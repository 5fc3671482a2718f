package talnero.features.oncall.data.model

/** The shift events of one request, as the remote mapper returns them. */
typealias RalmeFen = List<ShiftEvent>
