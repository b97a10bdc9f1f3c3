package cylemex.mpgline.com.cylemex.backend.bodymodel;

/**
 * Body of api/register (phone) and api/verify (phone, code, token, fire_key); Gson sends each field
 * under its own name.
 */
public class RegisterBody {

    private String phone;
    private String code;
    private String token;
    private String fire_key;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setFire_key(String fire_key) {
        this.fire_key = fire_key;
    }
}
