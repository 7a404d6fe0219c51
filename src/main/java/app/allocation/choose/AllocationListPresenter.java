package app.allocation.choose;

import app.api.callback.BasePresenter;
import app.api.callback.SessionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lớp xử lý refresh dữ liệu cho màn chọn đối tượng bàn giao/điều chuyển
 *
 */
public final class AllocationListPresenter extends BasePresenter<AllocationSummaryView> implements AllocationListView {

    /**
     * Created by ChooseAllocationFragment.createPresenter. The fragment calls refresh when a child
     * posts a result under its key.
     */
    public AllocationListPresenter() {
    }

    @Override
    public void refresh()  {
        // Gửi yêu cầu lấy số lượng phiếu, kết quả trả về qua SummaryCallback
        withView(new Function1<AllocationSummaryView, Unit>() {
            @Override
            public Unit invoke(AllocationSummaryView allocationSummaryView) {
                Intrinsics.checkParameterIsNotNull(allocationSummaryView, "view");
                // Every refresh sends a new count request. A SummaryCallback bound to the same
                // view receives the result and calls showSummary.
                SessionManager.INSTANCE.subscribeRequest(allocationSummaryView, getDispatcher().getTotalEmployeeOrganizationUnit(), new SummaryCallback(allocationSummaryView), true);
                return Unit.INSTANCE;
            }
        });
    }
}
