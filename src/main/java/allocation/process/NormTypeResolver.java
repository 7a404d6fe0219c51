package allocation.process;

import app.asset.enums.QuotaStatus;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the first QuotaStatus constant, in declaration order, whose code equals normType.
 */
public final class NormTypeResolver extends Lambda<QuotaStatus> implements Function0<QuotaStatus> {
    public final RequestAllocationDetailResponse response;

    public NormTypeResolver(RequestAllocationDetailResponse response) {
        super(0);
        this.response = response;
    }

    @Override
    public final QuotaStatus invoke() {
        Integer normType = this.response.normType;
        for (QuotaStatus it : QuotaStatus.values()) {
            // A null normType matches nothing and ends at IN_QUOTA, like an unknown code.
            if (normType != null) {
                if (it.code == normType.intValue()) {
                    return it;
                }
            }
        }
        // No matching code: fall back to IN_QUOTA
        return QuotaStatus.IN_QUOTA;
    }
}
