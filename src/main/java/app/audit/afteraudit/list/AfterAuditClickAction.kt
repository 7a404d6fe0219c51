package app.audit.afteraudit.list

/**
 * Xử lý sự kiện tải thêm và làm mới danh sách
 * @property index Loại hành động: 0 tải trang tiếp theo, 1 tải lại dữ liệu
 * @property fragment fragment của màn hình xử lý
 */
class AfterAuditClickAction(
    private val index: Int,
    private val fragment: AfterAuditDetailFragment
) :
    () -> Unit {
    override fun invoke() {
        // Only 0 (next page) and 1 (full reload) are accepted; any other index throws
        // NullPointerException.
        when (index) {
            AfterAuditDetailFragment.DEFAULT_FLAG -> {
                fragment.updateFilterState()
            }
            1 -> {
                fragment.reloadData()
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
