/*
 * Callbacks through which the presenter's request callbacks report a new contract number, a
 * created allocation, or a message.
 */
package allocation.process2;

import allocation.process.AllocProcessResponse;
import app.api.callback.ViewContract;

public interface AllocAssetView extends ViewContract {
    void onContractChanged(AllocProcessResponse allocProcessResponse);

    void onShowAssetPicker(AllocProcessResponse allocProcessResponse);

    void showError(String str);
}
