/*
 * Screen that lists assets not yet audited for the current audit and location. onViewCreated
 * builds the adapter, sets up the recycler view and asks the presenter to load. The presenter's
 * callback then calls showItems, which appends the assets and fills a description with their
 * count. Tapping an asset opens its detail screen. View lookups are stored in viewCache, which is
 * emptied when the view is destroyed.
 */
package app.audit.nonaudit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.api.callback.PresenterContract;
import app.base.BaseMvpFragment;
import app.base.host.BaseActivity;
import app.asset.enums.AuditOverviewItem;
import allocation.process.Asset;
import app.audit.diffasset.AuditDetailFragment;
import app.audit.nonaudit.adapter.NonAuditAdapter;
import app.ui.click.FormatUtils;
import app.ui.toast.decor.ItemOffsetDecoration;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;

import vn.com.cyretro.c.amisasset.R;

public final class NonAuditFragment extends BaseMvpFragment implements NonAuditView {
    @Override
    public int getTitleRes() {
        return R.string.title_non_audit;
    }

    /**
     * Created in onViewCreated before loadData runs, so the load's result, delivered to showItems,
     * finds it set.
     */
    public NonAuditAdapter adapterNonAudit;
    /**
     * Created lazily, so clearViewCache has to handle it being null.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public PresenterContract createPresenter() {
        return new NonAuditPresenterImpl();
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.ic_nav_back;
    }

    @Override
    public int getStatusBarColor() {
        return R.layout.fragment_after_audit_non_audit_by_type;
    }

    @Override
    public boolean showsHeader() {
        return true;
    }

    @Override
    public void onBackClicked() {
        getHostActivity().onBackPressed();
    }

    @Override
    public void showItems(ArrayList<Asset> items) {
        adapterNonAudit.addItems(items);
        findViewCached(R.id.tvDescription).setVisibility(View.VISIBLE);
        TextView tvDescription = (TextView) findViewCached(R.id.tvDescription);
        // The template receives the formatted count, so 7 assets give formatted "7", and a null
        // list passes null to formatNumber. The result is parsed as HTML, so the string resource
        // may carry markup.
        tvDescription.setText(HtmlCompat.fromHtml(
                getString(
                        R.string.template_non_audit_by_type,
                        FormatUtils.formatNumber(items != null ? Integer.valueOf(items.size()) : null, null, 0, null, false, 15)
                ),
                HtmlCompat.FROM_HTML_MODE_COMPACT));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built with no initial data; a tapped asset opens AuditDetailFragment for that asset on
        // the host activity.
        adapterNonAudit = new NonAuditAdapter(getHostActivity(), null, asset -> {
            BaseActivity.addFragment$default(getHostActivity(), AuditDetailFragment.newInstance(asset), false, 0, null, 14, null);
            return Unit.INSTANCE;
        });
        Bundle arguments = getArguments();
        if (arguments != null) {
            String type = arguments.getString("KEY_TYPE");
            if (type != null) {
                // throws if the name is not a known item
                AuditOverviewItem.valueOf(type);
            }
        }
        // View lookups go through findViewCached, which needs the fragment's root view; it
        // exists here, and before that the lookup returns null.
        RecyclerView rvDataType = (RecyclerView) findViewCached(R.id.rvDataType);
        rvDataType.setAdapter(adapterNonAudit);
        rvDataType.addItemDecoration(new ItemOffsetDecoration(rvDataType.getResources()
                .getDimensionPixelSize(R.dimen.line)));
        rvDataType.setHasFixedSize(true);
        // Empties any earlier items before the load, because showItems appends instead of
        // replacing.
        adapterNonAudit.resetItems(true);
        ((NonAuditPresenter) getPresenter()).loadData();
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View cached = viewCache.get(id);
        // A miss, including an earlier null result, triggers a fresh lookup; a view that is found
        // is stored for later calls.
        if (cached == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            cached = root.findViewById(id);
            viewCache.put(id, cached);
        }
        return cached;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views here stops a later view creation from returning views of the
        // destroyed hierarchy.
        clearViewCache();
    }
}
