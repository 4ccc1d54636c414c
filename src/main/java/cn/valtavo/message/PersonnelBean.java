/*
 * A serializable person whose identity is the pin alone. equals and hashCode both use only the
 * pin, so two beans with pin "a" but different names are equal, and a HashSet keeps just one of
 * them.
 */
package cn.valtavo.message;

import java.io.Serializable;
import java.util.Objects;

/**
 * A person of the host app (caller, invitee, attendee); the same person has the same pin.
 */
public class PersonnelBean implements Serializable {
    private String pin;
    private String name;
    private String avatar;
    private String erp;
    private String teamId;
    private String app;
    private String clientType;

    public String getPin() { return pin; }
    public void setPin(String pin) { this.pin = pin; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getErp() { return erp; }
    public void setErp(String erp) { this.erp = erp; }
    public String getTeamId() { return teamId; }
    public void setTeamId(String teamId) { this.teamId = teamId; }
    public String getApp() { return app; }
    public void setApp(String app) { this.app = app; }
    /**
     * Set-only, and ignored by equals.
     */
    public void setClientType(String clientType) { this.clientType = clientType; }

    @Override
    public boolean equals(Object o) {
        // Two beans with null pins are equal, because Objects.equals(null, null) is true.
        return o instanceof PersonnelBean && Objects.equals(pin, ((PersonnelBean) o).pin);
    }

    @Override
    public int hashCode() {
        // A null pin hashes to 0.
        return Objects.hashCode(pin);
    }
}
