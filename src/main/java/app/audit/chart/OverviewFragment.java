/*
 * Shows the overview screen: a pager that starts with a chart page, two pending-task counters for
 * allocation and checking, and the current organization unit. Every reload goes through
 * refreshOrganization, which stamps the time and asks the presenter to check the session. On
 * success it shows the unit name and starts three presenter loads, whose results arrive through
 * the OverviewDataListener methods. Reloads come from a swipe, view creation, two EventBus events,
 * and onResume once the last refresh is older than five minutes. onViewCreated must run before the
 * update methods, because it creates both adapters they use.
 */
package app.audit.chart;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import allocation.process.AuditDTOResponse;
import allocation.process.ContextAmsResponse;
import allocation.process.CountRequestAllocationResponse;
import allocation.process.OrganizationUnitResponse;

import app.allocation.choose.ChooseAllocationFragment;
import app.allocation.event.CategoryReport;
import app.allocation.event.CategoryTotals;
import app.allocation.event.FilterState;
import app.api.callback.PresenterContract;
import app.asset.enums.AssetUsageState;
import app.asset.enums.OverviewCategory;
import f.a.a.a.a.b.c.c.overviewadapters.PendingTaskAdapter;
import f.a.a.a.a.b.c.c.overviewchart.OverviewChartFragment;
import app.audit.screen.AuditFragment;
import app.base.BaseFragment;
import app.base.BaseMvpFragment;
import app.base.adapters.TabFragmentAdapter;
import app.base.host.BaseActivity;
import app.model.item.FormItem;
import app.ui.click.FormatUtils;
import app.api.callback.ViewContract.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.customview.viewpager.HeightWrappingViewPager;
import vn.com.cyretro.c.amisasset.screen.OtherActivity;

public final class OverviewFragment extends BaseMvpFragment implements OverviewDataListener {
   /**
    * 300000 ms is five minutes, compared in onResume against the time since lastRefreshTime.
    */
   public final int refreshInterval = 300000;
   /**
    * Null until the first refresh; refreshOrganization overwrites it on every call, including
    * swipes and EventBus-triggered ones.
    */
   public Calendar lastRefreshTime;
   /**
    * Maps view id to the view found for it; created lazily in findViewCached and emptied when the
    * view is destroyed.
    */
   public HashMap viewCache16;
   /**
    * Page 0 is the chart; page 1, when present, is the audit page added by updateTasks. Created in
    * onViewCreated.
    */
   public TabFragmentAdapter adapter;
   /**
    * Holds the two counters built in onViewCreated; updateTaskCount and updateTasks dereference
    * it, so they need onViewCreated to have run first.
    */
   public PendingTaskAdapter taskAdapter;

   @Override
   public int getStatusBarColor() {
      return R.layout.fragment_overview;
   }

   @Override
   public PresenterContract createPresenter() {
      return new AuditPresenter();
   }

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewCache16;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public View findViewCached(int id) {
      if (this.viewCache16 == null) {
         this.viewCache16 = new HashMap();
      }

      View cachedView = (View)this.viewCache16.get(id);
      if (cachedView == null) {
         // Before the view exists or after it is destroyed, getView is null, so null is returned
         // and nothing is cached.
         View rootView = this.getView();
         if (rootView == null) {
            return null;
         }

         cachedView = rootView.findViewById(id);
         // A null lookup result is stored too, but reads the same as a miss, so it is looked up
         // again next time. Cached views belong to one view hierarchy, which is why clearViewCache
         // runs in onDestroyView.
         this.viewCache16.put(id, cachedView);
      }

      return cachedView;
   }

   @Override
   public void updateTaskCount(CountRequestAllocationResponse data) {
      int unitCount = 0;
      // Missing counts are treated as 0. Example: 3 employee requests and 2 unit requests give a
      // total of 5; a null response gives 0.
      int total = data != null && data.totalEmployeeRequestAllocation != null ? data.totalEmployeeRequestAllocation : unitCount;
      if (data != null && data.totalOrganizationUnitRequestAllocation != null) {
         unitCount = data.totalOrganizationUnitRequestAllocation;
      }

      total += unitCount;
      // Finds the first item keyed ALLOCATION, skipping null items. Without one, no value changes
      // but the list is still redrawn.
      Iterator iterator = this.taskAdapter.items.iterator();

      Object found;
      while(true) {
         if (iterator.hasNext()) {
            Object next = iterator.next();
            FormItem item = (FormItem)next;
            OverviewCategory key;
            if (item != null) {
               key = (OverviewCategory)item.key;
            } else {
               key = null;
            }

            if (key != OverviewCategory.ALLOCATION) {
               continue;
            }

            found = next;
            break;
         }

         found = null;
         break;
      }

      FormItem allocationItem = (FormItem)found;
      if (allocationItem != null) {
         allocationItem.value = total;
      }

      this.taskAdapter.notifyDataSetChanged();
   }

   // Without audit data the second page is removed; otherwise it is added once and later updated through a fragment result.
   @Override
   public void updateTasks(List<AuditDTOResponse> data, Integer total) {
      OverviewCategory checking = OverviewCategory.CHECKING;
      boolean isEmpty;
      if (data != null && !data.isEmpty()) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      OverviewCategory key;
      Iterator iterator;
      Object found;
      TabFragmentAdapter pagerAdapter;
      if (isEmpty) {
         ((HeightWrappingViewPager)this.findViewCached(R.id.vpPager)).setCurrentItem(0, false);
         // The pager jumps to page 0 without animation before the second page is removed, so it is
         // not left on a page that no longer exists.
         pagerAdapter = this.adapter;
         if (pagerAdapter.getCount() > 1) {
            pagerAdapter.fragments.remove(1);
         }

         // Pages and titles are checked separately because their sizes can differ: titles starts
         // empty while pages starts with the chart.
         if (pagerAdapter.titles.size() > 1) {
            pagerAdapter.titles.remove(1);
         }

         pagerAdapter.notifyDataSetChanged();
         ((DotsIndicator)this.findViewCached(R.id.dotsIndicator)).setViewPager((HeightWrappingViewPager)this.findViewCached(R.id.vpPager));
         DotsIndicator dotsIndicator = (DotsIndicator)this.findViewCached(R.id.dotsIndicator);
         dotsIndicator.setVisibility(8);
         iterator = this.taskAdapter.items.iterator();

         while(true) {
            if (iterator.hasNext()) {
               found = iterator.next();
               FormItem item = (FormItem)found;
               if (item != null) {
                  key = (OverviewCategory)item.key;
               } else {
                  key = null;
               }

               if (key != checking) {
                  continue;
               }
               break;
            } else {
               found = null;
               break;
            }
         }

         FormItem checkingItem = (FormItem)found;
         if (checkingItem != null) {
            // With no audits the checking counter shows 0 rather than a stale total.
            checkingItem.value = 0;
         }

         this.taskAdapter.notifyDataSetChanged();
      } else {
         iterator = this.taskAdapter.items.iterator();

         while(true) {
            if (iterator.hasNext()) {
               found = iterator.next();
               FormItem item = (FormItem)found;
               if (item != null) {
                  key = (OverviewCategory)item.key;
               } else {
                  key = null;
               }

               if (key != checking) {
                  continue;
               }
               break;
            } else {
               found = null;
               break;
            }
         }

         FormItem checkingItem = (FormItem)found;
         if (checkingItem != null) {
            // The total is stored as given, so a null total from the presenter ends up as the
            // counter value.
            checkingItem.value = total;
         }

         this.taskAdapter.notifyDataSetChanged();
         pagerAdapter = this.adapter;

         // Fewer than two pages means the audit page is absent. It is created with the audit list,
         // as JSON under KEY_DATA, in its arguments, and the dots are shown (0 is View.VISIBLE).
         if (pagerAdapter.getCount() < 2) {
            Pair<String, String> dataPair = new Pair<>("KEY_DATA", FormatUtils.toJson(data));
            Fragment fragment = new AuditOverviewFragment();
            fragment.setArguments(BundleKt.bundleOf(new Pair[]{dataPair}));
            String title = "";
            ((ArrayList)pagerAdapter.fragments).add(fragment);
            pagerAdapter.titles.add(title);
            pagerAdapter.notifyDataSetChanged();
            ((DotsIndicator)this.findViewCached(R.id.dotsIndicator)).setViewPager((HeightWrappingViewPager)this.findViewCached(R.id.vpPager));
            DotsIndicator dotsIndicator = (DotsIndicator)this.findViewCached(R.id.dotsIndicator);
            dotsIndicator.setVisibility(0);
         } else {
            // When the audit page already exists, the new list goes out as a fragment result keyed
            // by AuditOverviewFragment's simple class name instead of creating the page again.
            FragmentManager childFragmentManager = this.getChildFragmentManager();
            String requestKey = AuditOverviewFragment.class.getSimpleName();
            Pair<String, String> dataPair = new Pair<>("KEY_DATA", FormatUtils.toJson(data));
            childFragmentManager.setFragmentResult(requestKey, BundleKt.bundleOf(new Pair[]{dataPair}));
         }
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ((SwipeRefreshLayout)this.findViewCached(R.id.swOverview)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
         @Override
         public final void onRefresh() {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)OverviewFragment.this.findViewCached(R.id.swOverview);
            // The spinner is stopped at once, so it does not track when the presenter's loads
            // finish.
            refreshLayout.setRefreshing(false);
            OverviewFragment.this.refreshOrganization();
         }
      });
      FragmentManager childFragmentManager = this.getChildFragmentManager();
      // The pager starts with only the chart page and the dots hidden; updateTasks later adds or
      // removes the audit page.
      ArrayList pages = CollectionsKt.arrayListOf(new BaseFragment[]{new OverviewChartFragment()});
      ArrayList<String> titles = new ArrayList<>();
      this.adapter = new TabFragmentAdapter(childFragmentManager, pages, titles);
      DotsIndicator dotsIndicator = (DotsIndicator)this.findViewCached(R.id.dotsIndicator);
      dotsIndicator.setVisibility(8);
      HeightWrappingViewPager pager = (HeightWrappingViewPager)this.findViewCached(R.id.vpPager);
      pager.setAdapter(this.adapter);
      pager = (HeightWrappingViewPager)this.findViewCached(R.id.vpPager);
      // The pager's state is not saved or restored with its parent's hierarchy.
      pager.setSaveFromParentEnabled(false);
      this.adapter.notifyDataSetChanged();
      Iterable<OverviewCategory> types = CollectionsKt.listOf(OverviewCategory.ALLOCATION, OverviewCategory.CHECKING);
      // The capacity comes from the list size, 2; 10 is only the fallback for non-collections.
      ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));

      for (OverviewCategory type : types) {
         Integer initialValue = 0;
         // Each counter starts at 0 and is keyed by its category, which updateTaskCount,
         // updateTasks and the click handler below all match on.
         items.add(new FormItem(type, initialValue, false, (Integer)null, (Integer)null, (String)null, 60));
      }

      ((RecyclerView)this.findViewCached(R.id.rvTaskPending)).setHasFixedSize(true);
      BaseActivity hostActivity = this.getHostActivity();
      // ALLOCATION opens the allocation chooser and CHECKING opens the audit screen; null items or
      // other keys do nothing.
      Function1<FormItem, Unit> onTaskClick = item -> {
         OverviewCategory itemKey = item != null ? (OverviewCategory)item.key : null;
         OtherActivity.IntentBuilder builder;
         if (itemKey == OverviewCategory.ALLOCATION) {
            builder = OtherActivity.builder(OverviewFragment.this.getHostActivity());
            builder.launch(ChooseAllocationFragment.class);
         } else if ((item != null ? (OverviewCategory)item.key : null) == OverviewCategory.CHECKING) {
            builder = OtherActivity.builder(OverviewFragment.this.getHostActivity());
            builder.launch(AuditFragment.class);
         }

         return Unit.INSTANCE;
      };
      // Both adapters must exist before refreshOrganization on the next line, because the
      // presenter's results write into them.
      this.taskAdapter = new PendingTaskAdapter(hostActivity, items, onTaskClick);
      RecyclerView taskList = (RecyclerView)this.findViewCached(R.id.rvTaskPending);
      taskList.setAdapter(this.taskAdapter);
      this.refreshOrganization();
      LinearLayout organizationLayout = (LinearLayout)this.findViewCached(R.id.lnOrganization);
      // The index picks the action in OverviewClickHandler: 0 opens the unit picker and 1 opens
      // notifications.
      ViewExtensionsKt.onClick(organizationLayout, new OverviewClickHandler(0, this));
      AppCompatImageView notifyView = (AppCompatImageView)this.findViewCached(R.id.ivNotify);
      ViewExtensionsKt.onClick(notifyView, new OverviewClickHandler(1, this));
      // EventBus throws if a subscriber registers twice, so registration is skipped when the
      // fragment is already registered; onDestroyView unregisters it.
      if (!EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().register(this);
      }
   }

   @Override
   public void publishCosts(HashMap<AssetUsageState, Double> hashMap) {
      // The totals are not shown here; they are posted as CategoryTotals for other EventBus
      // subscribers.
      EventBus.getDefault().post(new CategoryTotals(hashMap));
   }

   @Override
   public void onDestroyView() {
      EventBus.getDefault().unregister(this);
      super.onDestroyView();
      this.clearViewCache();
   }

   @Subscribe
   public final void onEvent(CategoryReport event) {
      // The event's content is ignored; it only triggers a reload.
      this.refreshOrganization();
   }

   @Subscribe
   public final void onEvent(FilterState event) {
      // The same goes for filter changes: the event is a reload trigger only.
      this.refreshOrganization();
   }

   @Override
   public void onResume() {
      super.onResume();
      // Example: resuming 240000 ms after the last refresh does nothing, while 360000 ms after it
      // reloads. A swipe or an event in between resets the clock.
      Calendar currentTime = Calendar.getInstance();
      // Reload only when the last refresh is older than refreshInterval.
      if (this.lastRefreshTime == null || currentTime.getTimeInMillis() - (this.lastRefreshTime != null ? this.lastRefreshTime.getTimeInMillis() : 0L) > (long)this.refreshInterval) {
         this.refreshOrganization();
         this.lastRefreshTime = currentTime;
      }
   }

   public final void refreshOrganization() {
      // Stamped before the session check, so a refresh counts for onResume's interval even if the
      // session turns out inactive.
      this.lastRefreshTime = Calendar.getInstance();
      // The presenter calls this with the session result; the unit name and the three loads happen
      // only for an active session.
      Function1<Boolean, Unit> onSessionChecked = isActive -> {
         if (isActive) {
            LinearLayout organizationLayout = (LinearLayout)OverviewFragment.this.findViewCached(R.id.lnOrganization);
            // 0 is View.VISIBLE; the organization row is shown before its name is filled in.
            organizationLayout.setVisibility(0);
            TextView unitNameView = (AppCompatTextView)OverviewFragment.this.findViewCached(R.id.tvUnitName);
            // Shows the name of the first unit whose id equals currentUser.organizationUnitId.
            // Objects.equals treats null as equal to null, so with no currentUser a unit without an
            // id matches. With no match the text is set to null.
            Iterable organizationUnits = MisaApplication.services;
            String unitName = null;
            if (organizationUnits != null) {
               Iterator iterator = organizationUnits.iterator();
               Object found;
               Integer unitId;
               ContextAmsResponse context;
               do {
                  if (!iterator.hasNext()) {
                     found = null;
                     break;
                  }

                  found = iterator.next();
                  OrganizationUnitResponse unit = (OrganizationUnitResponse)found;
                  unitId = unit != null ? unit.organizationUnitId : null;
                  context = MisaApplication.currentUser;
               } while (!Objects.equals(unitId, context != null ? context.organizationUnitId : null));

               OrganizationUnitResponse selectedUnit = (OrganizationUnitResponse)found;
               if (selectedUnit != null) {
                  unitName = selectedUnit.organizationUnitName;
               }
            }

            unitNameView.setText(unitName);
            ((OverviewView)OverviewFragment.this.getPresenter()).loadSummary();
            ((OverviewView)OverviewFragment.this.getPresenter()).loadUnits();
            ((OverviewView)OverviewFragment.this.getPresenter()).loadCounts();
         } else {
            // For an inactive session the row is hidden with View.INVISIBLE (4), which keeps its
            // space, and no loads are started.
            LinearLayout organizationLayout = (LinearLayout)OverviewFragment.this.findViewCached(R.id.lnOrganization);
            organizationLayout.setVisibility(4);
         }

         return Unit.INSTANCE;
      };
      ((OverviewView)this.getPresenter()).checkSession(onSessionChecked);
   }
}
