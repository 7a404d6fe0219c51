package allocation.process;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped row of AssetDetailResponse.details: how much of an asset is at one location, its
 * status there and who uses it. Every field is nullable; a key missing from the JSON leaves it null.
 */
public final class AssetDetailByLocationResponse {

    @SerializedName("AssetStatusID")
    public Integer assetStatusID = null;

    @SerializedName("LocationName")
    public String locationName = null;

    @SerializedName("EmployeeName")
    public String employeeName = null;

    @SerializedName("UsedOrganizationUnitName")
    public String usedOrganizationUnitName = null;

    @SerializedName("RemainQuantity")
    public Integer remainQuantity = null;
}
