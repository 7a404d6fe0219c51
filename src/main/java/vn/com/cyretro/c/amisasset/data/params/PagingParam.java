/*
 * Carries paging, sorting, filtering and column-selection values for a request, with Gson mapping
 * each field to the JSON key in its SerializedName annotation. Callers either pass all six values
 * to the plain constructor or use the no-argument constructor, which fills in defaults through the
 * masked constructor.
 */
package vn.com.cyretro.c.amisasset.data.params;

import app.asset.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class PagingParam extends BaseEntity {
    public final String getColumns() {
        return this.columns;
    }

    public final String getCondition() {
        return this.condition;
    }

    public final String getFilter() {
        return this.filter;
    }

    public final Integer getSkip() {
        return this.skip;
    }

    public final String getSort() {
        return this.sort;
    }

    public final Integer getTake() {
        return this.take;
    }

    public final void setColumns(String str) {
        this.columns = str;
    }

    public final void setCondition(String str) {
        this.condition = str;
    }

    public final void setFilter(String str) {
        this.filter = str;
    }

    public final void setSkip(Integer num) {
        this.skip = num;
    }

    public final void setSort(String str) {
        this.sort = str;
    }

    public final void setTake(Integer num) {
        this.take = num;
    }

    public PagingParam() {
        // Passes mask 63, which sets all six bits (1+2+4+8+16+32), so every argument is replaced
        // by its default: skip 0, take 20, and the four strings null.
        this((Integer) null, (Integer) null, (String) null, (String) null, (String) null, (String) null, 63, (DefaultConstructorMarker) null);
    }

    public PagingParam(Integer num, Integer num2, String str, String str2, String str3, String str4) {
        this.skip = num;
        this.take = num2;
        this.sort = str;
        this.filter = str2;
        this.columns = str3;
        this.condition = str4;
    }

    @SerializedName("columns")
    private String columns;
    @SerializedName("condition")
    private String condition;
    @SerializedName("filter")
    private String filter;
    @SerializedName("skip")
    private Integer skip;
    @SerializedName("sort")
    private String sort;
    @SerializedName("take")
    private Integer take;

    public PagingParam(Integer num, Integer num2, String str, String str2, String str3, String str4, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit of i replaces the matching argument with its default, from bit 1 for skip
        // up to bit 32 for condition; with i = 2, for example, only take becomes 20 and the rest
        // keep what was passed.
        this((i & 1) != 0 ? Integer.valueOf(0) : num, (i & 2) != 0 ? Integer.valueOf(20) : num2, (i & 4) != 0 ? null : str, (i & 8) != 0 ? null : str2, (i & 16) != 0 ? null : str3, (i & 32) != 0 ? null : str4);
    }
}
