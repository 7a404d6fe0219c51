package app.audit.detail2;

import app.api.callback.BasePresenter;
import app.api.callback.SessionManager;

import w0.k;
import w0.p.b.l;
import w0.p.c.h;
import w0.p.c.i;

/**
 * Presenter for the paged audit list; each load runs through withView, which supplies the target
 * view.
 */
public final class AuditListPresenter
        extends BasePresenter<AuditListView>
        implements AuditListContract {

    @Override
    public void loadItems(final Integer offset, final Integer total) {
        final class LoadItemsAction extends i implements l {
            @Override
            public Object d(Object o) {
                AuditListView view = (AuditListView) o;
                h.f(view, "view");
                // A null total requests by offset alone; any non-null total, zero included, is
                // sent along with the offset.
                SessionManager.INSTANCE.subscribeRequest(view,
                        total == null ? getDispatcher().getAuditItems(offset) : getDispatcher().getAuditItemsWithTotal(offset, total)
                        , new AuditListCallback(view), true);
                return k.a;
            }

            public LoadItemsAction() {
                super(1);
            }
        }
        withView(new LoadItemsAction());
    }
}
