/*
 * Shows the items of one audit split into three lists by audit state: in audit, audited and not
 * audited. onViewCreated reads the audit and an optional child item from JSON arguments, sets the
 * title and binds each RecyclerView to an adapter whose clicks go to navigateToAudit. onResume
 * hides the section titles, resets the adapters and asks the presenter for items using the audit
 * id and the child's location id. The result reaches showItems through AuditListCallback;
 * showItems sorts the items into the three lists and shows the titles of non-empty sections.
 * Clicking a parent item with a nonzero quantity pushes a nested copy of this fragment scoped to
 * that item; any other item starts the scan screen.
 */
package app.audit.detail2;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import allocation.process.AuditDTOResponse;

import app.api.callback.PresenterContract;

import app.asset.enums.AuditProcessingState;
import app.asset.enums.AuditState;

import app.audit.item.AuditItemAdapter;

import app.base.BaseMvpFragment;

import app.base.adapters.BaseListAdapter;

import app.base.host.BaseActivity;

import app.allocation.detail.presenter.ScanScreen;

import app.ui.click.FormatUtils;

import app.ui.toast.decor.ItemOffsetDecoration;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.core.os.BundleKt;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.screen.AuditActivity;
import vn.com.cyretro.c.amisasset.screen.OtherActivity;
import vn.com.cyretro.c.amisasset.screen.main.MainActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AuditDetailFragment extends BaseMvpFragment implements AuditListView {
    /**
     * Holds createArguments, which builds the same argument bundle that navigateToAudit builds.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Item this screen is scoped to, parsed from KEY_CHILD. It is null on a top-level screen or
     * when the JSON fails to parse; its locationId limits the load and its locationName becomes
     * the title.
     */
    public AuditDTOResponse childAudit;
    /**
     * Backing list handed to the in-audit adapter; it is final and changed in place so the adapter
     * keeps seeing the same list.
     */
    public final ArrayList<AuditDTOResponse> inAuditList = new ArrayList<>();
    /**
     * The three adapters are assigned only in onViewCreated; showItems and onResume throw an
     * uninitialized-property error if they run before that.
     */
    public AuditItemAdapter inAuditAdapter;
    public final ArrayList<AuditDTOResponse> auditedList = new ArrayList<>();
    public AuditItemAdapter auditedAdapter;
    public final ArrayList<AuditDTOResponse> nonAuditList = new ArrayList<>();
    public AuditItemAdapter nonAuditAdapter;
    /**
     * Audit parsed from KEY_DATA; its auditId is sent with every load, and the whole object is
     * passed on to nested screens and to AuditActivity.
     */
    public AuditDTOResponse selectedAudit;
    /**
     * Maps a view id to its View; findViewCached fills it lazily and onDestroyView empties it.
     */
    public HashMap viewCache;

    /**
     * Click callback for the in-audit adapter, bound to this fragment as receiver; each call goes
     * to navigateToAudit. The other two action classes do the same for their lists.
     */
    public static final class ShowInAuditAction extends kotlin.jvm.internal.FunctionReference implements Function1 {
        public ShowInAuditAction(AuditDetailFragment auditDetailFragment) {
            super(1, auditDetailFragment);
        }

        /**
         * Generic Function1 entry point: casts the argument, delegates, and returns Unit as Kotlin
         * callers expect.
         */
        @Override
        public Object invoke(Object item) {
            invoke((AuditDTOResponse) item);
            return kotlin.Unit.INSTANCE;
        }

        public final void invoke(AuditDTOResponse item) {
            AuditDetailFragment.navigateToAudit((AuditDetailFragment) this.receiver, item);
        }

        /**
         * Name, owner and signature only describe the referenced function for Kotlin reflection;
         * they do not change what invoke does.
         */
        @Override
        public final String getName() {
            return "showAuditAction";
        }

        @Override
        public final kotlin.reflect.KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(AuditDetailFragment.class);
        }

        @Override
        public final String getSignature() {
            return "showAuditAction(Lvn/com/cyretro/c/amisasset/data/responses/AuditDTOResponse;)V";
        }
    }

    /**
     * Click callback for the non-audit adapter; it routes to navigateToAudit in the same way as
     * the in-audit action.
     */
    public static final class ShowNonAuditAction extends kotlin.jvm.internal.FunctionReference implements Function1 {
        public ShowNonAuditAction(AuditDetailFragment auditDetailFragment) {
            super(1, auditDetailFragment);
        }

        @Override
        public Object invoke(Object item) {
            invoke((AuditDTOResponse) item);
            return kotlin.Unit.INSTANCE;
        }

        public final void invoke(AuditDTOResponse item) {
            AuditDetailFragment.navigateToAudit((AuditDetailFragment) this.receiver, item);
        }

        @Override
        public final String getName() {
            return "showAuditAction";
        }

        @Override
        public final kotlin.reflect.KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(AuditDetailFragment.class);
        }

        @Override
        public final String getSignature() {
            return "showAuditAction(Lvn/com/cyretro/c/amisasset/data/responses/AuditDTOResponse;)V";
        }
    }

    /**
     * Click callback for the audited adapter; it routes to navigateToAudit in the same way as the
     * in-audit action.
     */
    public static final class ShowAuditedAction extends kotlin.jvm.internal.FunctionReference implements Function1 {
        public ShowAuditedAction(AuditDetailFragment auditDetailFragment) {
            super(1, auditDetailFragment);
        }

        @Override
        public Object invoke(Object item) {
            invoke((AuditDTOResponse) item);
            return kotlin.Unit.INSTANCE;
        }

        public final void invoke(AuditDTOResponse item) {
            AuditDetailFragment.navigateToAudit((AuditDetailFragment) this.receiver, item);
        }

        @Override
        public final String getName() {
            return "showAuditAction";
        }

        @Override
        public final kotlin.reflect.KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(AuditDetailFragment.class);
        }

        @Override
        public final String getSignature() {
            return "showAuditAction(Lvn/com/cyretro/c/amisasset/data/responses/AuditDTOResponse;)V";
        }
    }

    /**
     * A parent item with children opens a nested detail screen; any other item starts the audit scan.
     */
    public static final void navigateToAudit(AuditDetailFragment auditDetailFragment, AuditDTOResponse item) {
        // The parent flag is a lazily cached property read through properties[0]. A null item, or
        // a flag that is null or false, falls through to the scan path.
        if (Intrinsics.areEqual(item != null ? (Boolean) item.isParentCache.getValue(AuditDTOResponse.properties[0]) : null, Boolean.TRUE)) {
            Integer quantity = item.quantity;
            // A null quantity counts as 0. A parent with quantity 0 returns without opening
            // anything, so the click has no effect.
            if ((quantity != null ? quantity.intValue() : 0) != 0) {
                BaseActivity host = auditDetailFragment.getHostActivity();
                AuditDTOResponse audit = auditDetailFragment.selectedAudit;
                Fragment fragment = new AuditDetailFragment();
                kotlin.Pair[] vals = new kotlin.Pair[2];
                // Uses the keys onViewCreated reads, so the nested screen keeps the same audit and
                // scopes its load to the clicked item's location.
                vals[0] = new kotlin.Pair<>("KEY_DATA", FormatUtils.toJson(audit));
                vals[1] = new kotlin.Pair<>("KEY_CHILD", FormatUtils.toJson(item));
                fragment.setArguments(BundleKt.bundleOf(vals));
                BaseActivity.addFragment$default(host, fragment, false, 0, null, 14, null);
            }
            return;
        }
        // The audit and the clicked item go to AuditActivity through static fields, not intent
        // extras, and both are assigned before the launch.
        AuditActivity.auditData = auditDetailFragment.selectedAudit;
        AuditActivity.locationData = item;
        OtherActivity.IntentBuilder intent2 = OtherActivity.builder(auditDetailFragment.getHostActivity());
        intent2.setActivity(AuditActivity.class);
        intent2.launch(ScanScreen.class);
    }

    @Override
    public int getStatusBarColor() {
        return R.layout.fragment_audit_detail;
    }

    @Override
    public boolean showsHeader() {
        return true;
    }

    @Override
    public int getTitleRes() {
        return R.string.toolbar_title_audit;
    }

    @Override
    public boolean hasTopInset() {
        // System-bar insets are applied only when the host is MainActivity.
        return getActivity() instanceof MainActivity;
    }

    @Override
    public boolean hasBottomInset() {
        return getActivity() instanceof MainActivity;
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.ic_nav_back;
    }

    @Override
    public void onBackClicked() {
        getHostActivity().onBackPressed();
    }

    @Override
    public void showItems(ArrayList<AuditDTOResponse> list) {
        // arrayList starts as the in-audit list, which is cleared here. It is then reused as the
        // target list for each item.
        ArrayList<AuditDTOResponse> arrayList = this.inAuditList;
        if (arrayList != null) {
            arrayList.clear();
        }
        if (list != null) {
            for (AuditDTOResponse item : list) {
                // Status is read through properties[2]; null items and items with no status are
                // skipped.
                AuditState auditStatusEnum = item != null ? (AuditState) item.auditStatusEnumCache.getValue(AuditDTOResponse.properties[2]) : null;
                if (auditStatusEnum == null) {
                    continue;
                }
                // Sort each item into the list of its audit state
                switch (auditStatusEnum.ordinal()) {
                    // Ordinal 0 goes to auditedList, 1 to inAuditList and 2 to nonAuditList; any
                    // higher ordinal is skipped by continue. For example, an item with ordinal 2
                    // is added to nonAuditList.
                    case 0:
                        arrayList = this.auditedList;
                        break;
                    case 1:
                        arrayList = this.inAuditList;
                        break;
                    case 2:
                        arrayList = this.nonAuditList;
                        break;
                    default:
                        continue;
                }
                if (arrayList != null) {
                    arrayList.add(item);
                }
            }
        }
        // Titles are only ever made visible here (0 is View.VISIBLE). onResume hides them first,
        // so a section with no items after a reload stays hidden.
        if (!this.inAuditList.isEmpty()) {
            View title = (AppCompatTextView) findViewCached(R.id.tvTitleInAudit);
            Intrinsics.checkExpressionValueIsNotNull(title, "tvTitleInAudit");
            title.setVisibility(0);
        }
        if (!this.auditedList.isEmpty()) {
            View title = (AppCompatTextView) findViewCached(R.id.tvTitleAudited);
            Intrinsics.checkExpressionValueIsNotNull(title, "tvTitleAudited");
            title.setVisibility(0);
        }
        if (!this.nonAuditList.isEmpty()) {
            View title = (AppCompatTextView) findViewCached(R.id.tvTitleNonAudit);
            Intrinsics.checkExpressionValueIsNotNull(title, "tvTitleNonAudit");
            title.setVisibility(0);
        }
        // Each adapter is told its backing list changed; a missing adapter throws here.
        AuditItemAdapter auditItemAdapter = this.inAuditAdapter;
        if (auditItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inAuditAdapter");
            throw null;
        }
        auditItemAdapter.notifyDataSetChanged();
        auditItemAdapter = this.auditedAdapter;
        if (auditItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("auditedAdapter");
            throw null;
        }
        auditItemAdapter.notifyDataSetChanged();
        auditItemAdapter = this.nonAuditAdapter;
        if (auditItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nonAuditAdapter");
            throw null;
        }
        auditItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides all three titles (8 is View.GONE) before reloading, so that only sections which
        // receive items reappear.
        View obj = (AppCompatTextView) findViewCached(R.id.tvTitleInAudit);
        Intrinsics.checkExpressionValueIsNotNull(obj, "tvTitleInAudit");
        obj.setVisibility(8);
        obj = (AppCompatTextView) findViewCached(R.id.tvTitleNonAudit);
        Intrinsics.checkExpressionValueIsNotNull(obj, "tvTitleNonAudit");
        obj.setVisibility(8);
        obj = (AppCompatTextView) findViewCached(R.id.tvTitleAudited);
        Intrinsics.checkExpressionValueIsNotNull(obj, "tvTitleAudited");
        obj.setVisibility(8);
        AuditItemAdapter adapter = this.inAuditAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inAuditAdapter");
            throw null;
        }
        // The in-audit adapter is reset with true; the other two go through resetItemsWithDefault.
        adapter.resetItems(true);
        adapter = this.nonAuditAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nonAuditAdapter");
            throw null;
        }
        BaseListAdapter.resetItemsWithDefault(adapter, false, 1, null);
        adapter = this.auditedAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("auditedAdapter");
            throw null;
        }
        BaseListAdapter.resetItemsWithDefault(adapter, false, 1, null);
        // auditId comes from selectedAudit and locationId from childAudit, and either may be null.
        // On a top-level screen locationId is null, so the load covers the whole audit.
        AuditListContract presenter = (AuditListContract) getPresenter();
        AuditDTOResponse childAdapter = this.selectedAudit;
        Integer locationId = null;
        Integer auditId = childAdapter != null ? childAdapter.auditId : null;
        childAdapter = this.childAudit;
        if (childAdapter != null) {
            locationId = childAdapter.locationId;
        }
        presenter.loadItems(auditId, locationId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // A missing or empty KEY_DATA leaves selectedAudit null. Parsing is lenient, and any parse
        // exception also yields null instead of failing.
        String string = arguments != null ? arguments.getString("KEY_DATA") : null;
        if (string != null && string.length() != 0) {
            try {
                com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
                gsonBuilder.setLenient();
                this.selectedAudit = (AuditDTOResponse) gsonBuilder.create().fromJson(string, AuditDTOResponse.class);
            } catch (Exception e) {
                this.selectedAudit = null;
            }
        } else {
            this.selectedAudit = null;
        }
        arguments = getArguments();
        // KEY_CHILD is parsed under the same rules; it is absent on a top-level screen, so
        // childAudit stays null there.
        String json = arguments != null ? arguments.getString("KEY_CHILD") : null;
        if (json != null && json.length() != 0) {
            try {
                com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
                gsonBuilder.setLenient();
                this.childAudit = (AuditDTOResponse) gsonBuilder.create().fromJson(json, AuditDTOResponse.class);
            } catch (Exception e) {
                this.childAudit = null;
            }
        } else {
            this.childAudit = null;
        }
        AuditDTOResponse childAdapter = this.childAudit;
        String title;
        // The title is the child's locationName when there is one, otherwise the audit's
        // description. It can end up null.
        if (childAdapter == null || (title = childAdapter.locationName) == null) {
            AuditDTOResponse selected = this.selectedAudit;
            title = selected != null ? selected.description : null;
        }
        setTitle(title);

        // The adapters must exist before onResume, which runs after onViewCreated in the fragment
        // lifecycle and uses them immediately.
        this.inAuditAdapter = new AuditItemAdapter(getHostActivity(), this.inAuditList, AuditProcessingState.IN_AUDIT, new ShowInAuditAction(this));
        RecyclerView rvInAudit = (RecyclerView) findViewCached(R.id.rvInAudit);
        rvInAudit.setAdapter(this.inAuditAdapter);
        rvInAudit.setHasFixedSize(true);
        // Each list is spaced by the R.dimen.line size through an item offset decoration.
        rvInAudit.addItemDecoration(new ItemOffsetDecoration(rvInAudit.getResources().getDimensionPixelSize(R.dimen.line)));

        this.nonAuditAdapter = new AuditItemAdapter(getHostActivity(), this.nonAuditList, AuditProcessingState.NON_AUDIT, new ShowNonAuditAction(this));
        RecyclerView rvNonAudit = (RecyclerView) findViewCached(R.id.rvNonAudit);
        rvNonAudit.setAdapter(this.nonAuditAdapter);
        rvNonAudit.setHasFixedSize(true);
        rvNonAudit.addItemDecoration(new ItemOffsetDecoration(rvNonAudit.getResources().getDimensionPixelSize(R.dimen.line)));

        this.auditedAdapter = new AuditItemAdapter(getHostActivity(), this.auditedList, AuditProcessingState.AUDITED, new ShowAuditedAction(this));
        RecyclerView rvAudit = (RecyclerView) findViewCached(R.id.rvAudit);
        rvAudit.setAdapter(this.auditedAdapter);
        rvAudit.setHasFixedSize(true);
        rvAudit.addItemDecoration(new ItemOffsetDecoration(rvAudit.getResources().getDimensionPixelSize(R.dimen.line)));
    }

    @Override
    public PresenterContract createPresenter() {
        return new AuditListPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached views so that a re-created view hierarchy never gets views from the
        // destroyed one.
        clearViewCache();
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
        // The map is created on first use. On a miss the view is looked up from the root and
        // stored. Without a root view (before creation or after destruction) it returns null and
        // caches nothing. A failed lookup caches null, which counts as a miss, so it is retried on
        // the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Holds the factory for this fragment's arguments.
     */
    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        /** Builds the arguments holding the audit and its child item as JSON. */
        public final Bundle createArguments(AuditDTOResponse audit, AuditDTOResponse child) {
            // Uses the same keys as navigateToAudit, so fragments built either way parse the same
            // arguments in onViewCreated.
            kotlin.Pair[] pairs = new kotlin.Pair[2];
            pairs[0] = new kotlin.Pair<>("KEY_DATA", FormatUtils.toJson(audit));
            pairs[1] = new kotlin.Pair<>("KEY_CHILD", FormatUtils.toJson(child));
            return BundleKt.bundleOf(pairs);
        }
    }
}
