/*
 * Maps the captured response's numeric statusAudit to an AuditState when invoked, falling back to
 * NON_AUDIT when the status is null or matches no scanned value.
 */
package allocation.process;

import app.asset.enums.AuditState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AuditLevelLookup extends Lambda implements Function0 {
    public final AuditDTOResponse $response;

    @Override
    public Object invoke() {
        Integer statusAudit = this.$response.statusAudit;
        AuditState[] values = AuditState.values();
        int i = 0;
        while (true) {
            AuditState auditState;
            // Only the first three entries of AuditState.values() are checked. A code match
            // returns that entry; running past index 2 leaves auditState null, which the return
            // turns into NON_AUDIT.
            if (i < 3) {
                auditState = values[i];
                int code = auditState.code;
                if (!(statusAudit != null && code == statusAudit.intValue())) {
                    i++;
                    continue;
                }
            } else {
                auditState = null;
            }
            return auditState != null ? auditState : AuditState.NON_AUDIT;
        }
    }

    public AuditLevelLookup(AuditDTOResponse auditDTOResponse) {
        super(0);
        this.$response = auditDTOResponse;
    }
}
