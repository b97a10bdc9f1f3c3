/*
 * Carries name, email, phone and address as strings. Each setter overwrites one field, and a field
 * whose setter is never called stays null.
 */
package cylemex.mpgline.com.cylemex.backend.bodymodel;

/**
 * Body of api/updateOwnDetails.
 */
public class UpdateProfileBody {

    private String name;
    private String email;
    private String phone;
    private String address;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
