package cylemex.mpgline.com.cylemex.backend.models;

/**
 * The last known position, kept in shared preferences as JSON under "locdata".
 */
public class LocationDataModel {

    private double locLat;
    private double locLong;

    public double getLocLat() {
        return locLat;
    }

    public void setLocLat(double locLat) {
        this.locLat = locLat;
    }

    public double getLocLong() {
        return locLong;
    }

    public void setLocLong(double locLong) {
        this.locLong = locLong;
    }
}
