package app.allocation.detail.presenter;

import app.api.callback.BasePresenter;
import app.api.callback.PresenterContract;
import app.api.callback.ViewContract;
import app.base.BaseMvpFragment;

import vn.com.cyretro.c.amisasset.R;

/**
 * QR scan screen of the allocation flow and of audits. For now it holds only what the classes in
 * the build use: AllocationProcessActivity and the allocation click handlers create it and show it,
 * and the activity's back navigation keys on its class name. Scanner, scanned-asset list and the
 * AllocationListPresenter wiring are not here yet.
 */
public final class ScanScreen extends BaseMvpFragment<ViewContract, PresenterContract<ViewContract>> {

    @Override
    public PresenterContract<ViewContract> createPresenter() {
        return new BasePresenter<ViewContract>() {
        };
    }

    /**
     * The content layout (the base class inflates this id into its frame).
     */
    @Override
    public int getStatusBarColor() {
        return R.layout.fragment_scan_screen;
    }
}
