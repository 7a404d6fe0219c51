package app.allocation.choose;

import allocation.process.CountRequestAllocationResponse;

import app.api.callback.ViewContract;

/**
 * View interface quản lý phiếu điều chuyển/bàn giao
 *
 */

public interface AllocationSummaryView extends ViewContract {

    /**
     * Hàm hiển thị thông tin về số lượng phiếu
     *
     * @param countRequestAllocationResponse Thông tin về số lượng phiếu
     */
    void showSummary(CountRequestAllocationResponse countRequestAllocationResponse);
}
