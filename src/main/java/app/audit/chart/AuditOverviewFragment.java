/*
 * Shows a compact overview of audits from a JSON list passed in the arguments under KEY_DATA.
 * onViewCreated installs an empty adapter on rvAudit, binds the arguments once, wires the
 * view-more link to the full audit screen and registers a fragment result listener, so a later
 * result bundle is rebound through the same bindData. bindData picks a layout: a missing,
 * unparsable or empty list changes nothing, a single item fills a standalone card, and two or more
 * items fill the list, capped at three rows. Tapping an audit opens its detail only when its
 * quantity is non-zero. Views are looked up through an id-keyed cache that is emptied when the
 * view is destroyed.
 */
package app.audit.chart;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.api.callback.ViewContract;
import app.base.host.BaseActivity;
import app.base.adapters.BaseListAdapter;
import app.base.BaseFragment;
import allocation.process.AuditDTOResponse;
import f.a.a.a.a.b.c.c.overviewadapters.OverviewAuditAdapter;
import app.audit.screen.AuditFragment;
import app.audit.detail2.AuditDetailFragment;
import app.ui.click.FormatUtils;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.screen.OtherActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;

public final class AuditOverviewFragment extends BaseFragment {
    public static final int DEFAULT_POSITION;
    /**
     * Created in onViewCreated. bindData throws an uninitialized-property exception if it reaches
     * the multi-item path before this is set.
     */
    public OverviewAuditAdapter adapter;
    /**
     * Maps view ids to views found under the fragment's root. findViewCached creates it lazily,
     * and onDestroyView and clearViewCache empty it so views of a destroyed hierarchy are not
     * handed out again.
     */
    public HashMap viewCache;

    static {
        DEFAULT_POSITION = 0;
    }

    /**
     * Row click callback given to the adapter. It passes the tapped audit to openDetail, which
     * ignores items with zero or missing quantity.
     */
    static final class ItemClickHandler extends Lambda implements Function1 {
        final AuditOverviewFragment this$0;

        public ItemClickHandler(AuditOverviewFragment auditOverviewFragment) {
            super(1);
            this.this$0 = auditOverviewFragment;
        }

        @Override
        public Object invoke(Object obj) {
            openDetail(this.this$0, (AuditDTOResponse) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens the full audit screen in a separate host activity. The clicked view is only
     * null-checked.
     */
    static final class ViewMoreClickHandler extends Lambda implements Function1 {
        final AuditOverviewFragment this$0;

        public ViewMoreClickHandler(AuditOverviewFragment auditOverviewFragment) {
            super(1);
            this.this$0 = auditOverviewFragment;
        }

        @Override
        public Object invoke(Object obj) {
            Intrinsics.checkParameterIsNotNull((View) obj, "it");
            OtherActivity.builder(this.this$0.getHostActivity()).launch(AuditFragment.class);
            return Unit.INSTANCE;
        }
    }

    /**
     * Click action for the single-item card. It captures the one audit shown there, so the card
     * opens that audit's detail.
     */
    public static final class OneItemClickAction extends Lambda implements Function1 {
        public final AuditDTOResponse $audit;
        public final AuditOverviewFragment this$0;

        public OneItemClickAction(AuditDTOResponse auditDTOResponse, AuditOverviewFragment auditOverviewFragment) {
            super(1);
            this.$audit = auditDTOResponse;
            this.this$0 = auditOverviewFragment;
        }

        @Override
        public Object invoke(Object obj) {
            Intrinsics.checkParameterIsNotNull((View) obj, "it");
            AuditOverviewFragment.openDetail(this.this$0, (AuditDTOResponse) this.$audit);
            return Unit.INSTANCE;
        }
    }

    /**
     * Carries the generic type ArrayList<AuditDTOResponse> so Gson deserializes the KEY_DATA
     * string into typed list elements instead of untyped maps.
     */
    public static final class ItemListTypeToken extends TypeToken<ArrayList<AuditDTOResponse>> {
    }

    /**
     * Fragment result callback. It ignores the request key and rebinds the overview from the
     * delivered bundle, replacing the items currently shown.
     */
    static final class ArgumentsReceiver extends Lambda implements Function2 {
        final AuditOverviewFragment this$0;

        public ArgumentsReceiver(AuditOverviewFragment auditOverviewFragment) {
            super(2);
            this.this$0 = auditOverviewFragment;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            Intrinsics.checkParameterIsNotNull((String) obj, "<anonymous parameter 0>");
            Intrinsics.checkParameterIsNotNull((Bundle) obj2, "bundle");
            this.this$0.bindData((Bundle) obj2);
            return Unit.INSTANCE;
        }
    }

    @Override
    public int getStatusBarColor() {
        return R.layout.fragment_overview_chart_audit;
    }

    @Override
    public int getBackgroundColor() {
        return android.R.color.transparent;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        BaseActivity hostActivity = getHostActivity();
        ArrayList<AuditDTOResponse> arrayList = new ArrayList<>();
        AuditOverviewFragment auditOverviewFragment = this;
        ItemClickHandler itemClickHandler = new ItemClickHandler(auditOverviewFragment);
        // The adapter starts empty, and bindData later replaces its items when the arguments hold
        // two or more audits.
        this.adapter = new OverviewAuditAdapter(hostActivity, arrayList, itemClickHandler);
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rvAudit);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvAudit");
        OverviewAuditAdapter overviewAuditAdapter = this.adapter;
        if (overviewAuditAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(overviewAuditAdapter);
        ((RecyclerView) findViewCached(R.id.rvAudit)).setHasFixedSize(true);
        // Must follow the adapter assignment above, because bindData's multi-item path reads
        // this.adapter and throws when it is unset.
        bindData(getArguments());
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.tvViewMore);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "tvViewMore");
        ViewContract.ViewExtensionsKt.onClick(appCompatTextView, new ViewMoreClickHandler(auditOverviewFragment));
        String simpleName = AuditOverviewFragment.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "this::class.java.simpleName");
        // The key is the simple class name, so a sender must post its result under
        // "AuditOverviewFragment" for it to arrive here.
        FragmentKt.setFragmentResultListener(this, simpleName, new ArgumentsReceiver(auditOverviewFragment));
    }

    /**
     * Static so the click lambdas can call it with the fragment they captured.
     */
    public static final void openDetail(AuditOverviewFragment auditOverviewFragment, AuditDTOResponse auditDTOResponse) {
        Integer num;
        int quantity;
        // A null audit and a null quantity both count as quantity 0, and quantity 0 means the tap
        // does nothing.
        if (auditDTOResponse != null && (num = auditDTOResponse.quantity) != null) {
            quantity = num;
        } else {
            quantity = 0;
        }
        if (quantity != 0) {
            OtherActivity.IntentBuilder builder = OtherActivity.builder(auditOverviewFragment.getHostActivity());
            Pair[] pairs = new Pair[2];
            // The detail screen receives the audit serialized to JSON under KEY_DATA and the JSON
            // form of null under KEY_CHILD.
            pairs[0] = new Pair<>("KEY_DATA", FormatUtils.toJson(auditDTOResponse));
            pairs[1] = new Pair<>("KEY_CHILD", FormatUtils.toJson(null));
            builder.setParams(BundleKt.bundleOf(pairs));
            builder.launch(AuditDetailFragment.class);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void bindData(Bundle bundle) {
        Object parsed;
        // A missing bundle, a missing key or an empty string yields null, which, like a parse
        // failure, leaves the current views untouched.
        String string = bundle != null ? bundle.getString("KEY_DATA") : null;
        if (string == null || string.length() == 0) {
            parsed = null;
        } else {
            try {
                GsonBuilder gsonBuilder = new GsonBuilder();
                // Lenient parsing accepts loosely formed JSON. Any exception thrown while parsing
                // is swallowed and treated as no data.
                gsonBuilder.setLenient();
                parsed = gsonBuilder.create().fromJson(string, new ItemListTypeToken().getType());
            } catch (Exception unused) {
                parsed = null;
            }
        }
        ArrayList arrayList2 = (ArrayList) parsed;
        // An empty list also returns without touching the views, so whatever layout was shown
        // before stays on screen.
        if (arrayList2 != null && (arrayList2.isEmpty() ^ true)) {
            // A single audit hides the list and the view-more link and shows the standalone card
            // with its department, location and progress.
            if (arrayList2.size() == 1) {
                RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rvAudit);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvAudit");
                recyclerView.setVisibility(View.GONE);
                AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.tvViewMore);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "tvViewMore");
                appCompatTextView.setVisibility(View.GONE);
                RelativeLayout relativeLayout = (RelativeLayout) findViewCached(R.id.rlOneItem);
                Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "rlOneItem");
                relativeLayout.setVisibility(View.VISIBLE);
                AuditDTOResponse auditDTOResponse = (AuditDTOResponse) CollectionsKt.getOrNull(arrayList2, 0);
                // The first element can still be null when the JSON array held a null. In that
                // case the card is shown but left unfilled and without a click action.
                if (auditDTOResponse != null) {
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) findViewCached(R.id.tvDepartment);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "tvDepartment");
                    appCompatTextView2.setText(auditDTOResponse.organizationUnitName);
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) findViewCached(R.id.tvLocation);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView3, "tvLocation");
                    appCompatTextView3.setText(auditDTOResponse.locationName);
                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) findViewCached(R.id.tvProcess);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView4, "tvProcess");
                    // Progress is quantityReal, a slash, then quantity, each passed through
                    // FormatUtils.formatNumber.
                    appCompatTextView4.setText(FormatUtils.formatNumber(auditDTOResponse.quantityReal, null, 0, null, false, 15).toString() + '/' + FormatUtils.formatNumber(auditDTOResponse.quantity, null, 0, null, false, 15));
                    RelativeLayout relativeLayout2 = (RelativeLayout) findViewCached(R.id.rlOneItem);
                    Intrinsics.checkExpressionValueIsNotNull(relativeLayout2, "rlOneItem");
                    ViewContract.ViewExtensionsKt.onClick(relativeLayout2, new OneItemClickAction(auditDTOResponse, this));
                    return;
                }
                return;
            }
            // Two or more items switch to the list layout and hide the single-item card.
            RecyclerView recyclerView2 = (RecyclerView) findViewCached(R.id.rvAudit);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "rvAudit");
            recyclerView2.setVisibility(View.VISIBLE);
            AppCompatTextView appCompatTextView5 = (AppCompatTextView) findViewCached(R.id.tvViewMore);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView5, "tvViewMore");
            appCompatTextView5.setVisibility(View.VISIBLE);
            RelativeLayout relativeLayout3 = (RelativeLayout) findViewCached(R.id.rlOneItem);
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout3, "rlOneItem");
            relativeLayout3.setVisibility(View.GONE);
            // With more than three items the view-more link stays visible and the list is cut to
            // indices 0 to 2. With two or three items the link is hidden because every item
            // already fits. For five audits, three rows appear plus the link.
            if (arrayList2.size() > 3) {
                AppCompatTextView appCompatTextView6 = (AppCompatTextView) findViewCached(R.id.tvViewMore);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView6, "tvViewMore");
                appCompatTextView6.setVisibility(View.VISIBLE);
                // Only the first three items are shown in the overview
                arrayList2 = (ArrayList) CollectionsKt.toMutableList(CollectionsKt.slice(arrayList2, new IntRange(0, 2)));
            } else {
                AppCompatTextView appCompatTextView7 = (AppCompatTextView) findViewCached(R.id.tvViewMore);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView7, "tvViewMore");
                appCompatTextView7.setVisibility(View.GONE);
            }
            BaseListAdapter listAdapter = this.adapter;
            if (listAdapter != null) {
                // replaceItems receives the possibly trimmed list, so at most three rows reach the
                // adapter from here.
                listAdapter.replaceItems(arrayList2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed stops findViewCached from returning views
        // of the old hierarchy once a new view is built.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached null is treated as a miss, so an id not found earlier is searched again on the
        // next call.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // Before the view exists or after it is gone, the lookup returns null and nothing is
        // cached.
        if (view2 == null) {
            return null;
        }
        view = view2.findViewById(i);
        // The result of findViewById is stored even when it is null.
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }
}
