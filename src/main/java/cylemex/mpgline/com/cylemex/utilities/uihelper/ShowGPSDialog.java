package cylemex.mpgline.com.cylemex.utilities.uihelper;

/**
 * Held by LocationService; nothing shows it yet.
 */
public class ShowGPSDialog {
}
