/*
 * Holds a permission dialog's title and message, both with the same default text.
 */
package app.permissions;

import java.io.Serializable;

public final class PermissionDialogText implements Serializable {
    public String title = "Permissions Required";
    public String message = "Permissions Required";
}
