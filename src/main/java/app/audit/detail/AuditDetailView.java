package app.audit.detail;

import allocation.process.Asset;
import app.api.callback.ViewContract;

import java.util.ArrayList;

/**
 * View of the assets with one kind of difference: a page of them and the number of all of them.
 */
public interface AuditDetailView extends ViewContract {

    void showFilteredList(ArrayList<Asset> list, Integer total);
}
