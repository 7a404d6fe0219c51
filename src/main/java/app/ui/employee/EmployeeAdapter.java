/*
 * Binds EmployeeResponse items into list rows: name, code, department, an avatar and, when an
 * employee name is present, a formatted expiry date. Each bind sets a click handler that passes
 * the row's employee to onEmployeeSelected. View type 10 makes a separate title row whose holder
 * type, TitleViewHolder, sends onBindViewHolder down a branch that sets only the title text; other
 * types use the base adapter's create and bind path. Every field read checks for a null employee
 * first.
 */
package app.ui.employee;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import allocation.process.EmployeeResponse;
import app.api.callback.ViewContract;
import app.base.adapters.BaseViewHolder;
import app.model.item.BaseItem;
import app.ui.click.FormatUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.customview.image.AvatarView;

public final class EmployeeAdapter extends app.base.adapters.BaseListAdapter {
    /**
     * May be null; EmployeeClickHandler reads it at click time and skips the call when it is null.
     */
    public final Function1<EmployeeResponse, Unit> onEmployeeSelected;

    
    public EmployeeAdapter(Context ctx, ArrayList<EmployeeResponse> employees, Function1<? super EmployeeResponse, Unit> onEmployeeSelected) {
        super(ctx, employees);
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        // Stored as a Function1 of EmployeeResponse so the click handler can call it with the
        // exact item type.
        this.onEmployeeSelected = (Function1<EmployeeResponse, Unit>) onEmployeeSelected;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_employee;
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView, int viewType) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void bindItem(BaseViewHolder holder, BaseItem baseItem, int position) {
        // The cast accepts null, so every field read below is guarded and a null employee gives
        // empty texts.
        EmployeeResponse employee = (EmployeeResponse) baseItem;

        Intrinsics.checkParameterIsNotNull(holder, "holder");
        View itemView = holder.itemView;

      
        TextView tvName = (AppCompatTextView) itemView.findViewById(R.id.tvName);
        Intrinsics.checkExpressionValueIsNotNull(tvName, "tvName");
        tvName.setText(employee != null ? employee.fullName : null);

     
        TextView tvCode = (AppCompatTextView) itemView.findViewById(R.id.tvCode);
        Intrinsics.checkExpressionValueIsNotNull(tvCode, "tvCode");
        tvCode.setText(employee != null ? employee.employeeCode : null);

      
        TextView tvDepartment = (AppCompatTextView) itemView.findViewById(R.id.tvDepartment);
        Intrinsics.checkExpressionValueIsNotNull(tvDepartment, "tvDepartment");
        tvDepartment.setText(employee != null ? employee.organizationUnitName : null);

        AvatarView avAvatar = (AvatarView) itemView.findViewById(R.id.avAvatar);
        // Initials come from fullName; the avatar image is then loaded separately below.
        AvatarView.setAvatarText(avAvatar, employee != null ? employee.fullName : null, false, 2);
     
        // Falls back to the account id when the user id is missing or empty
        String userID = employee != null ? employee.userID : null;
        avAvatar.loadAvatar(
                userID == null || userID.length() == 0 ?
                        employee != null ? employee.accountID : null : userID
                );

        String employeeName = employee != null ? employee.employeeName : null;
        // The date row's visibility depends on employeeName, while its text is the expiry date; an
        // empty or null name hides it with GONE, freeing its space.
        boolean tvDateIsInvisible = employeeName == null || employeeName.length() == 0;
        View tvDate = itemView.findViewById(R.id.tvDate);
        if (tvDateIsInvisible) {
            TextView $this$gone = (AppCompatTextView) tvDate;
            Intrinsics.checkParameterIsNotNull($this$gone, "$this$gone");
            $this$gone.setVisibility(View.GONE);
        } else  {
            AppCompatTextView $this$visible = (AppCompatTextView) tvDate;
            Intrinsics.checkParameterIsNotNull($this$visible, "$this$visible");
            $this$visible.setVisibility(View.VISIBLE);
            TextView tvDate1 = (AppCompatTextView) tvDate;
            Intrinsics.checkExpressionValueIsNotNull(tvDate1, "tvDate");
            // Formatted with the pattern "dd' thg 'MM", so the quoted ' thg ' sits as literal text
            // between day and month.
            tvDate1.setText(FormatUtils.formatDate(employee != null ? employee.getExpiredDate() : null, "dd' thg 'MM"));
        }

        // Reinstalled on each bind, so a recycled row always reports the employee it currently
        // shows.
        ViewContract.ViewExtensionsKt.onClick(itemView, new EmployeeClickHandler(this, employee));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");

        // Title rows skip the base bind and show only fullName in tvTitleEmployee, from the item
        // at the same position.
        if (holder instanceof TitleViewHolder) {
            EmployeeResponse employee = (EmployeeResponse) items.get(position);

            View itemView = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
            TextView tvTitle = (AppCompatTextView) itemView.findViewById(R.id.tvTitleEmployee);
            Intrinsics.checkExpressionValueIsNotNull(tvTitle, "holder.itemView.tvTitleEmployee");
            tvTitle.setText(employee != null ? employee.fullName : null);

        } else {
            super.onBindViewHolder(holder, position);
        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // viewType 10 selects the title layout; any other value is created by the base adapter.
        if (viewType == 10) {
            View itemView = inflater.inflate(R.layout.item_employee_title, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(itemView, "layoutInflater.inflate(\n…  false\n                )");
            return new TitleViewHolder(itemView);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }

    }

    /**
     * Exists as a distinct type so onBindViewHolder can recognise title rows with instanceof.
     */
    public static final class TitleViewHolder extends BaseViewHolder {
        public TitleViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
