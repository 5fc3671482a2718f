package talnero.features.oncall.domain.interactor;

import androidx.paging.PagingSource;

import talnero.features.oncall.data.model.RalmeFenGroup;

import java.time.ZonedDateTime;

public interface OnCallInteractor {
    /**
     * Takes a ZonedDateTime and yields pages of RalmeFenGroup keyed by time.
     */
    PagingSource<ZonedDateTime, RalmeFenGroup> getRalmeFenPagingSource(ZonedDateTime zonedDateTime);
}
