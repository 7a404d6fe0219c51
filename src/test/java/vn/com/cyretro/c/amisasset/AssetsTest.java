package vn.com.cyretro.c.amisasset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import allocation.process.Asset;
import app.asset.detail.AssetDetailFragment;
import app.asset.filter.type.AssetFilterFragment;
import app.asset.filter.type.FilterUnitDialog;
import app.asset.fragment.AssetFragment;
import app.ui.picker.ItemPickerFragment;
import vn.com.cyretro.c.amisasset.customview.recycleviews.ExtRecyclerView;
import vn.com.cyretro.c.amisasset.customview.searchview.SearchView;
import vn.com.cyretro.c.amisasset.screen.OtherActivity;
import vn.com.cyretro.c.amisasset.screen.login.LoginActivity;
import vn.com.cyretro.c.amisasset.screen.main.MainActivity;

/** Asset jobs from the app's start: browse, search and sort, filter, an asset's detail. */
@RunWith(RobolectricTestRunner.class)
public class AssetsTest {

    @Test
    public void listPagesSortsAndSearches() throws Exception {
        AppHost host = openAssets();
        // the first page of 20, A to Z by name, with the total of the user's asset rows
        waitUntil(host, () -> rows(host).size() == 20);
        // A total of 29 while only 20 rows are loaded shows that the list holds one page and the
        // total counts every row; the other 9 arrive with the scroll below.
        assertEquals("Total: 29", text(host, "tvTotalAsset"));
        assertEquals("DSK-024 | Desk 1m2 | 10", rows(host).get(0));
        // This reads the first row as drawn, not as an item: the drawn row puts the status text
        // between the code and the name, which rows() leaves out.
        assertEquals("DSK-024 | In use | Desk 1m2 | 10", String.join(" | ", shownTexts(list(host).getChildAt(0), new ArrayList<>())));

        // scrolling to the end loads the next page
        list(host).scrollBy(0, 100_000);
        waitUntil(host, () -> rows(host).size() == 29);
        // Index 28 is the last of 29 rows, so PRN-021 sorts last from A to Z; the Z-to-A check
        // below expects it first.
        assertEquals("PRN-021 | Printer HP LaserJet M402 #3 | 1", rows(host).get(28));

        // Z to A
        host.click("lnSort");
        assertEquals("Sort Z to A", text(host, "tvSort"));
        // Before the sort the list held 29 rows, so a size of 20 means the list has reloaded, and
        // the first row then shows the new order.
        waitUntil(host, () -> rows(host).size() == 20 && rows(host).get(0).startsWith("PRN-021 "));

        // a keyword narrows the list to the names or codes that hold it
        search(host, "monitor lg");
        // The expected rows run from #3 down to #1 because the Z-to-A sort chosen above still
        // applies to the search.
        waitUntil(host, () -> text(host, "tvTotalAsset").equals("Total: 3"));
        assertEquals(List.of("MON-019 | Monitor LG 27 inch #3 | 1", "MON-012 | Monitor LG 27 inch #2 | 1", "MON-005 | Monitor LG 27 inch #1 | 1"),
                rows(host));
    }

    @Test
    public void searchWithoutMatchShowsTheEmptyState() throws Exception {
        AppHost host = openAssets();
        waitUntil(host, () -> rows(host).size() == 20);
        search(host, "no such asset");
        waitUntil(host, () -> text(host, "tvTotalAsset").equals("Total: 0"));
        assertEquals(0, rows(host).size());
        // host.view only finds visible views and throws otherwise, so reaching this assertion
        // already means the no-data view is shown.
        assertEquals(View.VISIBLE, host.view("flExtRecyclerViewNoData").getVisibility());
    }

    @Test
    public void typeFilterNarrowsTheListAndResetRestoresIt() throws Exception {
        AppHost host = openAssets();
        waitUntil(host, () -> rows(host).size() == 20);

        // Filter > Asset type > Laptop > Done > Filter
        AssetFilterFragment filter = openFilter(host);
        filter.requireView().findViewById(R.id.rlType).performClick();
        ItemPickerFragment picker = child(host, filter, ItemPickerFragment.class);
        RecyclerView types = picker.requireView().findViewById(R.id.rvMultiSelect);
        // row() only looks at bound child views, not adapter items, so this waits both for the 6
        // types to load and for enough rows to be laid out to include Laptop.
        waitUntil(host, () -> types.getAdapter().getItemCount() == 6 && types.getChildCount() > 2);
        row(types, "Laptop").performClick();
        host.settle();
        picker.requireView().findViewById(R.id.tvDone).performClick();
        host.settle();
        // Done in the picker writes the chosen type back into the filter's tvType before the
        // filter is applied.
        assertEquals("Laptop", ((TextView) filter.requireView().findViewById(R.id.tvType)).getText().toString());
        filter.requireView().findViewById(R.id.tvFilter).performClick();
        host.settle();

        // only laptops, and the filter shows it is on
        waitUntil(host, () -> text(host, "tvTotalAsset").equals("Total: 10"));
        assertEquals(10, rows(host).size());
        for (String row : rows(host)) assertTrue(row, row.startsWith("LAP-"));
        // The filter button's text colour is the only sign here that a filter is active:
        // colorPrimary when it is on, textGray after reset (checked below).
        assertEquals(ContextCompat.getColor(host.current, R.color.colorPrimary), ((TextView) host.view("tvFilter")).getCurrentTextColor());

        // the filter opens with the type chosen; reset brings every asset back
        AssetFilterFragment again = openFilter(host);
        // openFilter skips a filter fragment that is being removed, so this is the newly opened
        // filter, and it still holds the earlier choice.
        assertEquals("Laptop", ((TextView) again.requireView().findViewById(R.id.tvType)).getText().toString());
        again.requireView().findViewById(R.id.tvClearFilter).performClick();
        host.settle();
        waitUntil(host, () -> text(host, "tvTotalAsset").equals("Total: 29"));
        assertEquals(ContextCompat.getColor(host.current, R.color.textGray), ((TextView) host.view("tvFilter")).getCurrentTextColor());
    }

    @Test
    public void usingUnitFilterTakesTheUnitAndTheUnitsUnderIt() throws Exception {
        AppHost host = openAssets();
        waitUntil(host, () -> rows(host).size() == 20);
        AssetFilterFragment filter = openFilter(host);
        filter.requireView().findViewById(R.id.rlUnitUse).performClick();
        FilterUnitDialog units = child(host, filter, FilterUnitDialog.class);
        RecyclerView tree = units.requireView().findViewById(R.id.rvRecyclerView);
        // Four rows are expected to be laid out when the unit tree first shows.
        waitUntil(host, () -> tree.getChildCount() == 4);
        row(tree, "Administration").performClick();
        host.settle();
        assertEquals("Administration", ((TextView) filter.requireView().findViewById(R.id.tvUnitUse)).getText().toString());
        filter.requireView().findViewById(R.id.tvFilter).performClick();
        host.settle();

        // the rows used by Administration and by Accounting below it
        waitUntil(host, () -> text(host, "tvTotalAsset").equals("Total: 16"));
        // The total of 16 fits within one page of 20, so even after scrolling to the end the rows
        // must stop at exactly 16.
        list(host).scrollBy(0, 100_000);
        waitUntil(host, () -> rows(host).size() == 16);
        assertTrue(rows(host).toString(), rows(host).containsAll(List.of("CHR-023 | Office chair Hoa Phat | 12", "MON-005 | Monitor LG 27 inch #1 | 1")));

        // the company at the top: its units and Accounting, under one of them
        AssetFilterFragment again = openFilter(host);
        again.requireView().findViewById(R.id.rlUnitUse).performClick();
        RecyclerView top = child(host, again, FilterUnitDialog.class).requireView().findViewById(R.id.rvRecyclerView);
        waitUntil(host, () -> top.getChildCount() == 4);
        row(top, "Acme Trading Co.").performClick();
        host.settle();
        again.requireView().findViewById(R.id.tvFilter).performClick();
        host.settle();
        // Choosing the top company gives 23 rows: more than Administration's 16 and fewer than the
        // 29 unfiltered rows.
        waitUntil(host, () -> text(host, "tvTotalAsset").equals("Total: 23"));
    }

    @Test
    public void rowOpensTheAssetDetail() throws Exception {
        AppHost host = openAssets();
        search(host, "LAP-001");
        // Searching by code leaves a single row, so child 0 of the list is that asset's row.
        waitUntil(host, () -> rows(host).size() == 1);
        list(host).getChildAt(0).performClick();
        // A row click starts OtherActivity holding AssetDetailFragment; waitFor lets the host
        // launch it.
        host.waitFor(OtherActivity.class, 5000);
        RecyclerView info = fragment(host, AssetDetailFragment.class).requireView().findViewById(R.id.rvInfoAsset);
        waitUntil(host, () -> texts(host, info).contains("Laptop Dell Latitude 5420 #1 | LAP-001 | Detail"));

        // the name row opens the record; the quantity row its places
        click(host, info, "Laptop Dell Latitude 5420 #1 | LAP-001 | Detail");
        // Expanding a row changes the adapter's contents, so the texts are read again afterwards
        // instead of reusing the earlier list.
        click(host, info, "Quantity | 1");
        List<String> shown = texts(host, info);
        assertTrue(shown.toString(), shown.contains("Asset type | Laptop | Specification | Standard configuration | Serial number | SN037037"
                + " | Supplier | Supplier B | Contract number | HD-2024001 | Purchase date | 03/06/2023"));
        assertTrue(shown.toString(), shown.contains("In use | 1 | Nguyen Van An | Accounting | Head office - Floor 1"));
        assertTrue(shown.toString(), shown.containsAll(List.of("Warranty period | 36", "Warranty end date | 03/06/2026",
                "Warranty conditions | On-site repair, parts included")));

        // a maintenance schedule: its latest and next dates, and all of it when expanded
        assertTrue(shown.toString(), shown.containsAll(List.of("Cleaning and check-up", "Last maintenance | 02/01/2024", "Next maintenance (tolerance) | 02/07/2024")));
        // An offset of 4 clicks the third row below the schedule's title; if the title were at
        // position 10, position 13 would be clicked, which then reveals the start date and the
        // cycle.
        click(host, info, "Cleaning and check-up", 4);
        assertTrue(texts(host, info).toString(), texts(host, info).containsAll(List.of("Start date | 01/07/2023", "Maintenance cycle | 6 months")));

        // custom fields by group
        click(host, info, "General information");
        click(host, info, "Information of type Laptop");
        click(host, info, "Information of IT equipment");
        assertTrue(texts(host, info).toString(), texts(host, info).containsAll(List.of("Color | Black", "Insured | Yes", "Processor | Core i5-1145G7",
                "Memory | 16 GB", "Asset tag | IT-0001")));
    }

    @Test
    public void detailOfAnUnknownCodeShowsTheError() throws Exception {
        AppHost host = login();
        Asset unknown = new Asset();
        unknown.assetCode = "XYZ-999";
        OtherActivity.IntentBuilder builder = OtherActivity.builder(host.current);
        builder.setParams(AssetDetailFragment.createArguments(unknown));
        builder.launch(AssetDetailFragment.class);
        host.waitFor(OtherActivity.class, 5000);
        assertEquals(host.current.getString(R.string.ApplicationError), toast(host));
    }

    // ---- getting there ----

    private static AppHost login() throws Exception {
        AppHost host = AppHost.start();
        host.waitFor(LoginActivity.class, 5000);
        host.type("edtEnvironment", AppHost.environment());
        host.type("edtID", "demo");
        host.type("edtPassword", "demo123");
        host.click("btnLogin");
        host.waitFor(MainActivity.class, 8000);
        return host;
    }

    /** Logs in as demo and opens the Assets tab once the overview has checked the session (which picks the working unit). */
    private static AppHost openAssets() throws Exception {
        AppHost host = login();
        // The wait is bounded at 300 rounds, and it fails with the screen dump if services stays
        // null.
        waitUntil(host, () -> MisaApplication.services != null);
        host.click("fivAsset");
        fragment(host, AssetFragment.class);
        return host;
    }

    private static AssetFilterFragment openFilter(AppHost host) throws InterruptedException {
        host.click("lnFilter");
        AssetFragment assets = fragment(host, AssetFragment.class);
        for (int i = 0; i < 250; i++) {
            for (Fragment f : assets.getChildFragmentManager().getFragments()) {
                // A filter that is still being removed, or whose view is not created yet, is
                // skipped, so a dismissed filter is not returned in place of the new one.
                if (f instanceof AssetFilterFragment && f.getView() != null && !f.isRemoving()) return (AssetFilterFragment) f;
            }
            host.settle();
            Thread.sleep(20);
        }
        throw new AssertionError("no filter on\n" + host.screen());
    }

    /** Types a keyword in the search field; the list reloads when the typing pauses. */
    private static void search(AppHost host, String keyword) {
        ((SearchView) host.view("svSearchView")).getExtEditText().getEditText().setText(keyword);
        host.settle();
    }

    // ---- reading the screen ----

    private static RecyclerView list(AppHost host) {
        // rvAsset is the ExtRecyclerView wrapper; scrolling and reading child rows need the inner
        // RecyclerView it holds.
        return host.view("rvAsset").findViewById(R.id.rvRecyclerView);
    }

    /** The asset rows loaded: code | name | quantity. */
    @SuppressWarnings("unchecked")
    private static List<String> rows(AppHost host) {
        List<String> out = new ArrayList<>();
        for (Asset a : ((ExtRecyclerView<Asset, ?>) host.view("rvAsset")).getItems()) {
            // Null items are skipped, so the size counts asset rows only.
            if (a != null) out.add(a.assetCode + " | " + a.assetName + " | " + a.quantity);
        }
        return out;
    }

    /** The texts of every row of a list, each row's shown texts joined by " | ", scrolling through it. */
    private static List<String> texts(AppHost host, RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to so that its holder is bound; an unbound holder gives
            // "", which keeps each index equal to its adapter position for click().
            list.scrollToPosition(i);
            host.settle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            out.add(holder == null ? "" : String.join(" | ", shownTexts(holder.itemView, new ArrayList<>())));
        }
        // Scrolling back to the top leaves the list where the next read or click expects to start.
        list.scrollToPosition(0);
        host.settle();
        return out;
    }

    private static List<String> shownTexts(View v, List<String> out) {
        // A hidden view is skipped together with everything under it, and empty texts are left
        // out, so joined rows hold only what a user sees.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shownTexts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    private static void click(AppHost host, RecyclerView list, String rowText) {
        click(host, list, rowText, 1);
    }

    /** Clicks the row that many rows below the one showing these texts (1: that row). */
    private static void click(AppHost host, RecyclerView list, String rowText, int offset) {
        // The assertion message is built eagerly, so texts() walks the whole list a second time.
        int at = texts(host, list).indexOf(rowText);
        assertTrue(rowText + " in " + texts(host, list), at >= 0);
        // The target is at + offset - 1, so with offset 1 the matched row itself is clicked.
        list.scrollToPosition(at + offset - 1);
        host.settle();
        list.findViewHolderForAdapterPosition(at + offset - 1).itemView.performClick();
        host.settle();
    }

    private static View row(RecyclerView list, String content) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Every bound child is expected to have a tvContent, and the match is on the exact
            // text.
            if (content.equals(((TextView) row.findViewById(R.id.tvContent)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + content);
    }

    private static String text(AppHost host, String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    private static <T extends Fragment> T fragment(AppHost host, Class<T> cls) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            for (Fragment f : ((FragmentActivity) host.current).getSupportFragmentManager().getFragments()) {
                // Returns the first visible match, unlike AppHost.fragment, which returns the last
                // added instance whether or not it is visible.
                if (cls.isInstance(f) && f.isVisible()) return cls.cast(f);
            }
            host.settle();
            Thread.sleep(20);
        }
        throw new AssertionError("no " + cls.getSimpleName() + " on\n" + host.screen());
    }

    private static <T extends Fragment> T child(AppHost host, Fragment parent, Class<T> cls) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            // Requiring a created view lets callers use requireView() without it throwing.
            for (Fragment f : parent.getChildFragmentManager().getFragments()) if (cls.isInstance(f) && f.getView() != null) return cls.cast(f);
            host.settle();
            Thread.sleep(20);
        }
        throw new AssertionError("no " + cls.getSimpleName() + " on\n" + host.screen());
    }

    /** Text of the app's latest toast (CustomToast: a custom view), waiting up to 5 s for one to show. */
    private static String toast(AppHost host) throws InterruptedException {
        for (int i = 0; i < 250 && ShadowToast.getLatestToast() == null; i++) { host.settle(); Thread.sleep(20); }
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(host.screen(), toast);
        // Resetting means the next call waits for a newer toast instead of returning this one
        // again.
        ShadowToast.reset();
        // CustomToast shows its message in tvCustomToastMessage, not as plain toast text.
        return ((TextView) toast.getView().findViewById(R.id.tvCustomToastMessage)).getText().toString();
    }

    private static void waitUntil(AppHost host, BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of settle plus 20 ms, at least 6 s in all; the condition is checked
        // once more in the assertion, so one that turns true on the last round still passes.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) { host.settle(); Thread.sleep(20); }
        assertTrue(host.screen(), condition.getAsBoolean());
    }
}
