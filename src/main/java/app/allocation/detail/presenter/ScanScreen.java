package app.allocation.detail.presenter;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import allocation.process.AllocProcessResponse;
import allocation.process.Asset;
import allocation.process.AuditDTOResponse;

import app.allocation.dialog.ConfirmDialog;
import app.allocation.dialog.NoticeDialog;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.base.BaseMvpFragment;
import app.base.adapters.BaseListAdapter;
import app.base.host.BaseActivity;
import app.base.host.PermissionRequester;
import app.management.unit.AllocationLimitScreen;
import app.scanner.qr.BarcodeScanner;

import asset.audit.adapter.AuditAssetAdapter;
import asset.audit.adapter.ScannedAssetAdapter;

import audit.objects.AllocationDialog;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import unnamed.CameraFlashSetup;
import unnamed.ReloadAction;
import unnamed.ScanActionHandler;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.screen.AllocationProcessActivity;
import vn.com.cyretro.c.amisasset.screen.AuditActivity;
import vn.com.cyretro.c.amisasset.screen.OtherActivity;
import vn.com.cyretro.c.amisasset.screen.scanqrassets.qrcodescanners.ScannerView;

/**
 * QR scan screen: the camera preview (svScanner), the flash (ivFlash), typing a code
 * (tvEnterCode), the scanned assets (rvSelected) and done (tvDone). The Scan tab opens it in
 * OtherActivity, the allocation flow in AllocationProcessActivity (scanMode 2) and an audit
 * location in AuditActivity (scanMode 3); from the Scan tab it is a plain lookup (scanMode 1). A
 * code read by the camera goes to ErrorVibrator, which looks it up: the asset's details, or in an
 * audit the asset counted at the location. A found asset joins the list; an unknown code gets
 * the invalid-asset notice. Each outcome starts the scanner again.
 */
public final class ScanScreen extends BaseMvpFragment<AllocationPresenterView, AllocationListView> implements AllocationPresenterView {
    /**
     * Request code of the camera permission; the scanner asks with the same one.
     */
    public static final int requestCode = 12;

    public int scanMode = 1;
    /**
     * The scanned assets shown in rvSelected; set in onViewCreated.
     */
    public BaseListAdapter adapter;
    public boolean flashOn;
    public boolean hasFlash;
    public boolean scanStarted;
    /**
     * In an allocation, the assets picked so far; "done" copies its lists into
     * AllocationProcessActivity.state.
     */
    public AllocProcessResponse pendingResponse = new AllocProcessResponse();
    /**
     * The last code handed over by the scanner, named by the invalid-asset notice.
     */
    public String scannedCode;
    private final ArrayList<Asset> items = new ArrayList<>();

    @Override
    public AllocationListView createPresenter() {
        return new AllocationListPresenter();
    }

    /**
     * The content layout (the base class inflates this id into its frame).
     */
    @Override
    public int getStatusBarColor() {
        return R.layout.fragment_scan_screen;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BaseActivity host = getHostActivity();
        // The opener passes no arguments: the hosting activity tells the mode.
        if (host instanceof AllocationProcessActivity) {
            this.scanMode = 2;
        } else if (host instanceof AuditActivity) {
            this.scanMode = 3;
        }
        if (this.scanMode == 3) {
            this.adapter = new AuditAssetAdapter(host, this.items, asset -> {
                removeAsset(asset);
                return Unit.INSTANCE;
            }, (asset, status, position) -> {
                editAsset(asset, status.booleanValue(), position.intValue());
                return Unit.INSTANCE;
            });
        } else {
            // The row's close icon reports TRUE: the asset leaves the list.
            this.adapter = new ScannedAssetAdapter(host, this.items, (asset, close) -> {
                if (close.booleanValue()) {
                    removeAsset(asset);
                }
                return Unit.INSTANCE;
            });
        }
        this.adapter.registerAdapterDataObserver(new ScanScreenWrapper(this));
        RecyclerView rvSelected = (RecyclerView) findViewCached(R.id.rvSelected);
        rvSelected.setLayoutManager(new LinearLayoutManager(host));
        rvSelected.setAdapter(this.adapter);
        ViewExtensionsKt.onClick(findViewCached(R.id.ivFlash), new ScanActionHandler(0, this));
        ViewExtensionsKt.onClick(findViewCached(R.id.tvDone), new ScanActionHandler(1, this));
        ViewExtensionsKt.onClick(findViewCached(R.id.tvEnterCode), new ScanAssetHandler(this));
        ViewExtensionsKt.onClick(findViewCached(R.id.ivBack), it -> {
            getHostActivity().onBackPressed();
            return Unit.INSTANCE;
        });
        // Once the screen is up the camera is asked for: allowed, the flash and the scanner are set
        // up; refused, the screen closes.
        runDelayed(0L, TimeUnit.MILLISECONDS, new PermissionRequester(host, new String[]{Manifest.permission.CAMERA},
                new CameraFlashSetup(0, this), new CameraFlashSetup(1, this)));
    }

    // ---- results of the lookups (AllocationListPresenter) ----

    /**
     * The asset of a looked-up code (getAssetDetail), or null when no asset has it. In an audit
     * (an asset picked by hand) it is counted at the location as a scanned code is.
     */
    @Override
    public void showAsset(Asset asset) {
        if (asset == null) {
            showInvalidAsset(this, this.scannedCode);
            return;
        }
        if (this.scanMode == 3) {
            getPresenter().loadQuotas(asset.assetCode);
            return;
        }
        processAsset(asset, false);
    }

    /**
     * The assets counted at the audit location for a scanned code. None: the code belongs to no
     * booked asset, and the form for recording a new one opens.
     */
    @Override
    public void showAssets(ArrayList<Asset> arrayList) {
        if (arrayList == null || arrayList.isEmpty()) {
            OtherActivity.builder(getHostActivity()).launch(AllocationLimitScreen.class);
            return;
        }
        for (Asset asset : arrayList) {
            processAsset(asset, false);
        }
    }

    /**
     * The stock rows (in stock, by location) of an asset picked for an allocation; with none left
     * it cannot be allocated.
     */
    @Override
    public void replaceAsset(Asset asset, ArrayList<Asset> arrayList) {
        if (arrayList == null || arrayList.isEmpty()) {
            NoticeDialog noticeDialog = new NoticeDialog();
            noticeDialog.message = getString(R.string.warning_notice_asset_out_stock);
            noticeDialog.resultCallback = new FetchAllocationHandler(this);
            showDialog(noticeDialog);
            return;
        }
        int stock = 0;
        for (Asset row : arrayList) {
            stock += row != null && row.quantity != null ? row.quantity.intValue() : 0;
        }
        asset.stockQuantity = Integer.valueOf(stock);
        // The quantity to allocate starts at what is in stock, not at the asset's total.
        asset.quantity = asset.stockQuantity;
        processAsset(asset, true);
    }

    /**
     * A lookup answered with a message instead of data.
     */
    @Override
    public void showEmptyState() {
        resetScanner(this, false, 1);
    }

    /**
     * Takes a found asset. In an allocation its stock is read first (replaceAsset, which comes
     * back here with confirmed true): only an asset in stock can be allocated. In an audit, an
     * asset booked at another location is counted here only once the user confirms
     * (LimitDialogHandler, which also comes back with confirmed true).
     */
    public final void processAsset(Asset asset, boolean confirmed) {
        if (this.scanMode == 2 && !confirmed) {
            getPresenter().loadAssetDetail(asset);
            return;
        }
        if (this.scanMode == 3 && !confirmed) {
            AuditDTOResponse location = AuditActivity.locationData;
            if (!Intrinsics.areEqual(asset.locationId, location != null ? location.locationId : null)) {
                ConfirmDialog confirmDialog = new ConfirmDialog();
                confirmDialog.title = asset.assetCode;
                confirmDialog.message = getString(R.string.scan_other_location, asset.assetName, asset.locationName);
                confirmDialog.resultCallback = new LimitDialogHandler(this, asset);
                confirmDialog.onDismissCallback = new ReloadAction(1, this);
                showDialog(confirmDialog);
                return;
            }
        }
        addScannedAsset(asset);
    }

    /**
     * Adds the asset to the list (in an allocation also to pendingResponse), or in an audit puts
     * it in place of the same detail, then scans again. An asset already in the list is not
     * added twice.
     */
    public final void addScannedAsset(Asset asset) {
        int index = indexOf(asset);
        if (index < 0) {
            if (this.scanMode == 2) {
                this.pendingResponse.addAllocations(asset, null);
            }
            this.adapter.addItem(asset);
        } else if (this.scanMode == 3) {
            this.items.set(index, asset);
            this.adapter.notifyItemChanged(index);
        }
        resetScanner(this, false, 1);
    }

    private int indexOf(Asset asset) {
        for (int i = 0; i < this.items.size(); i++) {
            Asset item = this.items.get(i);
            String key = this.scanMode == 3 ? item.assetKey : item.assetId;
            if (Intrinsics.areEqual(key, this.scanMode == 3 ? asset.assetKey : asset.assetId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The close icon of a row: the asset leaves the list (and the allocation); in an audit its
     * count is deleted too.
     */
    private void removeAsset(Asset asset) {
        int index = this.items.indexOf(asset);
        if (index < 0) {
            return;
        }
        if (this.scanMode == 2) {
            AllocProcessResponse.removeAllocation(this.pendingResponse, asset, true, 0);
        } else if (this.scanMode == 3) {
            getPresenter().loadAllocations(asset.id);
        }
        this.adapter.removeItem(index);
    }

    /**
     * An audit row's edit icon (status false) edits that row's counted asset in place; its status
     * opens the same dialog through AllocationDialogHandler, which finds the row again by key.
     */
    private void editAsset(Asset asset, boolean status, int position) {
        if (status) {
            new AllocationDialogHandler(this, asset).invoke(Boolean.TRUE);
            return;
        }
        if (position < 0) {
            return;
        }
        AllocationDialog allocationDialog = new AllocationDialog();
        allocationDialog.setAsset(asset);
        allocationDialog.confirmCallback = new AssetUpdateHandler(this, asset, position);
        showDialog(allocationDialog);
    }

    private void showDialog(app.base.BaseDialogFragment dialog) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        dialog.showDialog(childFragmentManager);
    }

    // ---- accessors of the handlers beside this class ----

    public static BaseListAdapter getAssetAdapter(ScanScreen screen) {
        return screen.adapter;
    }

    public static BaseListAdapter getSelectedAdapter(ScanScreen screen) {
        return screen.adapter;
    }

    /**
     * An edited audit asset: its counts and user are sent to the audit (the list row is written
     * by the caller).
     */
    public static void updateAsset(ScanScreen screen, Asset asset, Asset updated) {
        screen.getPresenter().loadAuditHistory(updated);
    }

    /**
     * Shows the rows again and scans again. Bit 1 of mask: error false.
     */
    public static void reloadData(ScanScreen screen, boolean error, int mask) {
        if ((mask & 1) != 0) {
            error = false;
        }
        screen.adapter.notifyDataSetChanged();
        resetScanner(screen, error, 0);
    }

    /**
     * Starts detecting again (after a detection or a stop); with error the phone vibrates first.
     * Nothing to do before the scanner is set up. Bit 1 of mask: error false.
     */
    public static void resetScanner(ScanScreen screen, boolean error, int mask) {
        if ((mask & 1) != 0) {
            error = false;
        }
        if (error) {
            new ErrorVibrator(screen).vibrate();
        }
        ScannerView scannerView = (ScannerView) screen.findViewCached(R.id.svScanner);
        BarcodeScanner scanner = scannerView != null ? scannerView.scanner : null;
        if (scanner != null) {
            scanner.startDetecting();
        }
    }

    /**
     * A notice that the code or asset is not a valid asset here; scanning goes on once it is
     * closed.
     */
    public static void showInvalidAsset(ScanScreen screen, String assetId) {
        new ErrorVibrator(screen).vibrate();
        NoticeDialog noticeDialog = new NoticeDialog();
        noticeDialog.message = screen.getString(R.string.scan_invalid_asset, assetId != null ? assetId : "");
        noticeDialog.onDismissCallback = new ReloadAction(0, screen);
        screen.showDialog(noticeDialog);
    }
}
