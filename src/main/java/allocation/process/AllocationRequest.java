package allocation.process;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the allocation save request (POST AllocationProcess): the process being saved, with its
 * UsageHistory rows. A null processResponse is sent as is.
 */
public final class AllocationRequest {

    @SerializedName("ProcessResponse")
    public AllocProcessResponse processResponse = null;
}
