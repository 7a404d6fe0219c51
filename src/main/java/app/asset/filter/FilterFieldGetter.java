/*
 * Rebuilds a DifferenceState list from one of an AfterAuditFilterModel's comma-separated status
 * strings, chosen by index. Each branch splits the string on commas, parses each part as an
 * integer and looks that code up among the first three enum values. A part with no match falls
 * back to NOT_DIFFERENCE. The result is a new mutable list, so editing it leaves the model's
 * string alone until FilterFieldSetter with the same index writes it back.
 */
package app.asset.filter;

import app.asset.enums.DifferenceState;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

// Parses one of the filter's comma-separated status fields into difference states;
// codes without a matching state fall back to NOT_DIFFERENCE.
public final class FilterFieldGetter extends Lambda implements Function0 {
    /**
     * Uses 0 statusLocation, 1 statusQuantity, 2 statusDiff and 3 statusUseInfo, the same
     * numbering as FilterFieldSetter.
     */
    public final int index;
    /**
     * Is stored as Object and cast to AfterAuditFilterModel inside each branch, so any other
     * target type fails with ClassCastException.
     */
    public final Object target;

    public FilterFieldGetter(int index, Object target) {
        super(0);
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // This is the fallback for parts that are not numbers or that match no code.
        DifferenceState differenceState = DifferenceState.NOT_DIFFERENCE;
        ArrayList arrayList;
        int i = this.index;
        // Index 0 reaches the outer else, 1 reaches the inner else, and 2 and 3 reach the nested
        // ifs. Any other index reaches throw null, which raises NullPointerException.
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    // An empty string yields an empty list. Without this check, split would return
                    // one empty part and the list would hold a single NOT_DIFFERENCE.
                    if (((AfterAuditFilterModel) this.target).statusDiff.length() > 0) {
                        Iterable parts = StringsKt.split(((AfterAuditFilterModel) this.target).statusDiff, new String[]{","}, false, 0);
                        ArrayList states = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                        for (String part : (Iterable<String>) parts) {
                            // toIntOrNull gives null for text such as null or for the empty part
                            // left by "3,,7" or a trailing comma, and a null code matches no
                            // state.
                            Integer code = StringsKt.toIntOrNull(part);
                            DifferenceState[] values = DifferenceState.values();
                            int position = 0;
                            DifferenceState state;
                            while (true) {
                                // Searches positions 0 to 2 of values() and stops at the first
                                // state whose code equals the parsed number. If the second value's
                                // code is 1, then "1,x" gives that state followed by
                                // NOT_DIFFERENCE.
                                if (position >= 3) {
                                    state = null;
                                    break;
                                }
                                state = values[position];
                                if (code != null && state.code == code.intValue()) {
                                    break;
                                }
                                position++;
                            }
                            if (state == null) {
                                state = differenceState;
                            }
                            // Duplicates are kept, one entry per part, in the string's order.
                            states.add(state);
                        }
                        // toMutableList copies into a new list, so the caller may add or remove
                        // items without touching states.
                        arrayList = (ArrayList) CollectionsKt.toMutableList(states);
                    } else {
                        arrayList = new ArrayList<>();
                    }
                } else if (i == 3) {
                    // Applies the same parsing to statusUseInfo.
                    if (((AfterAuditFilterModel) this.target).statusUseInfo.length() > 0) {
                        Iterable parts = StringsKt.split(((AfterAuditFilterModel) this.target).statusUseInfo, new String[]{","}, false, 0);
                        ArrayList states = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                        for (String part : (Iterable<String>) parts) {
                            Integer code = StringsKt.toIntOrNull(part);
                            DifferenceState[] values = DifferenceState.values();
                            int position = 0;
                            DifferenceState state;
                            while (true) {
                                if (position >= 3) {
                                    state = null;
                                    break;
                                }
                                state = values[position];
                                if (code != null && state.code == code.intValue()) {
                                    break;
                                }
                                position++;
                            }
                            if (state == null) {
                                state = differenceState;
                            }
                            states.add(state);
                        }
                        arrayList = (ArrayList) CollectionsKt.toMutableList(states);
                    } else {
                        arrayList = new ArrayList<>();
                    }
                } else {
                    // Any index above 3 ends here.
                    throw null;
                }
            } else {
                // Applies the same parsing to statusQuantity.
                if (((AfterAuditFilterModel) this.target).statusQuantity.length() > 0) {
                    Iterable parts = StringsKt.split(((AfterAuditFilterModel) this.target).statusQuantity, new String[]{","}, false, 0);
                    ArrayList states = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                    for (String part : (Iterable<String>) parts) {
                        Integer code = StringsKt.toIntOrNull(part);
                        DifferenceState[] values = DifferenceState.values();
                        int position = 0;
                        DifferenceState state;
                        while (true) {
                            if (position >= 3) {
                                state = null;
                                break;
                            }
                            state = values[position];
                            if (code != null && state.code == code.intValue()) {
                                break;
                            }
                            position++;
                        }
                        if (state == null) {
                            state = differenceState;
                        }
                        states.add(state);
                    }
                    arrayList = (ArrayList) CollectionsKt.toMutableList(states);
                } else {
                    arrayList = new ArrayList<>();
                }
            }
        } else {
            // Applies the same parsing to statusLocation.
            if (((AfterAuditFilterModel) this.target).statusLocation.length() > 0) {
                Iterable parts = StringsKt.split(((AfterAuditFilterModel) this.target).statusLocation, new String[]{","}, false, 0);
                ArrayList states = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                for (String part : (Iterable<String>) parts) {
                    Integer code = StringsKt.toIntOrNull(part);
                    DifferenceState[] values = DifferenceState.values();
                    int position = 0;
                    DifferenceState state;
                    while (true) {
                        if (position >= 3) {
                            state = null;
                            break;
                        }
                        state = values[position];
                        if (code != null && state.code == code.intValue()) {
                            break;
                        }
                        position++;
                    }
                    if (state == null) {
                        state = differenceState;
                    }
                    states.add(state);
                }
                arrayList = (ArrayList) CollectionsKt.toMutableList(states);
            } else {
                arrayList = new ArrayList<>();
            }
        }
        return arrayList;
    }
}
