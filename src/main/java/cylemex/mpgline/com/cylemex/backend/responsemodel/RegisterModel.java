package cylemex.mpgline.com.cylemex.backend.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson target for the register response; each field maps to the JSON key named in its
 * SerializedName.
 */
public class RegisterModel {

    @SerializedName("error")
    @Expose
    private String error;
    /**
     * Stored under the JSON key "api_token"; the getter keeps the underscore name.
     */
    @SerializedName("api_token")
    @Expose
    private String api_token;
    /**
     * Wrapper types stay null when a key is missing, so callers must null-check before unboxing
     * status, code or smsResponse.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("sms_response")
    @Expose
    private Boolean smsResponse;

    /**
     * @return The error
     */
    public String getError() {
        return error;
    }

    /**
     * @param error The error
     */
    public void setError(String error) {
        this.error = error;
    }

    /**
     * @return The api_token
     */
    public String getApi_token() {
        return api_token;
    }

    /**
     * @param api_token The api_token
     */
    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    /**
     * @return The status
     */
    public Boolean getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * @return The code
     */
    public Integer getCode() {
        return code;
    }

    /**
     * @param code The code
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * @return The smsResponse
     */
    public Boolean getSmsResponse() {
        return smsResponse;
    }

    /**
     * @param smsResponse The sms_response
     */
    public void setSmsResponse(Boolean smsResponse) {
        this.smsResponse = smsResponse;
    }

}
