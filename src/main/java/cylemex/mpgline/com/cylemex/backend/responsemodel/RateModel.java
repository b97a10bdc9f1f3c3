package cylemex.mpgline.com.cylemex.backend.responsemodel;

/**
 * Gson target for the api/rateOrder response. Nothing in the app reads it yet.
 */
public class RateModel {
}
