/*
 * Declares the asset service endpoints that Retrofit turns into HTTP calls, covering asset lists
 * and details, audits, allocation requests, employees, organization units and a dashboard summary.
 * Paths are relative and resolve under the base URL plus /ams/api/mobile/ set up in
 * ApiClient.getAssetApi, whose interceptor adds the session, device and authorization headers.
 * Every method returns an RxJava 2 Observable of a BaseResponse wrapper that Gson fills from the
 * JSON reply, and nothing is sent until that Observable is subscribed. Calls that take a
 * PagingParam body return a BaseListResponse page.
 */
package app.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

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

import io.reactivex.Observable;

import vn.com.cyretro.c.amisasset.data.params.PagingParam;
import vn.com.cyretro.c.amisasset.data.params.RequestAllocationNormParam;

/**
 * Retrofit leaves null Integer or String query arguments out of the URL, so callers drop an
 * optional filter by passing null.
 */
public interface AssetApi {
    @POST("AllocationReduceEmployee/AssetUsedEmployee")
    Observable<BaseResponse<BaseListResponse<Asset>>> getAssetUsedEmployees(@Body PagingParam pagingParam);

    /**
     * Returns a single Asset rather than a list, selected by its numeric id in the AssetID query
     * parameter.
     */
    @GET("auditExternalAsset/GetAuditExternalAsset")
    Observable<BaseResponse<Asset>> getExternalAsset(@Query("AssetID") Integer assetId);

    /**
     * Only this call uses the PUT annotation; all others use POST or GET.
     */
    @PUT("RequestAllocation/UpdateDoneRequestAllocation")
    Observable<BaseResponse<Object>> updateDoneRequestAllocation(@Body RequestAllocationNormParam requestAllocationNormParam);

    /**
     * Both ids go in the query string, and the statistics come back as a plain list with no
     * paging.
     */
    @GET("audit/StatisticalAudit")
    Observable<BaseResponse<ArrayList<AuditStaticalResponse>>> getStatisticalAudit(@Query("AuditID") Integer auditId, @Query("LocationID") Integer locationId);

    @GET("audit/GetLocationChildByAuditID")
    Observable<BaseResponse<ArrayList<AuditDTOResponse>>> getLocationChildByAuditId(@Query("AuditID") Integer auditId, @Query("LocationID") Integer locationId);

    /**
     * Takes no arguments, so the request carries only the headers added by the asset client's
     * interceptor.
     */
    @GET("RequestAllocation/TotalEmployeeOrganizationUnitRequestAllocation")
    Observable<BaseResponse<CountRequestAllocationResponse>> getTotalEmployeeOrganizationUnit();

    @GET("audit/GetAssetNotAudit")
    Observable<BaseResponse<ArrayList<Asset>>> getAssetNotAudited(@Query("AuditID") Integer auditId, @Query("LocationID") Integer locationId);

    @POST("RequestAllocation/ListEmployeeRequestAllocation")
    Observable<BaseResponse<BaseListResponse<RequestAllocationResponse>>> listEmployeeRequestAllocation(@Body PagingParam pagingParam);

    @POST("AllocationReduceEmployee/EmployeeByUnit")
    Observable<BaseResponse<BaseListResponse<EmployeeResponse>>> getEmployeesByUnit(@Body PagingParam pagingParam);

    /**
     * Sends the whole AuditDTOResponse as the JSON body; the reply data is typed Object, so Gson
     * parses it without a target class.
     */
    @POST("audit/CompleteAudit")
    Observable<BaseResponse<Object>> completeAudit(@Body AuditDTOResponse auditDTOResponse);

    @POST("RequestAllocation/AssetUsedOrganizationUnit")
    Observable<BaseResponse<BaseListResponse<Asset>>> getAssetUsedOrganizationUnit(@Body PagingParam pagingParam);

    @POST("Dashboard/GetSummaryAssetQuantityByStatus")
    Observable<BaseResponse<ArrayList<DashboardResponse>>> getAssetQuantitySummary();

    @POST("asset/ListAsset")
    Observable<BaseResponse<BaseListResponse<Asset>>> listAssets(@Body PagingParam pagingParam);

    @GET("audit/GetLocationByAuditID")
    Observable<BaseResponse<ArrayList<AuditDTOResponse>>> getLocationsByAuditId(@Query("AuditID") Integer auditId);

    /**
     * Retrofit substitutes the session id into the path and URL-encodes it; a null value makes
     * Retrofit throw instead of sending the request.
     */
    @GET("account/login/{sessionId}")
    Observable<BaseResponse<LoginAppAmsResponse>> getLoginSession(@Path("sessionId") String sessionId);

    @POST("auditExternalAsset/AuditExternalAssetMobile")
    Observable<BaseResponse<Object>> updateExternalAuditMobile(@Body Asset asset);

    /**
     * Posts the allocation request and gets back the same response type as newAllocationProcess,
     * which takes no input.
     */
    @POST("AllocationProcess")
    Observable<BaseResponse<AllocProcessResponse>> createAllocationProcess(@Body AllocationRequest allocationRequest);

    @GET("AllocationProcess/new")
    Observable<BaseResponse<AllocProcessResponse>> newAllocationProcess();

    /**
     * The audit detail id is sent as a String query value named auditDetailID, with exactly that
     * casing.
     */
    @GET("audit/DeleteAuditAsset")
    Observable<BaseResponse<Asset>> deleteAuditAsset(@Query("auditDetailID") String auditDetailId);

    @GET("asset/GetAssetType")
    Observable<BaseResponse<ArrayList<AssetTypeResponse>>> getAssetTypes();

    /**
     * A POST with no body, so MISACodeID travels in the query string rather than in JSON.
     */
    @POST("asset/GetListLocation")
    Observable<BaseResponse<ArrayList<LocationLevelResponse>>> getListLocation(@Query("MISACodeID") String misaCodeId);

    @POST("audit/GetListAuditByUser")
    Observable<BaseResponse<BaseListResponse<AuditDTOResponse>>> listAuditsByUser(@Body PagingParam pagingParam);

    @POST("audit/UpdateAuditDetailByDetail")
    Observable<BaseResponse<Object>> updateAuditDetail(@Body Asset asset);

    @POST("asset/GetListUsageHistoryByAssetCode")
    Observable<BaseResponse<BaseListResponse<Asset>>> getUsageHistoryByAssetCode(@Body PagingParam pagingParam);

    @GET("OrganizationUnit/gettree")
    Observable<BaseResponse<ArrayList<OrganizationUnitResponse>>> getOrganizationTree();

    @POST("RequestAllocation/GetRequestAllocationNorm")
    Observable<BaseResponse<RequestAllocationNormResponse>> getRequestAllocationNorm(@Body RequestAllocationNormParam requestAllocationNormParam);

    /**
     * Query names here are lower camel case (auditID, locationID, userID, assetCode), unlike the
     * AuditID style of the statistics calls, and Retrofit sends them exactly as written. Example:
     * scanAsset(5, 2, null, "X") requests audit/ScanAssetAudit?auditID=5&locationID=2&assetCode=X,
     * with no userID.
     */
    @GET("audit/ScanAssetAudit")
    Observable<BaseResponse<ArrayList<Asset>>> scanAsset(@Query("auditID") Integer auditId, @Query("locationID") Integer locationId, @Query("userID") Integer userId, @Query("assetCode") String assetCode);

    /**
     * Looks the asset up by its code string rather than by a numeric id.
     */
    @GET("asset/GetInfoDetailAsset")
    Observable<BaseResponse<AssetDetailResponse>> getAssetDetail(@Query("AssetCode") String assetCode);

    @GET("asset/GetManagementUnit")
    Observable<BaseResponse<ArrayList<OrganizationUnitResponse>>> getManagementUnit(@Query("MISACodeID") String misaCodeId);

    @GET("RequestAllocation/GetAllocationNormByEmpolyeeID")
    Observable<BaseResponse<ArrayList<RequestAllocationDetailResponse>>> getAllocationNormByEmployee(@Query("EmployeeID") Integer employeeId);

    @GET("audit/UpdateLatestAuditData")
    Observable<BaseResponse<Object>> updateLatestAuditData(@Query("AuditID") Integer auditId);

    /**
     * Uses the same PagingParam body and page type as listAssetAuditsByAuditAndLocation; the two
     * calls differ only in path.
     */
    @POST("audit/GetListAssetAuditByAuditID")
    Observable<BaseResponse<BaseListResponse<Asset>>> listAssetAuditsByAuditId(@Body PagingParam pagingParam);

    @GET("AllocationReduceEmployee/DepartmentAllocationReduce")
    Observable<BaseResponse<ArrayList<OrganizationUnitResponse>>> getDepartmentAllocationReduce();

    @POST("RequestAllocation/ListOrganizationUnitRequestAllocation")
    Observable<BaseResponse<BaseListResponse<RequestAllocationResponse>>> listOrganizationUnitRequestAllocation(@Body PagingParam pagingParam);

    @POST("AllocationReduceEmployee/EmployeeAllocationReduce")
    Observable<BaseResponse<BaseListResponse<EmployeeResponse>>> getEmployeeAllocationReduce(@Body PagingParam pagingParam);

    @POST("audit/GetListAssetAuditByAuditIDAndLocationID")
    Observable<BaseResponse<BaseListResponse<Asset>>> listAssetAuditsByAuditAndLocation(@Body PagingParam pagingParam);

    @GET("asset/GetUserOrganization")
    Observable<BaseResponse<ArrayList<OrganizationUnitResponse>>> getUserOrganization(@Query("MISACodeID") String misaCodeId);

    /**
     * Returns one DetailAuditResponse for the asset code within the given audit and location,
     * using the same lower camel case query names as scanAsset.
     */
    @GET("audit/GetInfoAssetAudit")
    Observable<BaseResponse<DetailAuditResponse>> getAssetAuditInfo(@Query("auditID") Integer auditId, @Query("locationID") Integer locationId, @Query("assetCode") String assetCode);

    /**
     * Like getStatisticalAudit, takes both ids as capitalised query names and returns an unpaged
     * list.
     */
    @GET("audit/GetInfoCompletedAudit")
    Observable<BaseResponse<ArrayList<AuditDTOResponse>>> getCompletedAuditInfo(@Query("AuditID") Integer auditId, @Query("LocationID") Integer locationId);
}
