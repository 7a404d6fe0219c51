/*
 * Maps a DifferenceState to its numeric code as text, for joining a list into statusUseInfo. A
 * null state becomes the text null.
 */
package app.asset.filter;

import app.asset.enums.DifferenceState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UseInfoCodeMapper extends Lambda implements Function1 {
    public static final UseInfoCodeMapper INSTANCE = new UseInfoCodeMapper();

    public UseInfoCodeMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        DifferenceState differenceState = (DifferenceState) obj;
        return String.valueOf(differenceState != null ? Integer.valueOf(differenceState.code) : null);
    }
}
