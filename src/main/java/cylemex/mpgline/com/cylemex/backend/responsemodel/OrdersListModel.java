/*
 * Gson maps the reply onto three levels: status and token error at the top, an Orders wrapper
 * whose data holds the list, and per order a numeric status, its text and the ordered Service.
 * Reaching the list takes getOrders().getData(), and either step can return null when its key is
 * missing.
 */
package cylemex.mpgline.com.cylemex.backend.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson target for api/orders: the orders sit under orders.data.
 */
public class OrdersListModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("orders")
    @Expose
    private Orders orders;
    @SerializedName("api_token_error")
    @Expose
    private String api_token_error;

    public Boolean getStatus() {
        return status;
    }

    public Orders getOrders() {
        return orders;
    }

    public String getApi_token_error() {
        return api_token_error;
    }

    public static class Orders {

        @SerializedName("data")
        @Expose
        private List<OrderData> data;

        public List<OrderData> getData() {
            return data;
        }

        public static class OrderData {

            /**
             * 0 waiting, 1 accepted, 2 refused.
             */
            @SerializedName("status")
            @Expose
            private Integer status;
            @SerializedName("status_message")
            @Expose
            private String status_message;
            /**
             * This is the same Service type that api/services lists, so an order's service carries
             * id, name, description, price and provider. An order whose JSON has no service key
             * leaves this null, and OrderTest sends such an order to the history screen.
             */
            @SerializedName("service")
            @Expose
            private ServiesModel.Service service;

            public Integer getStatus() {
                return status;
            }

            public String getStatus_message() {
                return status_message;
            }

            public ServiesModel.Service getService() {
                return service;
            }
        }
    }
}
