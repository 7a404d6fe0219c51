package vn.com.cyretro.c.amisasset.screen.main;

import android.os.Bundle;

import app.api.callback.ViewContract.ViewExtensionsKt;
import app.audit.chart.OverviewFragment;
import app.base.host.BaseActivity;

import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.customview.footeritems.FooterItemView;

import unnamed.MainNavClickListener;

/**
 * Home screen: the tab fragments are shown in flMainContainer, and the bottom bar has five footer
 * items, 1 overview, 2 assets, 3 scan, 4 audit and 5 more.
 */
public final class MainActivity extends BaseActivity {

    private static final String KEY_SELECTED_FOOTER = "selected_footer";

    private int selectedFooter = 1;

    @Override
    public int getStatusBarColor() {
        return R.layout.activity_main;
    }

    @Override
    public int getContainerId() {
        return R.id.flMainContainer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateStatusBar(MisaApplication.darkTheme, false);
        // The overview tab is the one shown, and its item the one selected, when the screen opens.
        if (savedInstanceState == null) {
            BaseActivity.showFragment$default(this, new OverviewFragment(), false, 0, null, 14, null);
        }
        updateFooterSelection(savedInstanceState == null ? 1 : savedInstanceState.getInt(KEY_SELECTED_FOOTER, 1));
        // Footer item i opens tab i: 0 overview, 1 assets, 2 scan, 3 audit, 4 more.
        int[] footerIds = {R.id.fivOverview, R.id.fivAsset, R.id.fivScan, R.id.fivAudit, R.id.fivMore};
        for (int i = 0; i < footerIds.length; i++) {
            ViewExtensionsKt.onClick(findViewById(footerIds[i]), new MainNavClickListener(i, this));
        }
    }

    /**
     * Makes the footer item at index (1 to 5) active and every other one inactive. Any other index
     * leaves all five inactive.
     */
    public final void updateFooterSelection(int index) {
        selectedFooter = index;
        int[] footerIds = {R.id.fivOverview, R.id.fivAsset, R.id.fivScan, R.id.fivAudit, R.id.fivMore};
        for (int i = 0; i < footerIds.length; i++) {
            FooterItemView item = findViewById(footerIds[i]);
            if (item != null) {
                item.applyState(i + 1 == index, true);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_SELECTED_FOOTER, selectedFooter);
    }
}
