/*
 * Binds a StatusItem into the item_status_asset row. It maps the numeric status to an AssetStatus
 * constant to choose a label string and a text colour. Location, employee name, department and
 * reason are each shown only when non-empty. It then prints the count and applies the item's
 * background resource. Each optional view gets its visibility set on both branches, because
 * recycled rows can carry state from an earlier item.
 */
package app.asset.maintain.item;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.asset.enums.AssetStatus;
import app.base.adapters.BaseViewHolder;
import vn.com.cyretro.c.amisasset.R;
import com.drakeet.multitype.ItemViewBinder;

public final class StatusAdapter extends ItemViewBinder {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        View view = holder.itemView;
        StatusItem statusItem = (StatusItem) item;
        // A linear search over the first 13 constants; the first one whose code equals status is
        // used.
        AssetStatus[] values = AssetStatus.values();
        AssetStatus assetStatus = null;
        int i = 0;
        // 查找与 status 对应的 AssetStatus
        while (true) {
            if (i >= 13) {
                break;
            }
            AssetStatus type = values[i];
            i++;
            // A null status matches nothing, so assetStatus stays null.
            if (statusItem.status != null && type.code == statusItem.status) {
                assetStatus = type;
                break;
            }
        }
        // When nothing matches, the status text and colour are not touched, and the view keeps
        // whatever it showed before.
        if (assetStatus != null) {
            AppCompatTextView textView = view.findViewById(R.id.tvStatus);
            // The label is a string resource resolved through the row's context.
            Context context = view.getContext();
            // The colour follows the ordinal: 0 gives #4FB83F, 3 and 4 give #17AB87, 8 through 11
            // give #000000, and 12 gives #FF8F1E. Any other ordinal, such as 1, falls through to
            // #E53935. For example, ordinal 9 passes the 0, 3, 4 and 8 tests, then fails the 9
            // test and yields #000000.
            textView.setText(context.getString(assetStatus.labelRes));
            // 设置颜色
            ((AppCompatTextView) view.findViewById(R.id.tvStatus)).setTextColor(Color.parseColor(((assetStatus.ordinal() != 0)
                    ? ((assetStatus.ordinal() != 3)
                    ? ((assetStatus.ordinal() != 4)
                    ? ((assetStatus.ordinal() != 8)
                    ? ((assetStatus.ordinal() != 9)
                    ? ((assetStatus.ordinal() != 10)
                    ? ((assetStatus.ordinal() != 11)
                    ? ((assetStatus.ordinal() != 12)
                    ? "#E53935" : "#FF8F1E") : "#000000") : "#000000") : "#000000")
                    : "#000000") : "#17AB87") : "#17AB87") : "#4FB83F")));
        }

        // Null or empty text hides the view with GONE so it takes no space. Otherwise the text is
        // set and VISIBLE is restored, because a recycled row may have been hidden for an earlier
        // item.
        if (statusItem.location == null || statusItem.location.length() == 0) {
            AppCompatTextView tvLocation = view.findViewById(R.id.tvLocation);
            tvLocation.setVisibility(View.GONE);
        } else {
            AppCompatTextView tvLocation = view.findViewById(R.id.tvLocation);
            tvLocation.setText(statusItem.location);
            tvLocation = view.findViewById(R.id.tvLocation);
            tvLocation.setVisibility(View.VISIBLE);
        }

        if (statusItem.employeeName == null || statusItem.employeeName.length() == 0) {
            AppCompatTextView tvEmployeeName = view.findViewById(R.id.tvEmployeeName);
            tvEmployeeName.setVisibility(View.GONE);
        } else {
            AppCompatTextView tvEmployeeName = view.findViewById(R.id.tvEmployeeName);
            tvEmployeeName.setText(statusItem.employeeName);
            tvEmployeeName = view.findViewById(R.id.tvEmployeeName);
            tvEmployeeName.setVisibility(View.VISIBLE);
        }

        if (statusItem.departmentName == null || statusItem.departmentName.length() == 0) {
            AppCompatTextView tvDepartmentName = view.findViewById(R.id.tvDepartmentName);
            tvDepartmentName.setVisibility(View.GONE);
        } else {
            AppCompatTextView tvDepartmentName = view.findViewById(R.id.tvDepartmentName);
            tvDepartmentName.setText(statusItem.departmentName);
            tvDepartmentName = view.findViewById(R.id.tvDepartmentName);
            tvDepartmentName.setVisibility(View.VISIBLE);
        }

        // reason is always null when the StatusItem was built with bit 16 of its defaults mask, so
        // this view is hidden then.
        if (statusItem.reason == null || statusItem.reason.length() == 0) {
            AppCompatTextView tvReason = view.findViewById(R.id.tvReason);
            tvReason.setVisibility(View.GONE);
        } else {
            AppCompatTextView tvReason = view.findViewById(R.id.tvReason);
            tvReason.setText(statusItem.reason);
            tvReason = view.findViewById(R.id.tvReason);
            tvReason.setVisibility(View.VISIBLE);
        }

        TextView tvCount = view.findViewById(R.id.tvCount);
        // String.valueOf receives the Integer as an Object, so a null count is shown as the text
        // null instead of throwing.
        tvCount.setText(String.valueOf(statusItem.count));

        // backgroundRes is a drawable resource id applied to the root view on each bind; a value
        // of 0 removes the background.
        view.findViewById(R.id.root).setBackgroundResource(statusItem.backgroundRes);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_status_asset, parent, false);
        return new BaseViewHolder(v);
    }
}
