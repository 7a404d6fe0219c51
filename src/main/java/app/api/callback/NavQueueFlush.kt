package app.api.callback

import app.callback.ResultCallback
import io.reactivex.Observable
import app.base.selection.BaseResponse

/**
 * Replays the queued requests when the session is kept, otherwise reports the expired session to [view].
 */
internal class NavQueueFlush(val view: ViewContract) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(shouldKeepSession: Boolean) {
        if (!shouldKeepSession) {
            SessionManager.showSessionExpired(view)
            return
        }

        // The size is read once, so the loop makes at most that many passes even if replaying puts
        // new requests on the queue.
        var remaining = SessionManager.pendingRequests.size
        while (remaining-- > 0) {
            // A null entry is skipped but still uses up one of the counted passes.
            val request = SessionManager.pendingRequests.removeFirst() ?: continue
            val origin = request.view
            val callback = request.callback as? ResultCallback<Any?>
            // Each request is replayed the way it was first made: one with an origin view through
            // subscribeRequest, one without through subscribeToRequest.
            if (origin != null) {
                SessionManager.subscribeRequest(origin, request.observable as Observable<BaseResponse<Any>>, callback)
            } else {
                SessionManager.subscribeToRequest(request.observable as Observable<BaseResponse<Any>>, callback)
            }
        }
    }
}
