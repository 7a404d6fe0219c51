package app.api;

import a1.k0.f_2;
import a1.k0.o;
import a1.k0.p;
import a1.k0.t;

import allocation.process.Asset;
import allocation.process.AllocProcessResponse;
import allocation.process.AllocationRequest;
import allocation.process.AssetDetailResponse;
import allocation.process.AssetTypeResponse;
import allocation.process.AuditDTOResponse;
import allocation.process.AuditStaticalResponse;
import allocation.process.BaseListResponse;
import allocation.process.CountRequestAllocationResponse;
import allocation.process.DashboardResponse;
import allocation.process.DetailAuditResponse;
import allocation.process.EmployeeResponse;
import allocation.process.LocationLevelResponse;
import allocation.process.LoginAppAmsResponse;
import allocation.process.OrganizationUnitResponse;
import allocation.process.RequestAllocationDetailResponse;
import allocation.process.RequestAllocationNormResponse;
import allocation.process.RequestAllocationResponse;

import app.base.selection.BaseResponse;

import java.util.ArrayList;

import u0.a.d;

import vn.com.cyretro.c.amisasset.data.params.PagingParam;
import vn.com.cyretro.c.amisasset.data.params.RequestAllocationNormParam;

/**
 * Paths are relative to the base that ApiClient.getAssetApi builds from baseUrl and
 * "/ams/api/mobile/". Every call goes through headerInterceptor, so a current session cookie,
 * token and context are read at request time.
 */
public interface AssetApi {
    /**
     * Paged lists take a PagingParam body and return a BaseListResponse inside BaseResponse; the
     * same param type is shared by every paged endpoint here.
     */
    @o("AllocationReduceEmployee/AssetUsedEmployee")
    d<BaseResponse<BaseListResponse<Asset>>> getAssetUsedEmployees(@a1.k0.a PagingParam pagingParam);

    /**
     * Parameter name strings are kept exactly as written, and their casing differs between
     * endpoints (AssetID, AuditID, auditID, LocationID, locationID). A new call must copy the
     * spelling its endpoint uses.
     */
    @f_2("auditExternalAsset/GetAuditExternalAsset")
    d<BaseResponse<Asset>> getExternalAsset(@t("AssetID") Integer assetId);

    /**
     * Only this call uses the p annotation; all others use o or f_2.
     */
    @p("RequestAllocation/UpdateDoneRequestAllocation")
    d<BaseResponse<Object>> updateDoneRequestAllocation(@a1.k0.a RequestAllocationNormParam requestAllocationNormParam);

    /**
     * The Integer IDs are boxed, so callers may pass null.
     */
    @f_2("audit/StatisticalAudit")
    d<BaseResponse<ArrayList<AuditStaticalResponse>>> getStatisticalAudit(@t("AuditID") Integer auditId, @t("LocationID") Integer locationId);

    @f_2("audit/GetLocationChildByAuditID")
    d<BaseResponse<ArrayList<AuditDTOResponse>>> getLocationChildByAuditId(@t("AuditID") Integer auditId, @t("LocationID") Integer locationId);

    @f_2("RequestAllocation/TotalEmployeeOrganizationUnitRequestAllocation")
    d<BaseResponse<CountRequestAllocationResponse>> getTotalEmployeeOrganizationUnit();

    @f_2("audit/GetAssetNotAudit")
    d<BaseResponse<ArrayList<Asset>>> getAssetNotAudited(@t("AuditID") Integer auditId, @t("LocationID") Integer locationId);

    @o("RequestAllocation/ListEmployeeRequestAllocation")
    d<BaseResponse<BaseListResponse<RequestAllocationResponse>>> listEmployeeRequestAllocation(@a1.k0.a PagingParam pagingParam);

    @o("AllocationReduceEmployee/EmployeeByUnit")
    d<BaseResponse<BaseListResponse<EmployeeResponse>>> getEmployeesByUnit(@a1.k0.a PagingParam pagingParam);

    /**
     * The whole AuditDTOResponse is sent back as the body, the same type the audit lookups return.
     */
    @o("audit/CompleteAudit")
    d<BaseResponse<Object>> completeAudit(@a1.k0.a AuditDTOResponse auditDTOResponse);

    @o("RequestAllocation/AssetUsedOrganizationUnit")
    d<BaseResponse<BaseListResponse<Asset>>> getAssetUsedOrganizationUnit(@a1.k0.a PagingParam pagingParam);

    @o("Dashboard/GetSummaryAssetQuantityByStatus")
    d<BaseResponse<ArrayList<DashboardResponse>>> getAssetQuantitySummary();

    @o("asset/ListAsset")
    d<BaseResponse<BaseListResponse<Asset>>> listAssets(@a1.k0.a PagingParam pagingParam);

    @f_2("audit/GetLocationByAuditID")
    d<BaseResponse<ArrayList<AuditDTOResponse>>> getLocationsByAuditId(@t("AuditID") Integer auditId);

    /**
     * The session ID fills the {sessionId} path segment instead of being a named parameter.
     */
    @f_2("account/login/{sessionId}")
    d<BaseResponse<LoginAppAmsResponse>> getLoginSession(@a1.k0.s("sessionId") String sessionId);

    /**
     * External and regular audit updates both take a full Asset as the body and return
     * BaseResponse<Object>, leaving the payload untyped.
     */
    @o("auditExternalAsset/AuditExternalAssetMobile")
    d<BaseResponse<Object>> updateExternalAuditMobile(@a1.k0.a Asset asset);

    @o("AllocationProcess")
    d<BaseResponse<AllocProcessResponse>> createAllocationProcess(@a1.k0.a AllocationRequest allocationRequest);

    /**
     * Takes no arguments and returns the same AllocProcessResponse type as
     * createAllocationProcess.
     */
    @f_2("AllocationProcess/new")
    d<BaseResponse<AllocProcessResponse>> newAllocationProcess();

    /**
     * The audit detail ID is a String here, while audit, location and employee IDs elsewhere are
     * Integer.
     */
    @f_2("audit/DeleteAuditAsset")
    d<BaseResponse<Asset>> deleteAuditAsset(@t("auditDetailID") String auditDetailId);

    @f_2("asset/GetAssetType")
    d<BaseResponse<ArrayList<AssetTypeResponse>>> getAssetTypes();

    @o("asset/GetListLocation")
    d<BaseResponse<ArrayList<LocationLevelResponse>>> getListLocation(@t("MISACodeID") String misaCodeId);

    @o("audit/GetListAuditByUser")
    d<BaseResponse<BaseListResponse<AuditDTOResponse>>> listAuditsByUser(@a1.k0.a PagingParam pagingParam);

    @o("audit/UpdateAuditDetailByDetail")
    d<BaseResponse<Object>> updateAuditDetail(@a1.k0.a Asset asset);

    @o("asset/GetListUsageHistoryByAssetCode")
    d<BaseResponse<BaseListResponse<Asset>>> getUsageHistoryByAssetCode(@a1.k0.a PagingParam pagingParam);

    @f_2("OrganizationUnit/gettree")
    d<BaseResponse<ArrayList<OrganizationUnitResponse>>> getOrganizationTree();

    @o("RequestAllocation/GetRequestAllocationNorm")
    d<BaseResponse<RequestAllocationNormResponse>> getRequestAllocationNorm(@a1.k0.a RequestAllocationNormParam requestAllocationNormParam);

    /**
     * All four names are lower camel case, unlike the capitalised AuditID and LocationID of the
     * statistics calls.
     */
    @f_2("audit/ScanAssetAudit")
    d<BaseResponse<ArrayList<Asset>>> scanAsset(@t("auditID") Integer auditId, @t("locationID") Integer locationId, @t("userID") Integer userId, @t("assetCode") String assetCode);

    @f_2("asset/GetInfoDetailAsset")
    d<BaseResponse<AssetDetailResponse>> getAssetDetail(@t("AssetCode") String assetCode);

    @f_2("asset/GetManagementUnit")
    d<BaseResponse<ArrayList<OrganizationUnitResponse>>> getManagementUnit(@t("MISACodeID") String misaCodeId);

    @f_2("RequestAllocation/GetAllocationNormByEmpolyeeID")
    d<BaseResponse<ArrayList<RequestAllocationDetailResponse>>> getAllocationNormByEmployee(@t("EmployeeID") Integer employeeId);

    @f_2("audit/UpdateLatestAuditData")
    d<BaseResponse<Object>> updateLatestAuditData(@t("AuditID") Integer auditId);

    @o("audit/GetListAssetAuditByAuditID")
    d<BaseResponse<BaseListResponse<Asset>>> listAssetAuditsByAuditId(@a1.k0.a PagingParam pagingParam);

    @f_2("AllocationReduceEmployee/DepartmentAllocationReduce")
    d<BaseResponse<ArrayList<OrganizationUnitResponse>>> getDepartmentAllocationReduce();

    @o("RequestAllocation/ListOrganizationUnitRequestAllocation")
    d<BaseResponse<BaseListResponse<RequestAllocationResponse>>> listOrganizationUnitRequestAllocation(@a1.k0.a PagingParam pagingParam);

    @o("AllocationReduceEmployee/EmployeeAllocationReduce")
    d<BaseResponse<BaseListResponse<EmployeeResponse>>> getEmployeeAllocationReduce(@a1.k0.a PagingParam pagingParam);

    @o("audit/GetListAssetAuditByAuditIDAndLocationID")
    d<BaseResponse<BaseListResponse<Asset>>> listAssetAuditsByAuditAndLocation(@a1.k0.a PagingParam pagingParam);

    @f_2("asset/GetUserOrganization")
    d<BaseResponse<ArrayList<OrganizationUnitResponse>>> getUserOrganization(@t("MISACodeID") String misaCodeId);

    /**
     * Same lower camel case names as scanAsset, with the asset code as a String.
     */
    @f_2("audit/GetInfoAssetAudit")
    d<BaseResponse<DetailAuditResponse>> getAssetAuditInfo(@t("auditID") Integer auditId, @t("locationID") Integer locationId, @t("assetCode") String assetCode);

    @f_2("audit/GetInfoCompletedAudit")
    d<BaseResponse<ArrayList<AuditDTOResponse>>> getCompletedAuditInfo(@t("AuditID") Integer auditId, @t("LocationID") Integer locationId);
}
