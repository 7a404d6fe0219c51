/*
 * Click handler for the scan screen's flash and continue buttons, acting on the ScanScreen held in
 * target. Which 0 flips the screen's flashOn flag and sets the scanner's torch and the flash icon
 * to match. Which 1 acts according to scanMode. In allocation mode it replaces the item lists in
 * the shared static AllocationProcessActivity.state with those from the screen's pendingResponse,
 * announces the change on the default EventBus, and then moves on to the next allocation fragment,
 * which reopenFlag picks.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.Objects;

import app.base.adapters.BaseListAdapter;
import app.base.host.BaseActivity;
import app.allocation.event.SenderArgs;
import allocation.process.AllocProcessResponse;
import allocation.process.Asset;
import allocation.process2.AllocAssetFragment;
import app.asset.allocation.detail.AllocationDetailFragment;
import app.audit.afteraudit.AfterAuditFragment;
import app.allocation.detail.presenter.ScanScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;
import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.screen.AllocationProcessActivity;
import vn.com.cyretro.c.amisasset.screen.scanqrassets.qrcodescanners.ScannerView;

public final class ScanActionHandler extends Lambda implements Function1 {
    public final int which;
    public final Object target;

    public ScanActionHandler(int which, Object target) {
        super(1);
        this.which = which;
        this.target = target;
    }

    @Override // Function1
    public final Object invoke(Object view) {
        int which = this.which;
        if (which != 0) {
            if (which == 1) {
                Intrinsics.checkParameterIsNotNull((View) view, "it");
                ScanScreen screen = (ScanScreen) this.target;
                // Only scanMode 2 goes on with the allocation flow. The plain lookup (scanMode 1) has
                // no next screen and closes as back does; an audit adds AfterAuditFragment on top.
                if (screen.scanMode == 2) {
                    BaseListAdapter baseListAdapter = screen.adapter;
                    // adapter is a late-initialised field; reading it while unset fails here with
                    // Kotlin's uninitialised-property exception.
                    if (baseListAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    } else if (baseListAdapter.getItemCount() > 0) {
                        final ScanScreen scanScreen = (ScanScreen) this.target;
                        Objects.requireNonNull(scanScreen);
                        // Both shared lists are cleared before the copy so the state ends up
                        // holding exactly the pending items rather than adding to what it had; for
                        // example 5 old items and 2 pending leave 2. A null state, or a null list
                        // in it, skips that list.
                        AllocProcessResponse currentState = AllocationProcessActivity.state;
                        if (currentState != null) {
                            ArrayList<Asset> items = currentState.allocationItems;
                            if (items != null) {
                                items.clear();
                            }
                        }
                        AllocProcessResponse currentState2 = AllocationProcessActivity.state;
                        if (currentState2 != null) {
                            ArrayList<Asset> selectedItems = currentState2.selectedAllocationItems;
                            if (selectedItems != null) {
                                selectedItems.clear();
                            }
                        }
                        // If pendingResponse or one of its lists is null, the matching state list
                        // stays empty after the clear above.
                        AllocProcessResponse pending = scanScreen.pendingResponse;
                        if (pending != null) {
                            ArrayList<Asset> arrayList = pending.allocationItems;
                            if (arrayList != null) {
                                AllocProcessResponse targetState = AllocationProcessActivity.state;
                                ArrayList<Asset> targetItems;
                                if (!(targetState == null || (targetItems = targetState.allocationItems) == null)) {
                                    targetItems.addAll(arrayList);
                                }
                            }
                        }
                        AllocProcessResponse pending2 = scanScreen.pendingResponse;
                        if (pending2 != null) {
                            ArrayList<Asset> arrayList = pending2.selectedAllocationItems;
                            if (arrayList != null) {
                                AllocProcessResponse targetState = AllocationProcessActivity.state;
                                ArrayList<Asset> targetSelected;
                                if (!(targetState == null || (targetSelected = targetState.selectedAllocationItems) == null)) {
                                    targetSelected.addAll(arrayList);
                                }
                            }
                        }
                        // The posted SenderArgs carries the fully qualified class name of the
                        // ScanScreen as its sender.
                        EventBus eventBus = EventBus.getDefault();
                        String name = ((ScanScreen) this.target).getClass().getName();
                        Intrinsics.checkExpressionValueIsNotNull(name, "this::class.java.name");
                        eventBus.post(new SenderArgs(name));
                        // reopenFlag is static and consumed here: when set, AllocAssetFragment is
                        // shown and the flag is reset, so the next continue shows
                        // AllocationDetailFragment unless the flag is set again.
                        if (AllocationProcessActivity.reopenFlag) {
                            BaseActivity.showFragment$default(((ScanScreen) this.target).getHostActivity(), new AllocAssetFragment(), false, 1, null, 10, null);
                            AllocationProcessActivity.reopenFlag = false;
                        } else {
                            BaseActivity.showFragment$default(((ScanScreen) this.target).getHostActivity(), new AllocationDetailFragment(), false, 1, null, 10, null);
                        }
                    }
                } else if (screen.scanMode == 1) {
                    screen.getHostActivity().onBackPressed();
                } else {
                    BaseActivity.addFragment$default(screen.getHostActivity(), new AfterAuditFragment(), false, 0, null, 14, null);
                }
            } else {
                // Codes other than 0 and 1 throw a NullPointerException.
                throw null;
            }
        } else {
            Intrinsics.checkParameterIsNotNull((View) view, "it");
            ScanScreen scanScreen = (ScanScreen) this.target;
            scanScreen.flashOn = !scanScreen.flashOn;
            // The icon shows the opposite state: with the torch on it shows the flash-off picture,
            // and with it off the flash-on picture.
            if (scanScreen.flashOn) {
                ((AppCompatImageView) scanScreen.findViewCached(R.id.ivFlash)).setImageResource(R.drawable.ic_flash_off);
                ((ScannerView) ((ScanScreen) this.target).findViewCached(R.id.svScanner)).setFlash(true);
            } else {
                ((ScannerView) scanScreen.findViewCached(R.id.svScanner)).setFlash(false);
                ((AppCompatImageView) ((ScanScreen) this.target).findViewCached(R.id.ivFlash)).setImageResource(R.drawable.ic_flash_on);
            }
        }
        return Unit.INSTANCE;
    }
}
