package app.audit.afteraudit.list;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.api.callback.ViewExtensionsKt;
import app.asset.filter.AfterAuditFilterModel;

import vn.com.cyretro.c.amisasset.R;

import w0.k;
import w0.p.b.l;
import w0.p.c.h;
import w0.p.c.i;

/**
 * Applies a chosen AfterAuditFilterModel to the detail list fragment.
 */
public final class FilterColorAction extends i implements l {
    public final FilterOwner owner;

    @Override
    public Object d(Object obj) {
        AfterAuditFilterModel afterAuditFilterModel = (AfterAuditFilterModel) obj;
        h.f(afterAuditFilterModel, "it");
        // The model is stored first. Then the filter text and icon are recoloured, and the list is
        // reloaded.
        this.owner.fragment.filterState = afterAuditFilterModel;
        // With any criteria set, the filter text and icon take colorPrimary. With none, the text
        // returns to textBlack and the icon tint is removed.
        if (afterAuditFilterModel.hasCriteria()) {
            ((AppCompatTextView) this.owner.fragment.findViewCached(R.id.tvFilter)).setTextColor(ViewExtensionsKt.colorAt(this.owner.fragment.getHostActivity(), R.color.colorPrimary));
            ((AppCompatImageView) this.owner.fragment.findViewCached(R.id.ivFilter)).setColorFilter(ViewExtensionsKt.colorAt(this.owner.fragment.getHostActivity(), R.color.colorPrimary));
        } else {
            ((AppCompatTextView) this.owner.fragment.findViewCached(R.id.tvFilter)).setTextColor(ViewExtensionsKt.colorAt(this.owner.fragment.getHostActivity(), R.color.textBlack));
            ((AppCompatImageView) this.owner.fragment.findViewCached(R.id.ivFilter)).clearColorFilter();
        }
        this.owner.fragment.reloadData();
        return k.a;
    }

    public FilterColorAction(FilterOwner owner) {
        super(1);
        this.owner = owner;
    }
}
