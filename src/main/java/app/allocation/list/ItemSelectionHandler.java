/*
 * Handles a tap on an employee row in AllocationEmployeeFragment and passes the employee on as
 * JSON in one of two ways, chosen by the fragment's isForAllocation flag. It either opens
 * AllocationProcessActivity hosting AllocDetailFragment, or returns the employee as a fragment
 * result to a listener registered through the fragment result API.
 */
package app.allocation.list;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import allocation.process.EmployeeResponse;

import app.asset.allocdetail.AllocDetailFragment;
import app.ui.click.FormatUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.c.amisasset.screen.AllocationProcessActivity;
import vn.com.cyretro.c.amisasset.screen.OtherActivity;

public final class ItemSelectionHandler extends Lambda<Unit> implements Function1<EmployeeResponse, Unit> {
    public final AllocationEmployeeFragment owner;

    public ItemSelectionHandler(AllocationEmployeeFragment allocationEmployeeFragment) {
        super(1);
        this.owner = allocationEmployeeFragment;
    }

    @Override
    public Unit invoke(EmployeeResponse employeeResponse) {
        EmployeeResponse employee = employeeResponse;
        if (this.owner.isForAllocation()) {
            OtherActivity.IntentBuilder builder = OtherActivity.builder(this.owner.getHostActivity());
            builder.setActivity(AllocationProcessActivity.class);
            Pair[] pairs = new Pair[1];
            // The employee travels as a JSON string under KEY_DATA, not as a parcelable.
            pairs[0] = new Pair<>("KEY_DATA", FormatUtils.toJson(employee));
            builder.setParams(BundleKt.bundleOf(pairs));
            builder.launch(AllocDetailFragment.class);
        } else {
            AllocationEmployeeFragment allocationEmployeeFragment = this.owner;
            // The request key is the simple class name, so a listener must register under
            // "AllocationEmployeeFragment" and read KEY_RESULT_DATA.
            String simpleName = AllocationEmployeeFragment.class.getSimpleName();
            Pair[] resultPairs = new Pair[1];
            resultPairs[0] = new Pair<>("KEY_RESULT_DATA", FormatUtils.toJson(employee));
            FragmentKt.setFragmentResult(allocationEmployeeFragment, simpleName, BundleKt.bundleOf(resultPairs));
        }
        return Unit.INSTANCE;
    }
}
