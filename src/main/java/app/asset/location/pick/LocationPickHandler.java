package app.asset.location.pick;

import allocation.process.LocationLevelResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handler xử lý khi chọn một chi nhánh
 *
 */
public final class LocationPickHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    /** Màn hiển thị danh sách các chi nhánh */
    public final LocationSearchDialog fragment;

    /**
     * super(1) gives the lambda an arity of one, matching Function1.
     */
    public LocationPickHandler(LocationSearchDialog fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object o) {
        LocationLevelResponse locationLevelResponse = (LocationLevelResponse) o;

            // onItemSelected is read at call time, so a callback set after construction is used.
            // When it is null, forwarding is skipped but dismiss still runs.
            Function1 onItemSelected = this.fragment.getOnItemSelected();
            if (onItemSelected != null) {
                Unit result = (Unit) onItemSelected.invoke(locationLevelResponse);
            }
            this.fragment.dismiss();
            return Unit.INSTANCE;

    }
}
