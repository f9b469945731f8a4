/*
 * Immutable pairing of a network SSID with its password, compared and hashed on both fields; the
 * password must be non-null while the SSID may be null.
 */
package h.h.c.q0.bean;

import kotlin.jvm.internal.Intrinsics;

public final class Password {

    public final String Ssid;
    public final String Password;

    /**
     * Default instance with a null SSID and an empty password, which passes the non-null check.
     */
    public Password() {
        String str="";
        Intrinsics.checkNotNullParameter(str, "Password");
        this.Ssid=null;
        this.Password=str;
    }

    public Password(String ssid, String password) {
        Intrinsics.checkNotNullParameter(password, "Password");
        this.Ssid = ssid;
        this.Password = password;
    }

    @Override
    public String toString() {
        return "Password(Ssid=" + this.Ssid + ", Password=" + this.Password + ")";
    }

    @Override
    public int hashCode() {
        String str = this.Ssid;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.Password;
        // A null field contributes 0, so the hash is the SSID hash times 31 plus the password
        // hash.
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Password) {
            Password password = (Password) obj;
            return Intrinsics.areEqual(this.Ssid, password.Ssid) && Intrinsics.areEqual(this.Password, password.Password);
        }
        return false;
    }
}
