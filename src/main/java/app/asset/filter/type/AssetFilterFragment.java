/*
 * Bottom sheet where the user narrows an asset list by managing unit, using unit, location, type
 * and status, keeping the choices in the AssetFilterModel held in filter. That model is also read
 * and written by UnitSelectionListener. onViewCreated makes sure filter exists, binds each row to
 * a click action and fills every row's summary text. The three AssetTypeFilterView methods each
 * open a FilterUnitDialog over a flat list, turning each entry into an AssetListParams with an
 * indent level. Picking an entry writes it back into filter, builds a comma-joined code string
 * with the recursive appendUnitNames or appendLocationNames, and refreshes that row. Views are
 * looked up through an id cache that is cleared with each view hierarchy.
 */
package app.asset.filter.type;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import allocation.process.AssetTypeResponse;
import allocation.process.LocationLevelResponse;
import allocation.process.OrganizationUnitResponse;

import app.api.callback.PresenterContract;
import app.asset.filter.AssetFilterModel;
import app.asset.filter.AssetListParams;
import app.asset.filter.ContextTextMapper;
import app.base.BaseMvpBottomSheet;
import app.api.callback.ViewContract.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

import unnamed.ActionClickHandler;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AssetFilterFragment extends BaseMvpBottomSheet implements AssetTypeFilterView {

    /**
     * Maps a view id to the View found for it; findViewCached creates it on first use and
     * onDestroyView empties it, so views from a destroyed hierarchy are not handed back.
     */
    public HashMap viewCache21;
    /**
     * Layout resource id, assigned once in the constructor.
     */
    public final int layoutId;


    public Function1<? super AssetFilterModel, Unit> onFilterChanged;

    // Appends the codes of the children of the given unit, each followed by a comma.
    public final String appendUnitNames(StringBuilder sb, OrganizationUnitResponse organizationUnitResponse, ArrayList<OrganizationUnitResponse> arrayList) {
        // The result lives in sb, which every recursive call shares: nested return values are
        // ignored and the top call returns the whole builder text, including anything sb held
        // before. Children are units whose parentId equals the given unit's organizationUnitId,
        // and a null unit matches units with a null parentId. Example: A(id 1), B(id 2, parent 1,
        // code b), C(id 3, parent 2, code c) called with A gives "b,c,".
        ArrayList arrayList2 = null;
        if (arrayList != null) {
            arrayList2 = new ArrayList();
            for (Object obj : arrayList) {
                OrganizationUnitResponse organizationUnitResponse2 = (OrganizationUnitResponse) obj;
                Integer parentId = organizationUnitResponse2 == null ? null : organizationUnitResponse2.parentId;
                // A unit whose parentId equals its own id is skipped; otherwise it would count as
                // its own child and the recursion would not end.
                if (Intrinsics.areEqual(parentId, organizationUnitResponse == null ? null : organizationUnitResponse.organizationUnitId)
                        && !Intrinsics.areEqual(parentId, organizationUnitResponse2 == null ? null : organizationUnitResponse2.organizationUnitId)) {
                    arrayList2.add(obj);
                }
            }
        }
        if ((arrayList2 == null ? 0 : arrayList2.size()) > 0 && arrayList2 != null) {
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                OrganizationUnitResponse organizationUnitResponse3 = (OrganizationUnitResponse) it.next();
                // A null entry in the list appends the text "null", because StringBuilder turns a
                // null String into that word.
                sb.append(organizationUnitResponse3 == null ? null : organizationUnitResponse3.organizationUnitCode);
                sb.append(",");
                // The full list is passed down so grandchildren are found; the output is depth
                // first, with each child followed at once by its own descendants.
                appendUnitNames(sb, organizationUnitResponse3, arrayList);
            }
        }
        String lb = sb.toString();
        return lb;
    }

    // Appends the codes of the leaf locations below the given location, each followed by a comma.
    public final String appendLocationNames(StringBuilder sb, LocationLevelResponse locationLevelResponse, ArrayList<LocationLevelResponse> arrayList) {
        ArrayList arrayList2;
        // Only a location whose isParent is exactly FALSE counts as a leaf and adds its own code.
        // TRUE, null, or a null location fall through to the child search, so parent codes never
        // appear in the output. Example: parent P holding leaf X (code x) and parent Q, which
        // holds leaf Y (code y), yields "x,y,".
        if (Intrinsics.areEqual(locationLevelResponse == null ? null : locationLevelResponse.isParent, Boolean.FALSE)) {
            sb.append(locationLevelResponse.locationCode);
            sb.append(",");
        } else {
            if (arrayList == null) {
                arrayList2 = null;
            } else {
                arrayList2 = new ArrayList();
                for (Object next : arrayList) {
                    LocationLevelResponse child = (LocationLevelResponse) next;
                    // Children are matched by parentID equal to this location's locationID; for a
                    // null location that means entries whose parentID is null.
                    if (Intrinsics.areEqual(child == null ? null : child.parentID, locationLevelResponse == null ? null : locationLevelResponse.locationID)) {
                        arrayList2.add(next);
                    }
                }
            }
            if ((arrayList2 == null ? 0 : arrayList2.size()) > 0 && arrayList2 != null) {
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    // As in appendUnitNames, the shared sb carries the result and the values
                    // returned by nested calls are dropped.
                    appendLocationNames(sb, (LocationLevelResponse) it.next(), arrayList);
                }
            }
        }
        String lb = sb.toString();
        return lb;
    }

    public final void updateLocationText() {
        TextView textView = (AppCompatTextView) findViewCached(vn.com.cyretro.c.amisasset.R.id.tvLocation);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvLocation");
        AssetFilterModel assetFilterModel = this.filter;
        LocationLevelResponse locationLevelResponse = null;
        if (assetFilterModel != null) {
            locationLevelResponse = assetFilterModel.location;
        }
        // Falls back to the localized "all" text when there is no filter, no chosen location, or
        // the location has no name.
        String lb = locationLevelResponse == null ? null : locationLevelResponse.locationName;
        if (lb == null) {
            lb = getString(vn.com.cyretro.c.amisasset.R.string.all);
        }
        textView.setText(lb);
    }

    public final void updateStatusText() {
        TextView textView = (AppCompatTextView) findViewCached(vn.com.cyretro.c.amisasset.R.id.tvStatus);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvStatus");
        AssetFilterModel assetFilterModel = this.filter;
        String lb = null;
        if (assetFilterModel != null) {
            Context context = getHostActivity();
            Intrinsics.checkParameterIsNotNull(context, "context");

            // Reads the status list through the model's first delegated property; a null list
            // leaves lb null.
            ArrayList arrayList = (ArrayList) assetFilterModel.statusIdListDelegate.getValue(AssetFilterModel.delegatedProperties[0]);
            if (arrayList != null) {
                // Joins the non-null statuses with ", " and no limit, since -1 means the "..."
                // truncation never applies. ContextTextMapper turns each status into its text.
                lb = CollectionsKt.joinToString(CollectionsKt.filterNotNull(arrayList), ", ", "", "", -1, "...", new ContextTextMapper(context));
            }
            // A null list and an empty join both fall back to "all"; when filter itself is null,
            // no fallback runs and the row text is set to null.
            if ((lb == null || lb.length() == 0)) {
                lb = context.getString(vn.com.cyretro.c.amisasset.R.string.all);
                Intrinsics.checkExpressionValueIsNotNull(lb, "context.getString(R.string.all)");
            }

        }
        textView.setText(lb);
    }

    public final void updateTypeText() {
        TextView textView = (AppCompatTextView) findViewCached(vn.com.cyretro.c.amisasset.R.id.tvType);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvType");
        AssetFilterModel assetFilterModel = this.filter;
        // The type row shows only assetTypeName, with "all" when that is null.
        String assetTypeName = assetFilterModel == null ? null : assetFilterModel.assetTypeName;
        if (assetTypeName == null) {
            assetTypeName = getString(vn.com.cyretro.c.amisasset.R.string.all);
        }
        textView.setText(assetTypeName);
    }

    public final void updateUnitManagementText() {
        TextView textView = (AppCompatTextView) findViewCached(vn.com.cyretro.c.amisasset.R.id.tvUnitManagement);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvUnitManagement");
        AssetFilterModel assetFilterModel = this.filter;
        String str = null;
        // Shows the chosen management unit's name; a missing filter, unit or name all give "all".
        OrganizationUnitResponse organizationUnitResponse = assetFilterModel == null ? null : assetFilterModel.unitManagement;
        if (organizationUnitResponse != null) {
            str = organizationUnitResponse.organizationUnitName;
        }
        if (str == null) {
            str = getString(vn.com.cyretro.c.amisasset.R.string.all);
        }
        textView.setText(str);
    }

    public final void updateUnitUseText() {
        TextView textView = (AppCompatTextView) findViewCached(vn.com.cyretro.c.amisasset.R.id.tvUnitUse);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvUnitUse");
        AssetFilterModel assetFilterModel = this.filter;
        String str = null;
        // Same rule as the management row, applied to unitUse.
        OrganizationUnitResponse organizationUnitResponse = assetFilterModel == null ? null : assetFilterModel.unitUse;
        if (organizationUnitResponse != null) {
            str = organizationUnitResponse.organizationUnitName;
        }
        if (str == null) {
            str = getString(vn.com.cyretro.c.amisasset.R.string.all);
        }
        textView.setText(str);
    }

    public AssetFilterFragment() {
        layoutId = vn.com.cyretro.c.amisasset.R.layout.dialog_fragment_filter_assets;
    }

    @Override
    public PresenterContract createPresenter() {
        return new AssetTypeFilterPresenter();
    }

    @Override
    public int getStatusBarColor() {
        return this.layoutId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the base cleanup keeps findViewCached from returning views of the old
        // hierarchy once the view is created again.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache21;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findViewCached(int i) {
        // The map is created on the first lookup, not at construction.
        if (this.viewCache21 == null) {
            this.viewCache21 = new HashMap();
        }
        HashMap hashMap = this.viewCache21;
        View view = (View) hashMap.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // When the fragment has no root view (before creation or after destruction), null is
            // returned and nothing is cached.
            if (view2 == null) {
                return null;
            }
            // findViewById may return null, and that null is stored; because a null hit counts as
            // a miss, the lookup is simply retried next time.
            view = view2.findViewById(i);
            hashMap.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // A filter assigned before the sheet is shown is kept; otherwise an empty model is
        // created, so the rows and handlers start from a non-null filter.
        AssetFilterModel assetFilterModel = this.filter;
        if (assetFilterModel == null) {
            assetFilterModel = new AssetFilterModel(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191);
        }
        this.filter = assetFilterModel;
        RelativeLayout relativeLayout = (RelativeLayout) findViewCached(vn.com.cyretro.c.amisasset.R.id.rlUnitManagement);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "rlUnitManagement");
        // ActionClickHandler is given this fragment and a distinct index per control: 0 and 1 for
        // the two unit rows, 2 for location, 3 for the clear text and 4 for the filter button.
        ViewExtensionsKt.onClick(relativeLayout, new ActionClickHandler(0, this));
        RelativeLayout relativeLayout2 = (RelativeLayout) findViewCached(vn.com.cyretro.c.amisasset.R.id.rlUnitUse);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout2, "rlUnitUse");
        ViewExtensionsKt.onClick(relativeLayout2, new ActionClickHandler(1, this));
        RelativeLayout relativeLayout3 = (RelativeLayout) findViewCached(vn.com.cyretro.c.amisasset.R.id.rlLocation);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout3, "rlLocation");
        ViewExtensionsKt.onClick(relativeLayout3, new ActionClickHandler(2, this));
        RelativeLayout relativeLayout4 = (RelativeLayout) findViewCached(vn.com.cyretro.c.amisasset.R.id.rlType);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout4, "rlType");
        // The type and status rows use their own action classes rather than the indexed handler.
        ViewExtensionsKt.onClick(relativeLayout4, new OpenTypeDialogAction(this));
        RelativeLayout relativeLayout5 = (RelativeLayout) findViewCached(vn.com.cyretro.c.amisasset.R.id.rlStatus);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout5, "rlStatus");
        ViewExtensionsKt.onClick(relativeLayout5, new OpenStatusDialogAction(this));
        TextView textView = (AppCompatTextView) findViewCached(vn.com.cyretro.c.amisasset.R.id.tvClearFilter);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvClearFilter");
        ViewExtensionsKt.onClick(textView, new ActionClickHandler(3, this));
        TextView textView2 = (AppCompatTextView) findViewCached(vn.com.cyretro.c.amisasset.R.id.tvFilter);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tvFilter");
        ViewExtensionsKt.onClick(textView2, new ActionClickHandler(4, this));
        // These refreshes must come after filter is assigned above, because each one reads
        // this.filter.
        updateUnitManagementText();
        updateUnitUseText();
        updateLocationText();
        updateTypeText();
        updateStatusText();
    }

    /**
     * Written by UnitsAssignedListener through its owner's fragment field.
     */
    public ArrayList<AssetTypeResponse> assets;

    /**
     * Current filter choices. It may be assigned before the view exists, and it is read and
     * written by the row updaters, the select handlers here and UnitSelectionListener.
     */
    public AssetFilterModel filter;

    @Override // app.asset.filter.type.AssetTypeFilterView
    public void showItems(ArrayList<OrganizationUnitResponse> arrayList) {
        // Opens the picker for the managing unit; picking an entry rewrites filter.unitManagement
        // and managementUnitCode.
        FilterUnitDialog filterUnitDialog = new FilterUnitDialog();
        String str = "";
        // With no context the title stays empty instead of failing; the hint below uses
        // Fragment.getString, which needs the fragment to be attached.
        Context context = getContext();
        if (context != null) {
            String string = context.getString(vn.com.cyretro.c.amisasset.R.string.unit_management);
            if (string != null) {
                str = string;
            }
        }
        filterUnitDialog.setTitle(str);
        String string2 = getString(vn.com.cyretro.c.amisasset.R.string.hint_search_unit_use);
        Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.hint_search_unit_use)");
        filterUnitDialog.setHint(string2);
        ArrayList<AssetListParams> arrayList2 = null;
        if (arrayList != null) {
            // A null input list leaves arrayList2 null, and that null is passed straight to
            // setItems.
            arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            for (OrganizationUnitResponse organizationUnitResponse : arrayList) {
                String str2 = organizationUnitResponse == null ? null : organizationUnitResponse.vendorCodeId;
                int i = 0;
                if (str2 != null) {
                    int length = str2.length();
                    for (int i2 = 0; i2 < length; i2++) {
                        if (Intrinsics.areEqual(String.valueOf(str2.charAt(i2)), "/")) {
                            i++;
                        }
                    }
                }
                // The indent level is the number of '/' characters in vendorCodeId minus 2,
                // floored at 0. A code with four slashes gives level 2, and one with a single
                // slash or none gives 0.
                int i3 = i - 2;
                AssetFilterModel assetFilterModel = this.filter;
                OrganizationUnitResponse selectedUnit = assetFilterModel == null ? null : assetFilterModel.unitManagement;
                String selectedCode = selectedUnit == null ? null : selectedUnit.organizationUnitCode;
                // The fourth argument is that level. The fifth is true when vendorCodeId ends with
                // "/000/" or isParent is TRUE. The sixth is true when the code equals the current
                // management unit's code. The seventh is parentId, or null for "/000/" codes and
                // null entries.
                arrayList2.add(new AssetListParams(organizationUnitResponse == null ? null : organizationUnitResponse.organizationUnitId, organizationUnitResponse == null ? null : organizationUnitResponse.organizationUnitCode, organizationUnitResponse == null ? null : organizationUnitResponse.organizationUnitName, i3 >= 0 ? Integer.valueOf(i3) : 0, StringsKt.endsWith(organizationUnitResponse == null ? null : organizationUnitResponse.vendorCodeId, "/000/", false) || Intrinsics.areEqual(organizationUnitResponse == null ? null : organizationUnitResponse.isParent, Boolean.TRUE), Intrinsics.areEqual(organizationUnitResponse == null ? null : organizationUnitResponse.organizationUnitCode, selectedCode), (StringsKt.endsWith(organizationUnitResponse == null ? null : organizationUnitResponse.vendorCodeId, "/000/", false) || organizationUnitResponse == null) ? null : organizationUnitResponse.parentId, false, false, 384));
            }
        }
        filterUnitDialog.setItems(arrayList2);

        // Runs when the user picks an entry. It captures arrayList from the enclosing call, so its
        // lookups use the same list the dialog was built from.
        final class UnitManagementSelectHandler extends Lambda<Unit> implements Function1<AssetListParams, Unit> {
            UnitManagementSelectHandler() {
                super(1);
            }

            @Override
            public Unit invoke(AssetListParams assetListParams) {
                AssetListParams assetListParams2 = assetListParams;
                AssetFilterModel assetFilterModel = AssetFilterFragment.this.filter;
                if (assetFilterModel != null) {
                    // Only the picked item's description and name go into a new
                    // OrganizationUnitResponse; every other constructor argument is passed as
                    // null.
                    assetFilterModel.unitManagement = new OrganizationUnitResponse(null, null, null, assetListParams2 == null ? null : assetListParams2.description, null, null, null, null, null, null, null, null, null, assetListParams2 == null ? null : assetListParams2.name, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 536862711);
                }
                StringBuilder sb = new StringBuilder();
                // The code string starts with the picked item's name and a comma, then gains the
                // codes below the matched unit.
                sb.append(assetListParams2 == null ? null : assetListParams2.name);
                sb.append(",");
                StringBuilder sb2 = sb;
                AssetFilterFragment assetFilterFragment = AssetFilterFragment.this;
                OrganizationUnitResponse matchedUnit = null;
                // Finds the first unit whose organizationUnitId equals the picked item's ownerId.
                // With a non-null list and no match this throws NoSuchElementException; with a
                // null list the match stays null.
                if (arrayList != null) {
                    Iterator<OrganizationUnitResponse> it = arrayList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        OrganizationUnitResponse organizationUnitResponse = it.next();
                        if (Intrinsics.areEqual(organizationUnitResponse == null ? null : organizationUnitResponse.organizationUnitId, assetListParams2 == null ? null : assetListParams2.ownerId)) {
                            matchedUnit = organizationUnitResponse;
                            break;
                        }
                    }
                }
                assetFilterFragment.appendUnitNames(sb2, matchedUnit, arrayList);
                // Drops the one trailing comma, which is always present because a name and a comma
                // were appended first. Example: name n with descendants b and c gives "n,b,c".
                if (sb2.length() > 0) {
                    sb = new StringBuilder(sb2.substring(0, sb2.length() - 1));
                }
                AssetFilterModel assetFilterModel2 = AssetFilterFragment.this.filter;
                if (assetFilterModel2 != null) {
                    assetFilterModel2.managementUnitCode = sb.toString();
                }
                AssetFilterFragment.this.updateUnitManagementText();
                return Unit.INSTANCE;
            }
        }

        // The handler is attached before showIn, so it is in place when the dialog appears.
        filterUnitDialog.onUnitSelected = new UnitManagementSelectHandler();
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        // The dialog is shown through this sheet's child FragmentManager, which nests it under
        // this fragment.
        filterUnitDialog.showIn(childFragmentManager);
    }

    @Override // app.asset.filter.type.AssetTypeFilterView
    public void showStatuses(ArrayList<LocationLevelResponse> arrayList) {
        ArrayList<AssetListParams> arrayList2;
        // Same flow as showItems, but for locations: levels come from misaCodeID, and the picked
        // entry sets filter.location and filter.locationCode.
        FilterUnitDialog filterUnitDialog = new FilterUnitDialog();
        String str = "";
        Context context = getContext();
        if (context != null) {
            String string = context.getString(vn.com.cyretro.c.amisasset.R.string.location_asset);
            if (string != null) {
                str = string;
            }
        }
        filterUnitDialog.setTitle(str);
        String string2 = getString(vn.com.cyretro.c.amisasset.R.string.hint_search_location);
        Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.hint_search_location)");
        filterUnitDialog.setHint(string2);
        if (arrayList == null) {
            arrayList2 = null;
        } else {
            arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            for (LocationLevelResponse locationLevelResponse : arrayList) {
                String str2 = locationLevelResponse == null ? null : locationLevelResponse.misaCodeID;
                int i = 0;
                if (str2 != null) {
                    int length = str2.length();
                    for (int i2 = 0; i2 < length; i2++) {
                        if (Intrinsics.areEqual(String.valueOf(str2.charAt(i2)), "/")) {
                            i++;
                        }
                    }
                }
                int i3 = i - 2;
                Boolean isParent = locationLevelResponse == null ? null : locationLevelResponse.isParent;
                // A missing isParent counts as true here, whereas the unit lists use only TRUE or
                // a "/000/" code.
                boolean isParentValue = isParent != null ? isParent : true;
                AssetFilterModel assetFilterModel = this.filter;
                LocationLevelResponse selectedLocation = assetFilterModel == null ? null : assetFilterModel.location;
                String selectedCode = selectedLocation == null ? null : selectedLocation.locationCode;
                // The sixth argument compares the entry against the chosen location's code; the
                // seventh is parentID, or null when misaCodeID ends with "/000/" or the entry is
                // null.
                arrayList2.add(new AssetListParams(locationLevelResponse == null ? null : locationLevelResponse.locationID, locationLevelResponse == null ? null : locationLevelResponse.locationCode, locationLevelResponse == null ? null : locationLevelResponse.locationName, i3 >= 0 ? Integer.valueOf(i3) : 0, isParentValue, Intrinsics.areEqual(locationLevelResponse == null ? null : locationLevelResponse.locationCode, selectedCode), (StringsKt.endsWith(locationLevelResponse == null ? null : locationLevelResponse.misaCodeID, "/000/", false) || locationLevelResponse == null) ? null : locationLevelResponse.parentID, false, false, 384));
            }
        }
        filterUnitDialog.setItems(arrayList2);

        final class LocationSelectHandler extends Lambda<Unit> implements Function1<AssetListParams, Unit> {
            LocationSelectHandler() {
                super(1);
            }

            @Override
            public Unit invoke(AssetListParams assetListParams) {
                AssetListParams assetListParams2 = assetListParams;
                AssetFilterModel assetFilterModel = AssetFilterFragment.this.filter;
                if (assetFilterModel != null) {
                    // The picked item's name and description go into a new LocationLevelResponse;
                    // the other arguments are null.
                    assetFilterModel.location = new LocationLevelResponse(null, null, null, assetListParams2 == null ? null : assetListParams2.name, assetListParams2 == null ? null : assetListParams2.description, null, null, null, null, null, 999);
                }
                // Unlike the unit handlers, nothing is added first, so the string holds only the
                // leaf codes found by appendLocationNames.
                StringBuilder sb = new StringBuilder();
                AssetFilterFragment assetFilterFragment = AssetFilterFragment.this;
                LocationLevelResponse matchedLocation = null;
                if (arrayList != null) {
                    Iterator<LocationLevelResponse> it = arrayList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        LocationLevelResponse locationLevelResponse = it.next();
                        if (Intrinsics.areEqual(locationLevelResponse == null ? null : locationLevelResponse.locationID, assetListParams2 == null ? null : assetListParams2.ownerId)) {
                            matchedLocation = locationLevelResponse;
                            break;
                        }
                    }
                }
                assetFilterFragment.appendLocationNames(sb, matchedLocation, arrayList);
                // Trims the last comma; if no leaf was found the builder is empty and locationCode
                // becomes an empty string.
                if (sb.length() > 0) {
                    sb = new StringBuilder(sb.substring(0, sb.length() - 1));
                }
                AssetFilterModel assetFilterModel2 = AssetFilterFragment.this.filter;
                if (assetFilterModel2 != null) {
                    assetFilterModel2.locationCode = sb.toString();
                }
                AssetFilterFragment.this.updateLocationText();
                return Unit.INSTANCE;
            }
        }

        filterUnitDialog.onUnitSelected = new LocationSelectHandler();
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        filterUnitDialog.showIn(childFragmentManager);
    }

    @Override // app.asset.filter.type.AssetTypeFilterView
    public void showSelectedItems(ArrayList<OrganizationUnitResponse> arrayList) {
        // Picker for the using unit, the same as showItems apart from the title. It marks the
        // current unitUse as selected and writes unitUse and usedOrganizationUnitCode.
        FilterUnitDialog filterUnitDialog = new FilterUnitDialog();
        String str = "";
        Context context = getContext();
        if (context != null) {
            String string = context.getString(vn.com.cyretro.c.amisasset.R.string.unit_use);
            if (string != null) {
                str = string;
            }
        }
        filterUnitDialog.setTitle(str);
        String string2 = getString(vn.com.cyretro.c.amisasset.R.string.hint_search_unit_use);
        Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.hint_search_unit_use)");
        filterUnitDialog.setHint(string2);
        ArrayList<AssetListParams> arrayList2 = null;
        if (arrayList != null) {
            arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            for (OrganizationUnitResponse organizationUnitResponse : arrayList) {
                String str2 = organizationUnitResponse == null ? null : organizationUnitResponse.vendorCodeId;
                int i = 0;
                if (str2 != null) {
                    int length = str2.length();
                    for (int i2 = 0; i2 < length; i2++) {
                        if (Intrinsics.areEqual(String.valueOf(str2.charAt(i2)), "/")) {
                            i++;
                        }
                    }
                }
                int i3 = i - 2;
                AssetFilterModel assetFilterModel = this.filter;
                OrganizationUnitResponse selectedUnit = assetFilterModel == null ? null : assetFilterModel.unitUse;
                String selectedCode = selectedUnit == null ? null : selectedUnit.organizationUnitCode;
                arrayList2.add(new AssetListParams(organizationUnitResponse == null ? null : organizationUnitResponse.organizationUnitId, organizationUnitResponse == null ? null : organizationUnitResponse.organizationUnitCode, organizationUnitResponse == null ? null : organizationUnitResponse.organizationUnitName, i3 >= 0 ? Integer.valueOf(i3) : 0, StringsKt.endsWith(organizationUnitResponse == null ? null : organizationUnitResponse.vendorCodeId, "/000/", false) || Intrinsics.areEqual(organizationUnitResponse == null ? null : organizationUnitResponse.isParent, Boolean.TRUE), Intrinsics.areEqual(organizationUnitResponse == null ? null : organizationUnitResponse.organizationUnitCode, selectedCode), (StringsKt.endsWith(organizationUnitResponse == null ? null : organizationUnitResponse.vendorCodeId, "/000/", false) || organizationUnitResponse == null) ? null : organizationUnitResponse.parentId, false, false, 384));
            }
        }
        filterUnitDialog.setItems(arrayList2);

        final class UnitUseSelectHandler extends Lambda<Unit> implements Function1<AssetListParams, Unit> {
            UnitUseSelectHandler() {
                super(1);
            }

            @Override
            public Unit invoke(AssetListParams assetListParams) {
                AssetListParams assetListParams2 = assetListParams;
                AssetFilterModel assetFilterModel = AssetFilterFragment.this.filter;
                if (assetFilterModel != null) {
                    assetFilterModel.unitUse = new OrganizationUnitResponse(null, null, null, assetListParams2 == null ? null : assetListParams2.description, null, null, null, null, null, null, null, null, null, assetListParams2 == null ? null : assetListParams2.name, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 536862711);
                }
                StringBuilder sb = new StringBuilder();
                sb.append(assetListParams2 == null ? null : assetListParams2.name);
                sb.append(",");
                StringBuilder sb2 = sb;
                AssetFilterFragment assetFilterFragment = AssetFilterFragment.this;
                OrganizationUnitResponse matchedUnit = null;
                if (arrayList != null) {
                    Iterator<OrganizationUnitResponse> it = arrayList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        OrganizationUnitResponse organizationUnitResponse = it.next();
                        if (Intrinsics.areEqual(organizationUnitResponse == null ? null : organizationUnitResponse.organizationUnitId, assetListParams2 == null ? null : assetListParams2.ownerId)) {
                            matchedUnit = organizationUnitResponse;
                            break;
                        }
                    }
                }
                // sb and sb2 still refer to the same builder here, so the codes appended by
                // appendUnitNames are the ones trimmed below.
                assetFilterFragment.appendUnitNames(sb, matchedUnit, arrayList);
                if (sb2.length() > 0) {
                    sb = new StringBuilder(sb2.substring(0, sb2.length() - 1));
                }
                AssetFilterModel assetFilterModel2 = AssetFilterFragment.this.filter;
                if (assetFilterModel2 != null) {
                    assetFilterModel2.usedOrganizationUnitCode = sb.toString();
                }
                AssetFilterFragment.this.updateUnitUseText();
                return Unit.INSTANCE;
            }
        }

        filterUnitDialog.onUnitSelected = new UnitUseSelectHandler();
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        filterUnitDialog.showIn(childFragmentManager);
    }

}
