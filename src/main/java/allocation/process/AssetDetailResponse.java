/*
 * Groups one asset detail reply as Gson maps it from the keys Asset, Details, DetailInfoOther and
 * DetailMaintain. Those keys hold asset rows, per-location details, extra-info entries and
 * maintenance entries. Each list stays null when its key is absent. equals and hashCode combine
 * all four lists, and list equality goes element by element in order, so a reordered list makes
 * two replies unequal.
 */
package allocation.process;

import app.base.selection.ChoiceItem;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AssetDetailResponse extends ChoiceItem {
    @SerializedName("Asset")
    public List<Asset> assets = null;
    @SerializedName("Details")
    public List<AssetDetailByLocationResponse> details = null;
    @SerializedName("DetailInfoOther")
    public ArrayList<AssetDetailOtherResponse> detailInfoOther = null;
    @SerializedName("DetailMaintain")
    public ArrayList<DetailMaintainResponse> detailMaintain = null;

    public AssetDetailResponse() {
        super(null, null, null, null, null, null, false, 127);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AssetDetailResponse)) {
            return false;
        }
        AssetDetailResponse assetDetailResponse = (AssetDetailResponse) other;
        return Intrinsics.areEqual(this.assets, assetDetailResponse.assets) && Intrinsics.areEqual(this.details, assetDetailResponse.details) && Intrinsics.areEqual(this.detailInfoOther, assetDetailResponse.detailInfoOther) && Intrinsics.areEqual(this.detailMaintain, assetDetailResponse.detailMaintain);
    }

    public final int hashCode() {
        int i = 0;
        List list = this.assets;
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        list = this.details;
        hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        ArrayList arrayList = this.detailInfoOther;
        // With all four lists null the result is 0. An empty List hashes to 1, so with only assets
        // empty the result is 1*31*31*31 = 29791, and null and empty lists are told apart.
        hashCode = (hashCode + (arrayList != null ? arrayList.hashCode() : 0)) * 31;
        arrayList = this.detailMaintain;
        if (arrayList != null) {
            i = arrayList.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        // The assets field is printed under the label asset, matching the JSON key rather than the
        // field name.
        return "AssetDetailResponse(asset=" + this.assets + ", details=" + this.details + ", detailInfoOther=" + this.detailInfoOther + ", detailMaintain=" + this.detailMaintain + ")";
    }
}
