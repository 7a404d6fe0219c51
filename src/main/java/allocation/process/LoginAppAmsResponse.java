package allocation.process;

import com.google.gson.annotations.SerializedName;

/**
 * Data of GET account/login/{sessionId}: the AMS context of the signed-in user and the token sent
 * as Authorization on later asset calls.
 */
public final class LoginAppAmsResponse {

    @SerializedName("Context")
    public ContextAmsResponse context;

    @SerializedName("Authorization")
    public String authorization;
}
