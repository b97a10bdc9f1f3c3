/*
 * Gson fills the status, the service list and the token error. Each Service carries an id, a name,
 * a description, a price kept as text and a User that holds only the provider's name. A Service is
 * also serialised back to JSON to pass between screens, and OrdersListModel reuses it for the
 * service of an order.
 */
package cylemex.mpgline.com.cylemex.backend.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson target for api/services; a Service also travels between screens as JSON.
 */
public class ServiesModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("services")
    @Expose
    private List<Service> services;
    @SerializedName("api_token_error")
    @Expose
    private String api_token_error;

    public Boolean getStatus() {
        return status;
    }

    public List<Service> getServices() {
        return services;
    }

    public String getApi_token_error() {
        return api_token_error;
    }

    public static class Service {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("description")
        @Expose
        private String description;
        /**
         * Kept as the text the JSON holds, for example "80" in OrderTest, and shown as is, without
         * parsing.
         */
        @SerializedName("price")
        @Expose
        private String price;
        /**
         * Only the provider's name is mapped. A service without a user key leaves this null.
         */
        @SerializedName("user")
        @Expose
        private User user;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }

        public User getUser() {
            return user;
        }
    }

    /**
     * The provider of a service.
     */
    public static class User {

        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }
    }
}
