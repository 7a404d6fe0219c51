/*
 * A one-argument Kotlin function used by AssetCodeFragment to confirm a picked asset. Assets that
 * are tracked individually and already in use are refused with a notice dialog. Any other asset is
 * handed to the fragment's callback, after which the fragment clears its resources.
 */
package app.scan.asset;

import androidx.fragment.app.FragmentManager;

import allocation.process.Asset;
import app.allocation.dialog.NoticeDialog;
import app.asset.enums.AssetStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.R;

    public final class ConfirmUseCallback extends Lambda<Object> implements Function1<Asset, Object> {
        public final AssetCodeFragment fragment;

        public ConfirmUseCallback(AssetCodeFragment assetCodeFragment) {
            super(1);
            fragment = assetCodeFragment;
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Asset asset) {
            // The warning is shown only when isQuantityManaged() is not exactly TRUE and the
            // status is not NOT_USE. For example, an individual asset in any other status is
            // refused, while a NOT_USE or quantity-managed one passes. A null asset has neither
            // value, so it is refused too.
            if (!Intrinsics.areEqual(asset != null ? asset.isQuantityManaged() : null, Boolean.TRUE) && (asset != null ? asset.getStatus() : null) != AssetStatus.NOT_USE) {
                NoticeDialog noticeDialog = new NoticeDialog();
                noticeDialog.message = fragment.getString(R.string.warning_notice_asset_status_used);
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
                noticeDialog.showDialog(childFragmentManager);
            } else {
                // A null callback is skipped, but clearResources still runs.
                Function1 callback = fragment.callback;
                if (callback != null) {
                    callback.invoke(asset);
                }
                fragment.clearResources();
            }
            return Unit.INSTANCE;
        }
    }
