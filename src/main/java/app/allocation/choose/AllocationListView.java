package app.allocation.choose;

import app.api.callback.PresenterContract;

/**
 * Presenter của màn chọn đối tượng bàn giao/điều chuyển
 */

public interface AllocationListView extends PresenterContract<AllocationSummaryView> {

    /**
     * hàm refresh dữ liệu
     */
    void refresh();
}
