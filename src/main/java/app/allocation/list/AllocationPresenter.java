/*
 * Requests the allocation list screen can make: a paged employee load, a name search, and an
 * allocation listing filtered by code.
 */
package app.allocation.list;

import app.api.callback.PresenterContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AllocationPresenter extends PresenterContract<AllocationListView> {
void loadPage(int page, String query, String filter);

void searchByName(int page, String query, Function1<? super Boolean, Unit> callback);

void loadByCode(String query);
}
