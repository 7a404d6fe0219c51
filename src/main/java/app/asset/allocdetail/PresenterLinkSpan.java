/*
 * Clickable text span that asks the fragment's presenter to load the allocation detail list when
 * tapped, and draws without the usual link underline.
 */
package app.asset.allocdetail;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class PresenterLinkSpan extends ClickableSpan {

    public final AllocDetailFragment presenter;

    /**
     * getPresenter() is cast to EmployeeQuotaContract, so a presenter of any other type throws
     * ClassCastException on click.
     */
    @Override
    public void onClick(View widget) {
        ((EmployeeQuotaContract) this.presenter.getPresenter()).loadAllocationDetail();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass is not called, so ClickableSpan's default link colour is not applied
        // either; only the underline is switched off.
        ds.setUnderlineText(false);
    }

    public PresenterLinkSpan(AllocDetailFragment presenter) {
        this.presenter = presenter;
    }
}
