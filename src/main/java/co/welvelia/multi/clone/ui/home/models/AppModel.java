/*
 * Immutable pair of package name and virtual user id that the home list shows and launches;
 * equality is by identity, since equals is not overridden.
 */
package co.welvelia.multi.clone.ui.home.models;

/** One clone: the package it runs and the virtual user it runs as. */
public class AppModel {

    private final String packageName;
    private final int userId;

    public AppModel(String packageName, int userId) {
        this.packageName = packageName;
        this.userId = userId;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getUserId() {
        return userId;
    }
}
