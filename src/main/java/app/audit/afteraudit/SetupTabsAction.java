/*
 * Builds the two-tab pager of AfterAuditFragment when invoked: an overview page and a detail page,
 * hosted on the fragment's child fragment manager, with the tab layout bound to the same pager. It
 * reads views through the fragment's findViewCached cache, so it must run while the fragment's
 * view exists.
 */
package app.audit.afteraudit;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.audit.afteraudit.list.AfterAuditDetailFragment;
import app.audit.overview.AuditOverviewFragment;
import app.base.BaseFragment;
import app.base.adapters.TabFragmentAdapter;

import vn.com.cyretro.c.amisasset.R;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetupTabsAction extends Lambda implements Function0 {
    public final AfterAuditFragment fragment;

    @Override
    public Object invoke() {
        ViewPager pager = (ViewPager) this.fragment.findViewCached(R.id.vpViewPager);
        Intrinsics.checkExpressionValueIsNotNull(pager, "vpViewPager");
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        // The fragment list and the title list are index-aligned. Position 0 is
        // AuditOverviewFragment with the overview title, and position 1 is
        // AfterAuditDetailFragment with the detail title. Reordering one list without the other
        // pairs tabs with the wrong pages.
        ArrayList list = CollectionsKt.arrayListOf(new BaseFragment[]{new AuditOverviewFragment(), new AfterAuditDetailFragment()});
        String[] ss = new String[2];
        String string = this.fragment.getString(R.string.overview);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.overview)");
        ss[0] = string;
        String string2 = this.fragment.getString(R.string.detail);
        Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.detail)");
        ss[1] = string2;
        ArrayList list2 = CollectionsKt.arrayListOf(ss);
        // Setting the adapter first lets setupWithViewPager, on the next line, create tabs from
        // its pages at once.
        pager.setAdapter(new TabFragmentAdapter(childFragmentManager, list, list2));
        ((TabLayout) this.fragment.findViewCached(R.id.tbTabLayout)).setupWithViewPager((ViewPager) this.fragment.findViewCached(R.id.vpViewPager));
        return Unit.INSTANCE;
    }

    public SetupTabsAction(AfterAuditFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
