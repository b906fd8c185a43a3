/*
 * Immutable value pair holding a count of system apps and a count of user apps, compared and
 * hashed by both numbers.
 */
package app.data;

public final class AppCountView {
    public final int systemApps;

    public final int userApps;

    public AppCountView(int systemApps, int userApps) {
        this.systemApps = systemApps;
        this.userApps = userApps;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppCountView)) return false;
        AppCountView other = (AppCountView) o;
        if (systemApps != other.systemApps) return false;
        return userApps == other.userApps;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so systemApps 2 and userApps 5 hash to 31*2+5
        // = 67.
        int result = Integer.hashCode(systemApps);
        result = 31 * result + Integer.hashCode(userApps);
        return result;
    }

    @Override
    public String toString() {
        return "AppCountView(systemApps=" + systemApps + ", userApps=" + userApps + ')';
    }
}
