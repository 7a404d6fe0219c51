/*
 * An empty presenter for the audit-completion screen that adds nothing to its base class.
 */
package audit.done;

import app.api.callback.BasePresenter;
import app.api.callback.PresenterContract;

public final class AuditDonePresenter extends BasePresenter implements PresenterContract
{
};
