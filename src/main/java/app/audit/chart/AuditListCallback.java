/*
 * Handles the audit list response by keeping only the audits whose type is 0 or missing, then
 * handing the filtered list and its size to the overview listener's updateTasks. Server messages
 * are shown only when non-empty. Errors and network state go to the shared view helpers.
 */
package app.audit.chart;

import app.callback.ResultCallback;
import app.api.callback.ViewContract;
import allocation.process.AuditDTOResponse;
import allocation.process.BaseListResponse;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AuditListCallback implements ResultCallback {
    public final OverviewDataListener view;

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(Throwable throwable, ViewContract viewContract) {
        Intrinsics.checkParameterIsNotNull(throwable, "e");
        ViewContract.ViewExtensionsKt.handleError(this, throwable, viewContract);
    }

    @Override
    public void onProgress(int i) {
    }

    @Override
    public void onStart() {
    }

    public AuditListCallback(OverviewDataListener overviewDataListener) {
        this.view = overviewDataListener;
    }

    @Override
    public void onResponse(boolean show, ViewContract viewContract) {
        ViewContract.ViewExtensionsKt.showNetworkError(show, viewContract);
    }

    @Override
    public void onMessage(String str) {
        if (!(str == null || str.length() == 0)) {
            ViewContract.ViewExtensionsKt.showMessageDefault(this.view, str, 0, 2, null);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        BaseListResponse baseListResponse = (BaseListResponse) obj;
        ArrayList list = null;
        // A null response or a null page leaves list null, so updateTasks receives null for both
        // the items and the count rather than an empty list and 0.
        Iterable iterable = baseListResponse != null ? baseListResponse.pageData : null;
        if (iterable != null) {
            ArrayList arrayList = new ArrayList();
            for (Object next : iterable) {
                Integer num;
                AuditDTOResponse auditDTOResponse = (AuditDTOResponse) next;
                if (auditDTOResponse != null) {
                    num = auditDTOResponse.type;
                } else {
                    num = null;
                }
                boolean z = true;
                // An entry is dropped only when it exists and its type is non-null and not 0, so
                // null entries, a null type and type 0 are all kept. For types [0, null, 2] the
                // kept list has two items and the count passed on is 2.
                if ((num == null || num.intValue() != 0) && (auditDTOResponse != null ? auditDTOResponse.type : null) != null) {
                    z = false;
                }
                if (z) {
                    arrayList.add(next);
                }
            }
            list = arrayList;
        }
        this.view.updateTasks(list != null ? CollectionsKt.toList(list) : null, list != null ? Integer.valueOf(list.size()) : null);
    }
}
