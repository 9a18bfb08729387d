// Replacement for the Dexter permission library's PermissionToken.
package com.karumi.dexter;

public interface PermissionToken {
    void continuePermissionRequest();
}
