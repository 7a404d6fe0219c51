/*
 * Dialog fragment that, each time it resumes, schedules its activity to close 2500 ms later
 * through AppHelper.runAfterDelay. The handle returned for that delayed close is added to the
 * inherited disposables.
 */
package allocation.success;

import java.util.concurrent.TimeUnit;

import app.base.BaseDialogFragment;
import app.ui.focus.AppHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import vn.com.cyretro.c.amisasset.R;

public final class AllocationSuccessFragment extends BaseDialogFragment {
    public final int layoutRes = R.layout.fragment_allocation_success;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getStatusBarColor() {
        return this.layoutRes;
    }

    @Override
    public void clearResources() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The delay is scheduled in onResume rather than once at creation. Every resume therefore
        // adds a fresh delayed close and its handle to disposables.
        disposables.add(AppHelper.INSTANCE.runAfterDelay(2500L, TimeUnit.MILLISECONDS,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        AllocationSuccessFragment.this
                                .getActivityOrThrow()
                                .finish();
                        return Unit.INSTANCE;
                    }
                }));
    }
}
