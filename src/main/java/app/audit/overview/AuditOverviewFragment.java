/*
 * Shows the result of a completed audit for the current audit and location: a total line and a
 * list of five difference counts, each of which opens a detail screen when tapped. onViewCreated
 * builds the adapter and list, then asks the presenter to load. The presenter's two callbacks
 * later call showSummary and showItems independently. showSummary also copies the totals into the
 * shared AuditActivity.auditData and raises a fragment result so the after-audit screen can react.
 * Views are found through a small cache that is emptied when the view is destroyed.
 */
package app.audit.overview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import allocation.process.AuditDTOResponse;
import allocation.process.AuditStaticalResponse;
import app.api.callback.PresenterContract;
import app.asset.enums.AuditOverviewItem;
import app.audit.afteraudit.AfterAuditFragment;
import app.audit.detail.AuditDiffFragment;
import app.audit.overview.adapter.AuditOverviewAdapter;
import app.base.BaseMvpFragment;
import app.base.host.BaseActivity;
import app.model.item.FormItem;
import app.ui.click.FormatUtils;
import app.ui.toast.decor.ItemOffsetDecoration;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.screen.AuditActivity;
import androidx.core.os.BundleKt;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentKt;

public final class AuditOverviewFragment extends BaseMvpFragment implements
        AuditOverviewView {

    /**
     * Created in onViewCreated before loading starts, so showItems has an adapter to add rows to.
     */
    public AuditOverviewAdapter adapter;
    /**
     * Maps view ids to found views; it is cleared with the view hierarchy so a view from an old
     * layout is never returned.
     */
    public HashMap viewCache;

    @Override
    public void showSummary(AuditDTOResponse data) {
        TextView tvTotal = (AppCompatTextView) findViewCached(R.id.tvTotal);
        // Fills the template with the counted quantity first and the expected quantity second; a
        // null response passes null for both.
        tvTotal.setText(HtmlCompat.fromHtml(getString(R.string.template_audit_overview_result,
                FormatUtils.formatNumber(data != null ? data.quantityReal : null, null, 0, null, false, 15),
                FormatUtils.formatNumber(data != null ? data.quantity : null, null, 0, null, false, 15)), 63));
        tvTotal.setVisibility(View.VISIBLE);
        // update modified data of completed audit
        AuditDTOResponse mAuditData = AuditActivity.auditData;
        // Each field is copied only when the shared audit exists; a null response sets all three
        // to null instead of keeping the old values.
        if (mAuditData != null) mAuditData.quantityReal = data != null ? data.quantityReal : null;
        if (mAuditData != null) mAuditData.quantity = data != null ? data.quantity : null;
        if (mAuditData != null) mAuditData.notAudit = data != null ? data.notAudit : null;
        // An empty result keyed by the after-audit fragment's class name; it only signals that the
        // shared totals changed.
        FragmentKt.setFragmentResult(this, AfterAuditFragment.class.getSimpleName(), BundleKt.bundleOf());
    }

    @Override
    public void showItems(AuditStaticalResponse body) {
        // Row order is fixed: amount, object of usage, location, status, then newly recorded
        // items. A null body still yields five rows with null counts.
        ArrayList<FormItem<AuditOverviewItem, Integer>> items = CollectionsKt.arrayListOf(
                new FormItem<>(AuditOverviewItem.AMOUNT_DIFFERENCE, body != null ? body.quantityDiff : null, false, null, null, null, 60),
                new FormItem<>(AuditOverviewItem.CHANGE_OBJECT_USAGE, body != null ? body.useInforDiff : null, false, null, null, null, 60),
                new FormItem<>(AuditOverviewItem.CHANGE_LOCATION, body != null ? body.locationDiff : null, false, null, null, null, 60),
                new FormItem<>(AuditOverviewItem.CHANGE_STATUS, body != null ? body.statusDiff : null, false, null, null, null, 60),
                new FormItem<>(AuditOverviewItem.RECORD_NEW, body != null ? body.externalQuantity : null, false, null, null, null, 60)
        );
        adapter.addItems(items);
    }

    @Override
    public PresenterContract createPresenter() {
        return new AuditOverviewPresenterImpl();
    }

    @Override
    public int getStatusBarColor() {
        return R.layout.fragment_audit_overview;
    }

    @Override
    public void clearViewCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View findViewCached(int id) {
        // Returns null only when the fragment has no view yet. A null from findViewById is cached
        // too, but since it reads as a miss it is looked up again next time.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views once the view hierarchy is gone, so a recreated view does not reuse
        // them.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tapping a row opens the difference detail screen for that row's type, passed by enum
        // name together with an audited flag of 1.
        adapter = new AuditOverviewAdapter(getHostActivity(), null, item -> {
            BaseActivity host = getHostActivity();
            Fragment fragment = new AuditDiffFragment();
            fragment.setArguments(BundleKt.bundleOf(new Pair<>("KEY_TYPE", item != null ? item.name() : null), new Pair<>("KEY_AUDITED", 1)));
            BaseActivity.addFragment$default(host, fragment, false, 0, null, 14, null);
            return Unit.INSTANCE;
        });
        RecyclerView rvData = (RecyclerView) findViewCached(R.id.rvData);
        rvData.addItemDecoration(new ItemOffsetDecoration(rvData.getResources().getDimensionPixelSize(R.dimen.padding_small)));
        rvData.setHasFixedSize(true);
        rvData.setAdapter(adapter);
        ((AuditOverviewPresenter) getPresenter()).loadOverview();
    }
}
