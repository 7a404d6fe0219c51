/*
 * Hosts the after-audit screen: a header with a back arrow, titled with the current location name,
 * a pager of overview and detail tabs, and a next button that opens a confirmation dialog. Tab
 * setup and the button action live in SetupTabsAction and AuditDoneClickAction, which reach views
 * through findViewCached. That cache keeps one view per id until onDestroyView clears it.
 * openFilter, called through AuditView, replaces the host content with AuditDoneFragment.
 */
package app.audit.afteraudit;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import allocation.process.AuditDTOResponse;
import app.api.callback.PresenterContract;
import app.api.callback.ViewContract.ViewExtensionsKt;
import audit.done.AuditDoneFragment;
import app.base.BaseFragment;
import app.base.BaseMvpFragment;
import app.base.host.BaseActivity;

import java.util.HashMap;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.screen.AuditActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class AfterAuditFragment extends BaseMvpFragment implements AuditView {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Map from view id to the View found for it, created on first lookup and emptied in
     * onDestroyView so a rebuilt view never gets views from the previous hierarchy.
     */
    public HashMap viewCache9;

    @Override
    public int getLeftIconRes() {
        return R.drawable.ic_nav_back;
    }

    @Override
    public int getStatusBarColor() {
        return R.layout.fragment_after_audit;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_after_audit;
    }

    @Override
    public boolean showsHeader() {
        return true;
    }

    @Override
    public PresenterContract createPresenter() {
        return new AuditDetailPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Tab setup is posted with zero delay instead of being run inline; SetupTabsAction reads
        // the pager and tab layout through findViewCached.
        runDelayed(0L, TimeUnit.MILLISECONDS, new SetupTabsAction(this));
        AppCompatTextView nextView = (AppCompatTextView) findViewCached(R.id.tvNext);
        Intrinsics.checkExpressionValueIsNotNull(nextView, "tvNext");
        ViewExtensionsKt.onClick(nextView, new AuditDoneClickAction(this));
        AuditDTOResponse lData = AuditActivity.locationData;
        // With no location data in AuditActivity the title is set to null.
        this.setTitle(lData != null ? lData.locationName : null);
        // Results are keyed by this class's simple name, "AfterAuditFragment", and go to the
        // shared ResultListener.
        getChildFragmentManager().setFragmentResultListener(AfterAuditFragment.class.getSimpleName(), this, ResultListener.INSTANCE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onBackClicked() {
        getHostActivity().onBackPressed();
    }

    @Override
    public void openFilter() {
        BaseActivity.replaceFragment$default(getHostActivity(), new AuditDoneFragment(), false, 0, null, 14, null);
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache9;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findViewCached(int viewId) {
        if (this.viewCache9 == null) {
            this.viewCache9 = new HashMap();
        }
        View view = (View) this.viewCache9.get(viewId);
        if (view == null) {
            // Without a view, before creation or after destruction, this returns null and caches
            // nothing, so a later call searches again.
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(viewId);
            // A null lookup result is stored too, but get returns null for it, so the next call
            // repeats the search.
            this.viewCache9.put(viewId, view);
        }
        return view;
    }
}
