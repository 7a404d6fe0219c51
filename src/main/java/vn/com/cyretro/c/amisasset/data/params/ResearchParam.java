/*
 * Extends the paging parameters with item, account, employee, stock and end-date filters, which
 * Gson serializes under the keys named in each SerializedName. The no-argument constructor fills
 * in defaults through the masked constructor, including a ToDate stamped with the current time.
 * StockName is the only field guarded against null, since both its setter and the full constructor
 * check it.
 */
package vn.com.cyretro.c.amisasset.data.params;

import app.ui.click.FormatUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResearchParam extends PagingParam {
    public final String getAccountID() {
        return this.AccountID;
    }

    public final String getAccountObjectID() {
        return this.AccountObjectID;
    }

    public final String getEmployeeID() {
        return this.EmployeeID;
    }

    public final String getInventoryItemID() {
        return this.InventoryItemID;
    }

    public final String getStockID() {
        return this.StockID;
    }

    public final String getStockName() {
        return this.StockName;
    }

    public final String getToDate() {
        return this.ToDate;
    }

    public final void setAccountID(String str) {
        this.AccountID = str;
    }

    public final void setAccountObjectID(String str) {
        this.AccountObjectID = str;
    }

    public final void setEmployeeID(String str) {
        this.EmployeeID = str;
    }

    public final void setInventoryItemID(String str) {
        this.InventoryItemID = str;
    }

    public final void setStockID(String str) {
        this.StockID = str;
    }

    public final void setStockName(String str) {
        // Throws on null, so StockName keeps holding a string once set; an empty string passes.
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.StockName = str;
    }

    public final void setToDate(String str) {
        this.ToDate = str;
    }

    public ResearchParam() {
        // Mask 127 sets all seven bits, so ToDate becomes the current time, StockID and StockName
        // become empty strings, and the other four stay null. The paging fields get skip 0 and
        // take 20 from PagingParam's no-argument constructor, which the target constructor calls
        // implicitly.
        this((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 127, (DefaultConstructorMarker) null);
    }

    public ResearchParam(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        Intrinsics.checkParameterIsNotNull(str7, "StockName");
        this.ToDate = str;
        this.InventoryItemID = str2;
        this.AccountID = str3;
        this.AccountObjectID = str4;
        this.EmployeeID = str5;
        this.StockID = str6;
        this.StockName = str7;
    }

    @SerializedName("AccountID")
    private String AccountID;
    @SerializedName("AccountObjectID")
    private String AccountObjectID;
    @SerializedName("EmployeeID")
    private String EmployeeID;
    @SerializedName("InventoryItemID")
    private String InventoryItemID;
    @SerializedName("StockID")
    private String StockID;
    @SerializedName("StockName")
    private String StockName;
    @SerializedName("ToDate")
    private String ToDate;

    public ResearchParam(String str, String str2, String str3, String str4, String str5, String str6, String str7, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 stamps ToDate with the current time in the pattern yyyy-MM-dd'T'HH:mm:ss. Bits 32
        // and 64 give empty strings rather than null, so a defaulted StockName passes the non-null
        // check in the target constructor.
        this((i & 1) != 0 ? FormatUtils.formatDate(Calendar.getInstance(), "yyyy-MM-dd'T'HH:mm:ss") : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : str4, (i & 16) != 0 ? null : str5, (i & 32) != 0 ? "" : str6, (i & 64) != 0 ? "" : str7);
    }
}
