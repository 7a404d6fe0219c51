/*
 * Dialog that shows an employee's allocation quotas. The title is the job position name, a second
 * line shows the organization unit name, and each RequestAllocationDetailResponse gets one row.
 * employee and quotaList must be set before the view is created, because onViewCreated reads them
 * once to fill the header and build the adapter. Views are looked up through a lazily filled cache
 * keyed by id. The cache is emptied when the view is destroyed, so a recreated view never gets
 * stale references.
 */
package employee.quota.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.api.callback.ViewContract;
import app.base.BaseDialogFragment;
import allocation.process.EmployeeResponse;
import allocation.process.RequestAllocationDetailResponse;
import app.ui.toast.decor.ItemOffsetDecoration;

import java.util.ArrayList;
import java.util.HashMap;

import vn.com.cyretro.c.amisasset.R;

public final class EmployeeQuotaDialogFragment extends BaseDialogFragment {

    /**
     * Source of the two header texts; if it is null, both header text views are left empty.
     */
    public EmployeeResponse employee;
    public QuotaAdapter adapter;
    /**
     * These rows are handed to QuotaAdapter in onViewCreated. Reassigning this field afterwards
     * does not reach the adapter that was already built.
     */
    public ArrayList<RequestAllocationDetailResponse> quotaList;
    /**
     * Maps view ids to views; it is created on the first lookup.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        // The cache is cleared once the view is torn down, so lookups on a recreated view call
        // findViewById again instead of returning views from the old one.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setShowsDialog(true);
        AppCompatImageView appCompatImageView = (AppCompatImageView) getCachedView(R.id.ivClose);
        // Indices 0 and 1 only pick the listener branch; both close controls dismiss the dialog.
        ViewContract.ViewExtensionsKt.onClick(appCompatImageView, new CloseClickListener(0, this));
        AppCompatTextView appCompatTextView = (AppCompatTextView) getCachedView(R.id.tvClose);
        ViewContract.ViewExtensionsKt.onClick(appCompatTextView, new CloseClickListener(1, this));
        Context activityOrThrow = getActivityOrThrow();
        ArrayList<RequestAllocationDetailResponse> arrayList = this.quotaList;
        EmptyItemClickHandler itemClickHandler = EmptyItemClickHandler.INSTANCE;
        // Row clicks go to EmptyItemClickHandler, which takes no action.
        this.adapter = new QuotaAdapter(activityOrThrow, arrayList, itemClickHandler);
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.rvData);
        QuotaAdapter quotaAdapter = this.adapter;
        // After the adapter is attached, ItemOffsetDecoration spaces the rows by the line
        // dimension in pixels.
        recyclerView.setAdapter(quotaAdapter);
        ((RecyclerView) getCachedView(R.id.rvData)).addItemDecoration(new ItemOffsetDecoration(getResources().getDimensionPixelSize(R.dimen.line)));
        TextView textView = (AppCompatTextView) getCachedView(R.id.tvTitleName);
        EmployeeResponse employeeResponse = this.employee;
        String str = null;
        textView.setText(employeeResponse != null ? employeeResponse.jobPositionName : null);
        TextView textView2 = (AppCompatTextView) getCachedView(R.id.tvDepartment);
        EmployeeResponse employeeResponse2 = this.employee;
        if (employeeResponse2 != null) {
            str = employeeResponse2.organizationUnitName;
        }
        textView2.setText(str);
    }

    @Override
    public void clearResources() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getDialogWidth() {
        Resources resources = getResources();
        // The width is the screen width minus the layout padding on both sides. For example, a
        // 1080 px screen with padding_layout of 32 px gives 1016 px.
        return resources.getDisplayMetrics().widthPixels - (getResources().getDimensionPixelSize(R.dimen.padding_layout) * 2);
    }

    @Override
    public int getStatusBarColor() {
        return R.layout.dialog_employee_quota_fragment;
    }

    /**
     * Returns the cached view for an id; otherwise it looks the id up in the fragment's root view
     * and caches the result. While the fragment has no view it returns null without caching, so a
     * later call can still find the view. A lookup that finds nothing caches null, and the next
     * call treats that as a miss and searches again.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
