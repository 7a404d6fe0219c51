/*
 * Loads audit list rows by wrapping a SessionManager subscription in an action passed to withView.
 * The request is only built when withView invokes the action with an AuditListView, and its
 * outcome goes to an AuditListCallback bound to that same view.
 */
package app.audit.detail2;

import app.api.callback.BasePresenter;
import app.api.callback.SessionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuditListPresenter
        extends BasePresenter<AuditListView>
        implements AuditListContract {

    @Override
    public void loadItems(final Integer offset, final Integer total) {
        final class LoadItemsAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                AuditListView view = (AuditListView) o;
                Intrinsics.checkParameterIsNotNull(view, "view");
                // A null total selects getLocationsByAuditId(offset); otherwise
                // getLocationChildByAuditId(offset, total) is used.
                SessionManager.INSTANCE.subscribeRequest(view,
                        total == null ? getDispatcher().getLocationsByAuditId(offset) : getDispatcher().getLocationChildByAuditId(offset, total)
                        , new AuditListCallback(view), true);
                return Unit.INSTANCE;
            }

            public LoadItemsAction() {
                super(1);
            }
        }
        withView(new LoadItemsAction());
    }
}
