/*
 * Zero-argument supplier returning FormatUtils.parseDate applied to the captured
 * AuditDTOResponse's toDate field, which is read when invoked, not when constructed.
 */
package allocation.process;

import app.ui.click.FormatUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReasonFormatter extends Lambda implements Function0 {
    public final AuditDTOResponse $response;

    @Override
    public Object invoke() {
        return FormatUtils.parseDate(this.$response.toDate);
    }

    public ReasonFormatter(AuditDTOResponse auditDTOResponse) {
        super(0);
        this.$response = auditDTOResponse;
    }
}
