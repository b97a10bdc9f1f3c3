package cylemex.mpgline.com.cylemex.backend.bodymodel;

/**
 * Body of api/submitOrder: the service id, the user's message and the coordinates, all as text.
 */
public class SubmitOrderBody {

    private String service;
    private String message;
    private String lat;
    private String lng;

    public void setService(String service) {
        this.service = service;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
