/*
 * Serves as the write half of the list delegates and reverses FilterFieldGetter. Index 0 fills
 * statusLocation, 1 statusQuantity, 2 statusDiff and 3 statusUseInfo, each through its own code
 * mapper.
 */
package app.asset.filter;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Writes a list of difference states back into one of the filter's comma-separated status fields.
public final class FilterFieldSetter extends Lambda implements Function1 {
    public final int index;
    public final Object target;

    public FilterFieldSetter(int index, Object target) {
        super(1);
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList list = (ArrayList) obj;
        int i = this.index;
        // A null list keeps this empty string, which clears the field instead of storing null.
        String codes = "";
        // Any index outside 0 to 3 reaches throw null and raises NullPointerException.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        AfterAuditFilterModel model = (AfterAuditFilterModel) this.target;
                        if (list != null) {
                            // A limit of -1 means no truncation. States with codes 2 and 5 become
                            // "2,5", which the getter parses back to the same states when those
                            // codes are among the first three enum values.
                            codes = CollectionsKt.joinToString(list, ",", "", "", -1, "...", UseInfoCodeMapper.INSTANCE);
                        }
                        // Throws if the target is null, before any field is written.
                        Objects.requireNonNull(model);
                        Intrinsics.checkParameterIsNotNull(codes, "<set-?>");
                        model.statusUseInfo = codes;
                    } else {
                        throw null;
                    }
                } else {
                    AfterAuditFilterModel model = (AfterAuditFilterModel) this.target;
                    if (list != null) {
                        codes = CollectionsKt.joinToString(list, ",", "", "", -1, "...", DiffCodeMapper.INSTANCE);
                    }
                    Objects.requireNonNull(model);
                    Intrinsics.checkParameterIsNotNull(codes, "<set-?>");
                    model.statusDiff = codes;
                }
            } else {
                AfterAuditFilterModel model = (AfterAuditFilterModel) this.target;
                if (list != null) {
                    codes = CollectionsKt.joinToString(list, ",", "", "", -1, "...", QuantityCodeMapper.INSTANCE);
                }
                Objects.requireNonNull(model);
                Intrinsics.checkParameterIsNotNull(codes, "<set-?>");
                model.statusQuantity = codes;
            }
        } else {
            AfterAuditFilterModel model = (AfterAuditFilterModel) this.target;
            if (list != null) {
                codes = CollectionsKt.joinToString(list, ",", "", "", -1, "...", LocationCodeMapper.INSTANCE);
            }
            Objects.requireNonNull(model);
            Intrinsics.checkParameterIsNotNull(codes, "<set-?>");
            model.statusLocation = codes;
        }
        return Unit.INSTANCE;
    }
}
