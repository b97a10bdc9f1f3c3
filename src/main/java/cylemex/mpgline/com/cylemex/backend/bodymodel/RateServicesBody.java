package cylemex.mpgline.com.cylemex.backend.bodymodel;

/**
 * Body of api/rateOrder. Nothing in the app fills it yet.
 */
public class RateServicesBody {
}
