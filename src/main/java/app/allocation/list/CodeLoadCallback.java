/*
 * Receives the allocation listing started by LoadByCodeAction, appends its rows to the presenter's
 * shared items list, then filters them on the client by the action's code before handing them to
 * the view. Matching tries the employee code first and then the employee name, stripping combining
 * diacritics from both the query and the name so that an unaccented query finds accented names.
 * Network results and errors go to shared view helpers, and a server message shows an empty list.
 */
package app.allocation.list;

import allocation.process.BaseListResponse;
import allocation.process.RequestAllocationResponse;
import app.api.callback.ViewContract;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.callback.ResultCallback;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.regex.Pattern;

public final class CodeLoadCallback implements ResultCallback {
    public final AllocationListView view;
    public final AllocationListPresenter.LoadByCodeAction loadCodeAction;

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int progress) {
    }

    public CodeLoadCallback(AllocationListPresenter.LoadByCodeAction loadCodeAction, AllocationListView view) {
        this.loadCodeAction = loadCodeAction;
        this.view = view;
    }

    @Override
    public void onResponse(boolean isSuccess, ViewContract viewContract) {
        ViewExtensionsKt.showNetworkError(isSuccess, viewContract);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(Throwable th, ViewContract viewContract) {
        ViewExtensionsKt.handleError(this, th, viewContract);
    }

    @Override
    public void onSuccess(Object obj) {
        BaseListResponse data = (BaseListResponse) obj;
        ArrayList<RequestAllocationResponse> items = this.loadCodeAction.presenter.items;
        ArrayList pageData;
        // A null response or null pageData counts as an empty page, so addAll never receives null.
        if (data == null || (pageData = data.pageData) == null) {
            pageData = new ArrayList<>();
        }
        // Appends rather than replaces, relying on LoadByCodeAction having cleared the list before
        // the request.
        items.addAll(pageData);
        String code = this.loadCodeAction.code;
        String normalizedCode;
        if (code == null || code.length() == 0) {
            normalizedCode = "";
        } else {
            // strip diacritics so that unaccented queries match
            String decomposed = Normalizer.normalize(code, Normalizer.Form.NFD);
            Pattern pattern = Pattern.compile("[\\p{InCombiningDiacriticalMarks}]");
            normalizedCode = pattern.matcher(decomposed).replaceAll("");
        }
        ArrayList<RequestAllocationResponse> result;
        // An empty query passes the presenter's own list to the view, not a copy.
        if (normalizedCode.length() == 0) {
            result = items;
        } else {
            ArrayList<RequestAllocationResponse> matches = new ArrayList<>();
            for (RequestAllocationResponse item : items) {
                String employeeCode;
                boolean matched;
                // An item matches when its employeeCode contains the normalized query, compared
                // case-sensitively and without stripping accents from the code; otherwise its name
                // is tried.
                if (item == null || (employeeCode = item.employeeCode) == null || !kotlin.text.StringsKt.contains(employeeCode, normalizedCode, false)) {
                    String employeeName = item != null ? item.employeeName : null;
                    String normalizedName;
                    // A null item or empty name yields "", which cannot contain the non-empty
                    // query, so such rows are dropped.
                    if (employeeName == null || employeeName.length() == 0) {
                        normalizedName = "";
                    } else {
                        String decomposed = Normalizer.normalize(employeeName, Normalizer.Form.NFD);
                        Pattern pattern = Pattern.compile("[\\p{InCombiningDiacriticalMarks}]");
                        normalizedName = pattern.matcher(decomposed).replaceAll("");
                    }
                    // Names are compared ignoring case after both sides lose their diacritics. For
                    // example, query "ha" matches name "Hà" because NFD splits à into a plus a
                    // combining grave, which the pattern removes.
                    matched = kotlin.text.StringsKt.contains(normalizedName, normalizedCode, true);
                } else {
                    matched = true;
                }
                if (matched) {
                    matches.add(item);
                }
            }
            // Copies the matches into a new mutable list before display.
            result = (ArrayList<RequestAllocationResponse>) kotlin.collections.CollectionsKt.toMutableList(matches);
        }
        this.view.showItems(result);
    }

    @Override
    public void onMessage(String str) {
        // Leaves the presenter's items untouched.
        this.view.showItems(new ArrayList());
    }
}
