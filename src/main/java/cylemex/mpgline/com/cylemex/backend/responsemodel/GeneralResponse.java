/*
 * Gson fills a status flag, a message, an error text and a token error, each left null when its
 * key is absent from the reply.
 */
package cylemex.mpgline.com.cylemex.backend.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson target for answers that carry only a status and a text, such as api/submitOrder.
 */
public class GeneralResponse {

    /**
     * A Boolean object, so a reply without status reads as null, and unboxing it in a condition
     * would throw.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("api_token_error")
    @Expose
    private String api_token_error;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }

    public String getApi_token_error() {
        return api_token_error;
    }
}
