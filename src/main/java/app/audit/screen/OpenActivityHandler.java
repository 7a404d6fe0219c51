package app.audit.screen;

import androidx.core.os.BundleKt;

import allocation.process.AuditDTOResponse;
import app.audit.detail2.AuditDetailFragment;
import app.ui.click.FormatUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.screen.OtherActivity;

/**
 * Row tap of AuditFragment's list: opens the audit's detail screen in OtherActivity, the same way
 * the overview card does (KEY_DATA = the audit as JSON, KEY_CHILD = JSON of null). An audit whose
 * quantity is null or zero opens nothing.
 */
public final class OpenActivityHandler extends Lambda<Unit> implements Function1<AuditDTOResponse, Unit> {
    public final AuditFragment fragment;

    public OpenActivityHandler(AuditFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(AuditDTOResponse audit) {
        Integer quantity = audit != null ? audit.quantity : null;
        if (quantity != null && quantity.intValue() != 0) {
            OtherActivity.IntentBuilder builder = OtherActivity.builder(this.fragment.getMActivity());
            builder.setParams(BundleKt.bundleOf(new Pair("KEY_DATA", FormatUtils.toJson(audit)),
                    new Pair("KEY_CHILD", FormatUtils.toJson(null))));
            builder.launch(AuditDetailFragment.class);
        }
        return Unit.INSTANCE;
    }
}
