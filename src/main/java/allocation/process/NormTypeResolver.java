package allocation.process;

import app.asset.enums.NormTypeEnum;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the first NormTypeEnum constant, in declaration order, whose code equals normType.
 */
public final class NormTypeResolver extends Lambda implements Function0<NormTypeEnum> {
    public final RequestAllocationDetailResponse response;

    public NormTypeResolver(RequestAllocationDetailResponse response) {
        super(0);
        this.response = response;
    }

    @Override
    public final NormTypeEnum invoke() {
        Integer normType = this.response.normType;
        for (NormTypeEnum it : NormTypeEnum.values()) {
            // A null normType matches nothing and ends at IN_QUOTA, like an unknown code.
            if (normType != null) {
                if (it.code == normType.intValue()) {
                    return it;
                }
            }
        }
        // No matching code: fall back to IN_QUOTA
        return NormTypeEnum.IN_QUOTA;
    }
}
